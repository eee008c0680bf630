/*
 * Builds the HTTPS endpoint addresses for a family of sports and CMS web services by joining four
 * pieces: the protocol, a service subdomain prefix, a base host supplied by the subclass, and a
 * versioned path. The Prefix and Path enums hold the fragments, url() joins them, and the open
 * properties are each computed once during construction from GC_API_BASE_URL. Curly-brace segments
 * such as {teamID} stay in the output as literal text, because no substitution happens here.
 * Properties initialize in declaration order, so everything url() reads must be declared above the
 * first property that calls it.
 */
package io.velbetia.gamechanger.apis

abstract class GcApiUrlDefaults(val GC_API_BASE_URL:String) {
    /**
     * Each value ends with "." so that it can be followed directly by the base host. Values with
     * the same sub-service label, such as matches under football and under snooker, differ only in
     * the sport segment.
     */
    enum class Prefix(val string: String) {
        CMS("cms.web.gc."),
        CMS_ADVERTISING("advertising.cms.web.gc."),
        CMS_ADVERTS("adverts.cms.web.gc."),
        CMS_AGGREGATED_FEED("aggregated-feed.cms.web.gc."),
        CMS_APPCONTENT("appcontent.cms.web.gc."),
        CMS_CLIENT_SETTINGS("client-settings.cms.web.gc."),
        CMS_CONFIG("config.cms.web.gc."),
        CMS_COUNTRIES("countries.cms.web.gc."),
        CMS_DOCUMENTS("documents.cms.web.gc."),
        CMS_EXPERIMENTS("experiments.cms.web.gc."),
        CMS_FATHOM("fathom.cms.web.gc."),
        CMS_FORMS("forms.cms.web.gc."),
        CMS_GLOBAL_VARIABLES("global-variables.cms.web.gc."),
        CMS_LIVE_BLOG("live-blog.cms.web.gc."),
        CMS_MAPS("maps.cms.web.gc."),
        CMS_MEDIA("media.cms.web.gc."),
        CMS_NEWS("news.cms.web.gc."),
        CMS_ORGANISATIONS("organisations.cms.web.gc."),
        CMS_PAGE_TEMPLATES("page-templates.cms.web.gc."),
        CMS_PAGES("pages.cms.web.gc."),
        CMS_PROMO_OVERLAYS("promo-overlays.cms.web.gc."),
        CMS_REWARDS("rewards.cms.web.gc."),
        CMS_ROVER("rover.cms.web.gc."),
        CMS_SEARCH("search.cms.web.gc."),
        CMS_SHARE_PRICE("share-price.cms.web.gc."),
        CMS_SPONSORS("sponsors.cms.web.gc."),
        CMS_SSO("sso.cms.web.gc."),
        CMS_VIDEOS("videos.cms.web.gc."),
        CMS_YOUTUBE("youtube.cms.web.gc."),
        FOOTBALL_COMMENTARY("commentary.football.web.gc."),
        FOOTBALL_COMPETITIONS("competitions.football.web.gc."),
        FOOTBALL_CUSTOMLEAGUEDATA("customleaguedata.football.web.gc."),
        FOOTBALL_FILTERS("filters.football.web.gc."),
        FOOTBALL_LEAGUE_TABLES("league-tables.football.web.gc."),
        FOOTBALL_MATCH_DATA("match-data.football.web.gc."),
        FOOTBALL_MATCHDAYTAKEOVER("matchdaytakeover.football.web.gc."),
        FOOTBALL_MATCHES("matches.football.web.gc."),
        FOOTBALL_MULTI_CLUB_PUSH("multi-club-push.football.web.gc."),
        FOOTBALL_PLAYERS("players.football.web.gc."),
        FOOTBALL_SEASONS("seasons.football.web.gc."),
        FOOTBALL_STATS("stats.football.web.gc."),
        FOOTBALL_TEAMS("teams.football.web.gc."),
        FOOTBALL_VENUES("venues.football.web.gc."),
        SNOOKER_MATCHES("matches.snooker.web.gc."),
        SNOOKER_PLAYERS("players.snooker.web.gc."),
        SNOOKER_RANKINGS("rankings.snooker.web.gc."),
        SNOOKER_SEASONS("seasons.snooker.web.gc."),
        SNOOKER_TOURNAMENTS("tournaments.snooker.web.gc.")
        ;

        /**
         * url() joins the prefix object itself with +, which calls toString. Without this
         * override, the enum name (for example "CMS_NEWS") would end up in the host instead of the
         * subdomain text.
         */
        override fun toString() = string
    }

