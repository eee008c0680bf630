package com.brivolix.playback_sdk_android;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int playerContainer = 2131363821;

    public static final int playerView = 2131363822;
  }

  public static final class layout {
    private layout() {}

    public static final int player_view = 2131559082;
  }

  public static final class string {
    private string() {}

    public static final int control_notification_channel = 2131951908;
  }

  public static final class style {
    private style() {}

    public static final int CustomCastExpandedController = 2132017460;

    public static final int CustomCastIntroOverlay = 2132017461;

    public static final int CustomCastMiniController = 2132017462;

    public static final int TextAppearance_CustomCastIntroOverlay_Button = 2132017755;

    public static final int TextAppearance_CustomCastIntroOverlay_Title = 2132017756;

    public static final int Theme_CastVideosTheme = 2132017858;
  }
}
