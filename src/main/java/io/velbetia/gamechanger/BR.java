/*
 * Integer ids that Android data binding uses to name binding variables and bindable properties,
 * numbered consecutively from 0 to 15; id 0, _all, is the one data binding uses to mean every
 * property changed.
 */
package io.velbetia.gamechanger;

public class BR {
  public static final int _all = 0;

  public static final int broadcastInfo = 1;

  public static final int club = 2;

  public static final int fixture = 3;

  public static final int fixture_2 = 4;

  public static final int fixture_3 = 5;

  public static final int fixture_4 = 6;

  public static final int formation = 7;

  public static final int headerText = 8;

  public static final int headerTextItalic = 9;

  public static final int match = 10;

  public static final int news = 11;

  public static final int player = 12;

  public static final int programme = 13;

  public static final int promo = 14;

  public static final int team = 15;
}
