/*
 * Wraps the match-day settings object parsed from the JSON key settings, which holds separate
 * background keys for mobile and tablet layouts.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchDay implements Serializable {

  @SerializedName("settings")
  @Expose
  private MatchDaySettings matchDaySettings;

  public MatchDaySettings getMatchDaySettings() {
    return matchDaySettings;
  }

  public class MatchDaySettings implements Serializable {
    @SerializedName("matchdayMobileBackgroundKey")
    @Expose
    private String matchdayMobileBackgroundKey;
    @SerializedName("matchdayTabletBackgroundKey")
    @Expose
    private String matchdayTabletBackgroundKey;

    public String getMatchdayMobileBackgroundKey() {
      return matchdayMobileBackgroundKey;
    }

    /**
     * Returns the tablet background key even though its name lacks the Key suffix that the mobile
     * getter has.
     */
    public String getMatchdayTabletBackground() {
      return matchdayTabletBackgroundKey;
    }
  }
}
