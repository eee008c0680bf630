/*
 * Defines the taps that the aggregated home feed reports to its host, one method per kind of row
 * or button, from news, video and promo rows through stream-play and featured-match actions. The
 * interface holds no state and sets no call order; each method is a separate signal that the host
 * handles alone.
 */
package io.velbetia.gamechanger.aggregate_latest_new

import android.view.View
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.aggregatedfeed.MatchData
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.stream_play.MediaDatum
import io.velbetia.gamechanger.models.stream_play.StreamFixture

/**
 * Clicks from the rows of the aggregated home feed, handled by the screen that hosts the feed.
 */
interface AggregatedListener {
    fun onNewsItemClicked(v: View?, item: News?)
    fun onVideoItemClicked(video: String?)
    fun onStreamlineItemClicked(video: String?)
    fun onPromoItemClicked(item: AggregatedFeedItemAttributes?)
    fun onMatchItemClicked(matchData: MatchData?)
    /**
     * Watch and listen take the same three arguments, so only the method called tells the host
     * whether video or audio was chosen.
     */
    fun onStreamPlayWatch(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?)
    fun onStreamPlayListen(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?)
    fun onStreamLocked()
    fun onStreamplayLive()
    fun NewsViewAll()
    fun SponsorClicked(link: String?)
    fun socialLinkOpened()
    fun CalendarEventLiveNow()
    fun FeaturedMatchStarted(fixture: Fixture?)
    fun FeaturedMatchLogin()
    /**
     * Only Started, Listen, Watch and Centre carry the fixture; login, buy and packages take no
     * arguments, so the host is not told which match the tap came from.
     */
    fun FeaturedMatchBuy()
    fun FeaturedMatchPackages()
    fun FeaturedMatchListen(fixture: Fixture?)
    fun FeaturedMatchWatch(fixture: Fixture?)
    fun FeaturedMatchCentre(fixture: Fixture?)
}
