package uk.co.tallevel.fli.huddersfield;

/**
 * Property ids for the older version's data binding; _all is 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int galleryCount = 1;
}
