/*
 * Collects the widget type names as string constants so code can compare them against a widget's
 * type string instead of spelling the literals out. Each constant's value is the exact type text,
 * so a rename on the data side needs the matching value changed here. Separately, an instance
 * wraps a single int chosen by the caller, which the constants do not set or read.
 */
package io.velbetia.gamechanger.models.news;

public class WidgetType {

    public static final String FOOTBALL_BASIC_LINEUP = "FootballBasicLineupWidget";
    public static final String FOOTBALL_BASIC_MATCH_STATS = "FootballBasicMatchStatsWidget";
    public static final String INSTAGRAM = "InstagramWidget";
    public static final String LEGACY = "LegacyImportWidget";
    public static final String PLAYER_OF_THE_MATCH = "PlayerOfTheMatchWidget";
    public static final String TWITTER = "TweetWidget";

    /**
     * Same naming pattern as the other constants, with a V2 suffix in the value, so it matches
     * only that exact string.
     */
    public static final String THIRD_PARTY_V2 = "ThirdPartyV2Widget";

    /**
     * Set once by the constructor and never changed; its meaning comes from whoever creates the
     * instance.
     */
    public final int type;

    public static final String CLUB_TV = "ClubTVWidget";
    public static final String STACKER_WIDGET = "NewsCategoryWidget";
    public static final String CAROUSEL_WIDGET = "NewsCarouselWidget";
    public static final String GALLERY = "ImageGalleryWidget";
    public static final String IMAGE = "ImageWidget";
    public static final String HORIZONTAL_LINE = "HorizontalLineWidget";
    public static final String TEXT_BLOCK = "TextBlockWidget";
    public static final String CTA_WIDGET = "CtaWidget";
    public static final String ALL_FIXTURES = "AllFixturesWidget";
    public static final String FIXTURES = "FixturesListWidget";
    public static final String ACCORDION = "AccordionWidget";
    public static final String LIST_WIDGET_V2 = "ListWidgetV2";
    public static final String FORM = "FormWidget";
    public static final String CONTACT_WIDGET = "ContactWidget";
    public static final String STREAMLINE_EMBED_WIDGET = "StreamlineEmbedWidget";
    public static final String DOWNLOAD_FILE_WIDGET = "FileDownloadWidget";
    public static final String QUOTE = "QuoteWidget";

    public static final String PROMO = "ClubPromoWidget";
    public static final String RIDDLE = "RiddleWidget";
    public static final String SPORCLE_QUIZ = "SporcleWidget";
    public static final String VIMEO = "VimeoWidget";
    public static final String YOUTUBE = "YoutubeWidgetV2";

    /**
     * Accepts any int without checks, and nothing here relates that number to the string
     * constants.
     */
    public WidgetType(int type) {
        this.type = type;
    }
}
