/*
 * Holds one labelled integer statistic with an int icon reference, fixed at construction because
 * the class has only getters; PlayerStatSection groups these pairs.
 */
package io.velbetia.gamechanger.models;

public class PlayerStatPair {
    private String label;
    private int value;
    private int icon;

    public PlayerStatPair(String label, int value, int icon) {
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
