/*
 * Declares the Retrofit requests for the main content API. Nearly every method takes an @Url
 * parameter that defaults to a GcApiUrls constant, so callers usually leave it out. Retrofit then
 * requests that address, resolved against the base URL, instead of a path in the annotation, and
 * appends the @Query values. Every method except getAggregated returns a Call that the caller must
 * execute or enqueue, while getAggregated is a suspend function. Bodies are parsed into wrapper
 * types such as BodyWrapper or DataWrapper around the model classes.
 */
package io.velbetia.gamechanger.retrofit.interfaces

import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.BodyWrapper
import io.velbetia.gamechanger.models.ConfigResponse
import io.velbetia.gamechanger.models.DataWrapper
import io.velbetia.gamechanger.models.EcommerceLink
import io.velbetia.gamechanger.models.NewsCategory
import io.velbetia.gamechanger.models.SinglePlayerResponse
import io.velbetia.gamechanger.models.SponsorLocation
import io.velbetia.gamechanger.models.Squad
import io.velbetia.gamechanger.models.TableData
import io.velbetia.gamechanger.models.TicketingLink
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.match_centre.CommentaryFeed
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.FixturesResponse
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse
import io.velbetia.gamechanger.models.news.Form
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.retrofitresponses.FiltersResponse
import io.velbetia.gamechanger.models.retrofitresponses.SeasonsResponse
import io.velbetia.gamechanger.models.youtube.YoutubeItem
import io.velbetia.gamechanger.viewmodels.MatchesResponse
import io.velbetia.gamechanger.viewmodels.NewsViewModel
import io.velbetia.gamechanger.viewmodels.SquadV2ViewModel
import io.velbetia.gamechanger.viewmodels.SquadViewModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GamechangerApi {
    /**
     * Callback or blocking form of the aggregated feed request. Paging is passed as strings, so
     * pageNumber "2" with pageSize "10" adds page.number=2&page.size=10 to the address.
     */
    @GET
    fun getAggregatedCall(
        @Url url: String = GcApiUrls.AGGREGATED_FEED_API,
        @Query("page.number") pageNumber: String,
        @Query("page.size") pageSize: String
    ) : Call<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>

    /**
     * Runs when awaited and returns the raw Response. An HTTP error status comes back as a
     * Response that is not successful rather than as an exception, so the caller checks
     * isSuccessful before reading the body.
     */
    @GET
    suspend fun getAggregated(
        @Url url: String? = GcApiUrls.AGGREGATED_FEED_API,
        @Query("page.number") pageNumber: String,
        @Query("page.size") pageSize: String
    ): Response<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>

    /**
     * Takes no query values; the config is parsed two wrappers deep, as a DataWrapper holding an
     * AttributesWrapper of ConfigResponse.
     */
    @GET
    fun getConfigV2(
        @Url url: String = GcApiUrls.CONFIG_V2
    ): Call<DataWrapper<AttributesWrapper<ConfigResponse>>>

    /**
     * Because encoded is true, each value goes into the query string exactly as given, with no
     * percent-encoding. A filter or sort containing reserved characters must therefore be encoded
     * by the caller first.
     */
    @GET
    fun getNewsList(
        @Url url: String = GcApiUrls.NEWS_API_SEARCH,
        @Query("page.number", encoded = true) pageNumber: String,
        @Query("page.size", encoded = true) pageSize: String,
        @Query("q", encoded = true) filter: String,
        @Query("sort", encoded = true) sort: String
    ): Call<NewsViewModel.NewsListResponse>

    /**
     * Overload of getNewsList that Kotlin tells apart by its parameter types, a String and a
     * Boolean. It parses into the same NewsListResponse, and featured is written as true or false.
     */
    @GET
    fun getNewsList(
        @Url url: String = GcApiUrls.NEWS_LIST_URL,
        @Query("pageSize", encoded = true) pageSize: String,
        @Query("featured", encoded = true) featured: Boolean
    ): Call<NewsViewModel.NewsListResponse>

    /**
     * If grouped is null, Retrofit leaves the grouped parameter out of the URL entirely instead of
     * sending an empty value.
     */
    @GET
    fun getSquadV2(
        @Url url: String = GcApiUrls.SQUADS_BY_TEAM,
        @Query("grouped") grouped: Boolean?
    ): Call<SquadV2ViewModel.SquadsResponse>

    /**
     * Every filter is a required String, so any numeric ID must be converted by the caller before
     * the call.
     */
    @GET
    fun getFixtures(
        @Url url: String = GcApiUrls.FIXTURES_LIST_URL,
        @Query("clientMatches") clientMatches: String,
        @Query("teamID") teamID: String,
        @Query("pageSize") pageSize: String,
        @Query("seasonID") seasonID: String
    ): Call<FixturesResponse>

    @GET
    fun getMatchesByTeamAndSeason(
        @Url url: String = GcApiUrls.MATCHES_BY_TEAM_AND_SEASON,
        @Query("competitionID") competitionID: String
    ): Call<MatchesResponse>

    @GET
    fun formsUrl (
        @Url url: String = GcApiUrls.FORMS_URL,
        @Query("formID") formID: String
    ): Call<BodyWrapper<Form>>

    @GET
    fun newsCategoriesUrl(
        @Url url: String = GcApiUrls.NEWS_CATEGORIES_URL
    ): Call<BodyWrapper<List<NewsCategory>>>

    @GET
    fun newsBySlug(
        @Url url: String = GcApiUrls.NEWS_BY_SLUG,
        @Query("postSlug") postSlug: String
    ): Call<BodyWrapper<List<News>>>

    @GET
    fun newsBreakingUrl(
        @Url url: String = GcApiUrls.NEWS_BREAKING_URL
    ): Call<BodyWrapper<News>>

    /**
     * seasonID is an Int here, though getFixture takes it as a String. showCustom defaults to
     * true, so it is sent as showCustom=true unless the caller passes false.
     */
    @GET
    fun loadCommentary(
        @Url url: String = GcApiUrls.MIN_BY_MIN_URL,
        @Query("matchID") matchID: String,
        @Query("seasonID") seasonID: Int,
        @Query("teamID") teamID: String,
        @Query("showCustom") hasCustomCommentary: Boolean = true
    ): Call<BodyWrapper<CommentaryFeed>>

    /**
     * As with getNewsList, the encoded values are inserted without escaping, so the IDs must
     * already be safe for a URL.
     */
    @GET
    fun getFixture(
        @Url url: String = GcApiUrls.FIXTURE_SINGLE_URL,
        @Query("matchID", encoded = true) matchId: String,
        @Query("seasonID", encoded = true) seasonId: String,
        @Query("teamID", encoded = true) teamId: String
    ) : Call<SingleFixtureResponse>

    @GET
    fun sponsorsApi(
        @Url url: String = GcApiUrls.SPONSORS_API
    ): Call<BodyWrapper<List<SponsorLocation>>>

    @GET
    fun ecommerceLinks(
        @Url url: String = GcApiUrls.ECOMMERCE_LINKS
    ): Call<BodyWrapper<List<EcommerceLink>>>

    @GET
    fun ticketingLinks(
        @Url url: String = GcApiUrls.TICKETING_LINKS
    ): Call<BodyWrapper<List<TicketingLink>>>

    /**
     * The slug goes out under the fullPath key, and the page is parsed into the same News model
     * used for breaking news.
     */
    @GET
    fun pageBySlug(
        @Url url: String = GcApiUrls.PAGE_BY_SLUG,
        @Query("fullPath") pageSlug: String
    ): Call<BodyWrapper<News>>

    @GET
    fun getFilters(
        @Url url: String = GcApiUrls.TEAM_FILTERS_URL
    ): Call<FiltersResponse>

    @GET
    fun getSeasons(
        @Url url: String = GcApiUrls.MATCHES_TEAMS_URL
    ): Call<SeasonsResponse>

    /**
     * Parses into the same FixturesResponse as getFixtures, but filters only by team and season.
     */
    @GET
    fun getUpcomingFixtures(
        @Url url: String = GcApiUrls.MATCHES_UPCOMING,
        @Query("teamID") teamID: String,
        @Query("seasonID") seasonID: String
    ): Call<FixturesResponse>

    @GET
    fun getPlayer(
        @Url url: String = GcApiUrls.PLAYER_GET_SINGLE_URL,
        @Query("playerID", encoded = true) playerID: String,
        @Query("teamID", encoded = true) teamID: String
    ): Call<SinglePlayerResponse>

    /**
     * This squad lookup and getSquad both send teamID, yet parse into different response types. In
     * getSquad the Kotlin parameter is named teamsID, but the key sent is still teamID.
     */
    @GET
    fun getSquadByTeamId(
        @Url url: String = GcApiUrls.SQUAD_BY_POS_URL,
        @Query("teamID") teamID: String
    ): Call<BodyWrapper<Squad>>

    @GET
    fun getSquad(
        @Url url: String = GcApiUrls.SQUADS_BASIC,
        @Query("teamID") teamsID: String
    ): Call<SquadViewModel.SquadResponse>

    @GET
    fun leagueTableUrl(
        @Url url: String = GcApiUrls.LEAGUE_TABLE_URL,
        @Query("teamID") teamID: String
    ): Call<BodyWrapper<TableData>>

    /**
     * Mixes parameter types: matchID and teamID are Strings, while competitionID and seasonID are
     * Ints converted to text.
     */
    @GET
    fun todaysGamesUrl(
        @Url url: String = GcApiUrls.TODAYS_GAMES_URL,
        @Query("matchID") matchID: String,
        @Query("competitionID") competitionID: Int,
        @Query("seasonID") seasonID: Int,
        @Query("teamID") teamID: String
    ): Call<BodyWrapper<List<Fixture>>>

    /**
     * Paging here uses Int values under pageNumber and pageSize, unlike the String page.number and
     * page.size used by the aggregated feed.
     */
    @GET
    fun youtubeFeed(
        @Url url: String = GcApiUrls.YOUTUBE_FEED,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BodyWrapper<List<YoutubeItem>>>

}