    /**
     * Each value starts with "/" and carries its API version. A braced segment is a placeholder
     * that this class leaves unfilled, so a URL built from such a value is a template, not a
     * request-ready address.
     */
    enum class Path(val string:String) {
        ADVERTS_V1("/v1/adverts"),
        AGGREGATED_FEED_V2("/v2/aggregated-feed"),
        ARCHIVE_V1("/v1/archive"),
        BREADCRUMB_V1("/v1/breadcrumb"),
        BREAKING_V1("/v1/breaking"),
        BROADCASTERS_V2("/v2/broadcasters"),
        BYFULLPATH_V1("/v1/byfullpath"),
        BYSLUG_V1("/v1/byslug"),

        CATEGORIES_BY_ID_V2("/v2/categories/{categoryID}"),
        CATEGORIES_INAPP_V1("/v1/categories/inapp"),
        CATEGORIES_ONSITE_V1("/v1/categories/onsite"),
        CATEGORIES_V1("/v1/categories"),
        CATEGORIES_V2("/v2/categories"),

        COMPETITIONS_V2("/v2/competitions"),
        CONFIG_V2("/v2/config"),
        CONTENT_V2("/v2/content"),
        CONTENT_BY_ID_V2("/v2/content/{contentID}"),
        COUNTRIES_V1("/v1/countries"),
        CURRENT_V2("/v2/current"),

        DATA_V1("/v1/data"),
        DOCUMENTS_BY_ID_V2("/v2/documents/{documentID}"),

        ECOMMERCELINKS_V1("/v1/ecommercelinks"),

        FEATURED_V1("/v1/featured"),
        FEATUREDMATCH_V2("/v2/featuredmatch"),
        FEED_V2("/v2/feed"),
        FILTERS_V2("/v2/filters"),
        FLAT_V1("/v1/flat"),
        FOOTERSPONSORS_V1("/v1/footersponsors"),

        GET_V1("/v1/get"),
        GETSINGLE_V1("/v1/getsingle"),

        HOMEPAGE_V1("/v1/homepage"),
        HOMEPAGETAKEOVER_V1("/v1/homepagetakeover"),

        LEAGUETABLES_V1("/v1/leaguetables"),
        LEAGUETABLES_CUSTOM_V1("/v1/leaguetables/{customLeagueTableID}"),
        LEAGUE_TABLES_V2("/v2/league-tables"),
        LEAGUE_TABLES_SEASON_COMPETITIOBN_V2("/v2/league-tables/{seasonID}/{competitionID}"),
        LEAGUE_TABLE_ROUNDS_V2("/v2/league-table-rounds"),
        LIVE_V2("/v2/live"),
        LOANED_OUT_PLAYERS_TEAM_V2("/v2/loaned-out-players/team/{teamID}"),

        MAPS_V2("/v2/maps/{mapID}"),
        MATCHANDCOMMENTARY_V1("/v1/matchandcommentary"),
        MATCHDAYTAKEOVER_V2("/v2/matchdaytakeover"),
        MATCHES_V2("/v2/matches"),
        MATCHES_FIRSTLAST_V2("/v2/matches/firstlast"),
        MATCHES_LIVETODAY_V2("/v2/matches/livetoday"),
        MATCHES_MATCH_ID_V2("/v2/matches/{matchID}"),
        MATCHES_TEAM_SEASON_V2("/v2/matches/{teamID}/{seasonID}"),
        MEMBERSHIPS_V2("/v2/memberships"),
        MEMBERSHIPS_BY_ID_V2("/v2/memberships/{membershipID}"),
        MOTM_V1("/v1/motm"),
        MOTM_VOTE_V1("/v1/motm/vote"),
        NAVIGATIONS_V1("/v1/navigations"),
        NAVIGATIONS_BY_ID_V1("/v1/navigations/{navigationID}"),

        OPTA_V1("/v1/opta"),
        OPTA_V2("/v2/opta"),
        OPTAVENUE_ID_V1("/v1/opta/{venueID}"),
        OPTA_COMPETITION_ID_V1("/v1/opta/{competitionID}"),
        OPTA_FILTERS_V2("/v2/opta/filters"),
        OPTA_FIXTURESSAMEDAY_V2("/v2/opta/fixturessameday"),
        OPTA_GETLASTRESULTS_V2("/v2/opta/getlastresults"),
        OPTA_GETPREVIOUS_V2("/v2/opta/getprevious"),
        OPTA_GETSINGLE_V1("/v1/opta/getsingle"),
        OPTA_GETSINGLE_V2("/v2/opta/getsingle"),
        OPTA_GETSINGLEDETAILS_V2("/v2/opta/getsingledetails"),
        OPTA_GETUPCOMING_V2("/v2/opta/getupcoming"),
        OPTA_MINI_V1("/v1/opta/mini"),
        OPTA_PREVIOUSOPPONENTS_V2("/v2/opta/previousopponents"),
        OPTA_SEASON_ID_V1("/v1/opta/{seasonID}"),
        ORGANISATIONS_V1("/v1/organisations"),
        ORGANISATIONS_ORG_ID_V1("/v1/organisations/{organisationID}"),
        ORGANISATIONTYPES_V1("/v1/organisationtypes"),
        ORGANISATIONTYPES_ORG_TYPE_ID_V1("/v1/organisationtypes/{organisationTypeID}"),

