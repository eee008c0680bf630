package io.velbetia.gamechanger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "uk.co.tallevel.fli.huddersfield";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "huddersfield";

  public static final int VERSION_CODE = 2004;

  public static final String VERSION_NAME = "2.0.2";

  public static final String VIDEOS_PROVIDER = "STREAMLINE";

  public static final String TICKETING_PROVIDER = "NONE";

  public static final String REWARDS_PROVIDER = "NONE";

  public static final String CRM_PROVIDER = "NONE";

  public static final String APP_LOGIN_METHOD = "SPORTS_ALLIANCE_SSO";

  public static final boolean EFL_COLLECTIVE = Boolean.parseBoolean("false");

  public static final int APP_VERSION = 1;

  public static final boolean USE_V2_ENDPOINTS = Boolean.parseBoolean("false");

  public static final String LATEST_SCREEN = "AGGREGATED";

  public static final String STREAM_PLAY_ACCESS = "NOT_AVAILABLE";
}
