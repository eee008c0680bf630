/*
 * An immutable pair of title and description; it implements Serializable so it can go into an
 * arguments Bundle and be read back with getSerializable.
 */
package io.velbetia.gamechanger.onboarding;

import java.io.Serializable;

/**
 * One page of the onboarding tutorial, handed to its TutorialFragment in the arguments bundle.
 */
public class TutorialPage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final String description;

    public TutorialPage(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