        PEERS_V1("/v1/peers"),
        PREVIEW_V1("/v1/preview/{postID}"),
        PROMO_OVERLAYS_V1("/v1/promo-overlays"),

        REVERSECACHE_V1("/v1/reversecache"),
        REWARDS_V2("/v2/rewards"),

        ROVER_V1("/v1/rover"),

        SEARCH_V1("/v1/search"),
        SEARCH_V2("/v2/search"),
        SEASONS_V2("/v2/seasons"),
        SECTIONS_V1("/v1/sections"),
        SECTIONS_SPONSORS_V1("/v1/sections/sponsors"),
        SECTIONS_SPONSORS_ALL_V1("/v1/sections/sponsors/all"),

        SLOTS_V2("/v2/slots/{advertSlotID}"),
        SQUADS_V2("/v2/squads/{teamID}"),
        SQUADS_OPTA_V2("/v2/squads/opta"),
        SQUADS_OPTA_BASIC_V2("/v2/squads/opta/basic"),

        STATS_MATCH_MATCH_ID_V2("/v2/stats/match/{matchID}"),
        STATS_PLAYERS_SEASON_COMPETITION_ID_V2("/v2/stats/players/{seasonID}/{competitionID}"),
        STATS_PLAYERS_SEASON_ID_V2("/v2/stats/players/{seasonID}"),
        STATS_TEAMS_SEASON_COMPETITION_V2("/v2/stats/teams/{seasonID}/{competitionID}"),
        STATS_TEAMS_SEASON_ID_V2("/v2/stats/teams/{seasonID}"),

        TEAMS_V2("/v2/teams"),
        TICKETINGLINKS_V1("/v1/ticketinglinks"),
        TOP_V2("/v2/top/{teamID}/{seasonID}"),
        TOPICS_V1("/v1/topics"),

        YOUTUBE_V1("/v1/youtube"),

        //Catch-alls, with and without parameters
        V1("/v1/"),
        /**
         * These catch-all entries have the same shape "/v1/{x}" or "/v2/{x}" and differ only in
         * the placeholder name. The enum constant is the only thing that tells them apart.
         */
        V1_BY_MEDIA_LIBRARY_ID("/v1/{mediaLibraryID}"),
        V1_BY_POST_ID("/v1/{postID}"),

        /**
         * Ends in a slash, so every property built on V2, such as NEWS_API, ends with "/". The
         * same holds for V1.
         */
        V2("/v2/"),
        V2_BY_ADVERT_ID("/v2/{advertID}"),
        V2_BY_BLOG_ID("/v2/{blogID}"),
        V2_BY_CONFIG_ID("/v2/{configID}"),
        V2_BY_MATCH_ID("/v2/{matchID}"),
        V2_BY_PAGETEMPLATE_ID("/v2/{pageTemplateID}"),
        V2_BY_PLAYER_ID("/v2/{playerID}"),
        V2_BY_SSO_ID("/v2/{ssoID}"),
        V2_BY_TOURNAMENT_ID("/v2/{tournamentID}"),
        V2_BY_TOURNAMENT_ID_DRAWS("/v2/{tournamentID}/draws")
        ;

        /**
         * url() reads path.string directly, so this override only matters where a Path is put into
         * a string by other means, such as a template or +.
         */
        override fun toString() = string
    }

    /**
     * This must be declared above CONFIG_V2 and the other initialized properties. Otherwise url()
     * would run before the field is set, and the JVM field's default null would be concatenated as
     * the text "null".
     */
    private val PROTOCOL = "https://"

    // Builds https://<service prefix><base host><path>
    internal fun url(prefix:Prefix, path:Path) =
        PROTOCOL + prefix + GC_API_BASE_URL + path.string

    open val CONFIG_V2 = url(Prefix.CMS_CONFIG, Path.LIVE_V2)

    //Use https
    open val IMAGE_HANDLER_URL = "https://images.gc.$GC_API_BASE_URL/"

    open val AGGREGATED_FEED_API = url(Prefix.CMS_AGGREGATED_FEED, Path.FEED_V2)

    open val ECOMMERCE_LINKS = url(Prefix.CMS_APPCONTENT, Path.ECOMMERCELINKS_V1)

