/*
 * Fixed int ids for bindable properties; DataBinderMapperImpl's InnerBrLookup maps the same
 * numbers back to these names, so the two lists must change together.
 */
package uk.co.tallevel.fli.huddersfield;

/**
 * Property ids for the older version's data binding; _all is 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int galleryCount = 1;

  public static final int isLive = 2;

  public static final int izSession = 3;

  public static final int playbackLocked = 4;

  public static final int showBlackout = 5;

  public static final int showPlayButton = 6;

  public static final int streamStatus = 7;

  public static final int video = 8;
}
