/*
 * Exposes each endpoint string held by GcApiUrls.INSTANCE as a plain static field, so Java callers
 * can read them without going through the instance getters.
 */
package io.velbetia.gamechanger.apis;

/**
 * Every field is read once, in declaration order, when this class is first initialized; the fields
 * are not final, so any code can reassign them, and later values returned by the getters are not
 * picked up.
 */
public class GcApiUrlsJvm {
    public static String AGGREGATED_FEED_API = GcApiUrls.INSTANCE.getAGGREGATED_FEED_API();
    public static String IMAGE_HANDLER_URL = GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL();
    public static String FEATURED_MATCH_URL = GcApiUrls.INSTANCE.getFEATURED_MATCH_URL();
    public static String FIXTURE_SINGLE_URL = GcApiUrls.INSTANCE.getFIXTURE_SINGLE_URL();
    public static String FIXTURES_LIST_URL = GcApiUrls.INSTANCE.getFIXTURES_LIST_URL();
    public static String FORMS_URL = GcApiUrls.INSTANCE.getFORMS_URL();
    public static String LEAGUE_TABLE_URL = GcApiUrls.INSTANCE.getLEAGUE_TABLE_URL();
    public static String TEAM_FILTERS_URL = GcApiUrls.INSTANCE.getTEAM_FILTERS_URL();
    public static String MIN_BY_MIN_URL = GcApiUrls.INSTANCE.getMIN_BY_MIN_URL();
    public static String NEWS_BREAKING_URL = GcApiUrls.INSTANCE.getNEWS_BREAKING_URL();
    public static String NEWS_BY_SLUG = GcApiUrls.INSTANCE.getNEWS_BY_SLUG();
    public static String NEWS_CATEGORIES_URL = GcApiUrls.INSTANCE.getNEWS_CATEGORIES_URL();
    public static String NEWS_LIST_URL = GcApiUrls.INSTANCE.getNEWS_LIST_URL();
    public static String PAGE_BY_SLUG = GcApiUrls.INSTANCE.getPAGE_BY_SLUG();
    public static String PLAYER_GET_SINGLE_URL = GcApiUrls.INSTANCE.getPLAYER_GET_SINGLE_URL();
    public static String TODAYS_GAMES_URL = GcApiUrls.INSTANCE.getTODAYS_GAMES_URL();
    public static String YOUTUBE_FEED = GcApiUrls.INSTANCE.getYOUTUBE_FEED();
    public static String ROVER_API = GcApiUrls.INSTANCE.getROVER_API();
    /**
     * The field name drops the underscore that the getter has between HOME and PAGE, so search for
     * both spellings when renaming.
     */
    public static String HOMEPAGE_SPONSORS_API = GcApiUrls.INSTANCE.getHOME_PAGE_SPONSORS_API();
}