    open val TICKETING_LINKS = url(Prefix.CMS_APPCONTENT, Path.TICKETINGLINKS_V1)

    /**
     * Uses the bare V1 catch-all, so the result ends in "/v1/" with nothing after the version.
     */
    open val FORMS_URL = url(Prefix.CMS_FORMS, Path.V1)

    open val NEWS_BREAKING_URL = url(Prefix.CMS_NEWS, Path.BREAKING_V1)

    open val NEWS_BY_SLUG = url(Prefix.CMS_NEWS, Path.BYSLUG_V1)

    open val NEWS_CATEGORIES_URL = url(Prefix.CMS_NEWS, Path.CATEGORIES_INAPP_V1)

    /**
     * NEWS_API and NEWS_LIST_URL share the same news host and differ only in version: "/v2/" here
     * and "/v1/" below.
     */
    open val NEWS_API = url(Prefix.CMS_NEWS, Path.V2)

    open val NEWS_LIST_URL = url(Prefix.CMS_NEWS, Path.V1)

    /**
     * Slug lookups for pages go to the "/v1/byfullpath" path, not to BYSLUG_V1, which is the path
     * used for news.
     */
    open val PAGE_BY_SLUG = url(Prefix.CMS_PAGES, Path.BYFULLPATH_V1)

    /**
     * The query string is appended after url(), giving ".../v1/promo-overlays/?channel=App". Any
     * further parameters must therefore be joined with "&", not "?".
     */
    open val PROMO_OVERLAY_API = url(Prefix.CMS_PROMO_OVERLAYS, Path.PROMO_OVERLAYS_V1) + "/?channel=App"

    open val SPONSORS_API = url(Prefix.CMS_SPONSORS, Path.SECTIONS_V1)

    open val YOUTUBE_FEED = url(Prefix.CMS_YOUTUBE, Path.YOUTUBE_V1)

    open val MIN_BY_MIN_URL = url(Prefix.FOOTBALL_COMMENTARY, Path.GETSINGLE_V1)

    open val TEAM_FILTERS_URL = url(Prefix.FOOTBALL_FILTERS, Path.FILTERS_V2)

    /**
     * The league-table host is paired with the generic "/v1/opta" path rather than one of the
     * league-tables paths.
     */
    open val LEAGUE_TABLE_URL = url(Prefix.FOOTBALL_LEAGUE_TABLES, Path.OPTA_V1)

    open val FEATURED_MATCH_URL = url(Prefix.FOOTBALL_MATCHES, Path.FEATUREDMATCH_V2)
    open val MATCHES_BY_TEAM_AND_SEASON = url(Prefix.FOOTBALL_MATCHES, Path.MATCHES_TEAM_SEASON_V2)
    open val MATCHES_TEAMS_URL = url(Prefix.FOOTBALL_MATCHES, Path.OPTA_FILTERS_V2)
    open val TODAYS_GAMES_URL = url(Prefix.FOOTBALL_MATCHES, Path.OPTA_FIXTURESSAMEDAY_V2)
    open val FIXTURE_SINGLE_URL = url(Prefix.FOOTBALL_MATCHES, Path.OPTA_GETSINGLE_V2)
    open val MATCHES_UPCOMING = url(Prefix.FOOTBALL_MATCHES, Path.OPTA_GETUPCOMING_V2)
    /**
     * Every property from FEATURED_MATCH_URL to this one shares the matches host and differs only
     * in path, so changing that prefix moves the whole group at once.
     */
    open val FIXTURES_LIST_URL = url(Prefix.FOOTBALL_MATCHES, Path.OPTA_V2)

    open val PLAYER_GET_SINGLE_URL = url(Prefix.FOOTBALL_PLAYERS, Path.OPTA_GETSINGLE_V1)

    open val SQUADS_BASIC = url(Prefix.FOOTBALL_TEAMS, Path.SQUADS_OPTA_BASIC_V2)

    open val SQUAD_BY_POS_URL = url(Prefix.FOOTBALL_TEAMS, Path.SQUADS_OPTA_V2)

    /**
     * Ends with the literal placeholder "{teamID}" taken from SQUADS_V2.
     */
    open val SQUADS_BY_TEAM = url(Prefix.FOOTBALL_TEAMS, Path.SQUADS_V2)

    /**
     * The plain CMS prefix has no sub-service label, so the host is just "cms.web.gc.<base>".
     */
    open val HOME_PAGE_SPONSORS_API = url(Prefix.CMS, Path.HOMEPAGE_V1)

    open val ROVER_API = url(Prefix.CMS_ROVER, Path.ROVER_V1)

    open val NEWS_API_SEARCH = url(Prefix.CMS_NEWS, Path.SEARCH_V2) //https://news.cms.web.gc.xxx.yyy/v2/search
}
