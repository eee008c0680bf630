/*
 * Renders a mixed paged feed in one RecyclerView, where each item can be any object: a typed
 * AttributesWrapper, a social-post String, an Int sentinel, a List, a Pair, a Triple or a model
 * such as News, Fixture or StreamFixture. getItemViewType asks getItemType to map each item's
 * class, and for wrappers its type string, to a layout resource ID. That ID comes back as viewType
 * in onCreateViewHolder, which inflates the matching binding and picks a view holder; any view
 * type with no branch there, including -1, falls through to the plain news item holder.
 * onBindViewHolder then hands the raw item to the holder's bind, and the nested DiffUtil decides
 * which rows the paging diff keeps or replaces.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.AggregatedCondensedMatchItem
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.AggregatedItemViewHolder
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.FeaturedMatchViewHolder
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.StreamVidViewHolder
import io.velbetia.gamechanger.databinding.AggregatedCondensedMatchItemBinding
import io.velbetia.gamechanger.databinding.AggregatedFeaturedMatchBinding
import io.velbetia.gamechanger.databinding.AggregatedFeaturedNewsBinding
import io.velbetia.gamechanger.databinding.AggregatedMatchItemBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsHeaderBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsHeroBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsItemBinding
import io.velbetia.gamechanger.databinding.AggregatedPromoItemBinding
import io.velbetia.gamechanger.databinding.AggregatedShimmerItemBinding
import io.velbetia.gamechanger.databinding.AggregatedSocialPostBinding
import io.velbetia.gamechanger.databinding.AggregatedStreamPlayBinding
import io.velbetia.gamechanger.databinding.AggregatedStreamlineItemBinding
import io.velbetia.gamechanger.databinding.AggregatedVideoItemBinding
import io.velbetia.gamechanger.databinding.FragmentAggregatedFixturesBinding
import io.velbetia.gamechanger.databinding.MatchDayTakeoverItemBinding
import io.velbetia.gamechanger.databinding.StreamPlayLatestLiveBinding
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.models.AggregatedFeedItem
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.stream_play.StreamFixture
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed
import io.velbetia.gamechanger.paging.MatchDayTakeOverVH
import io.velbetia.gamechanger.videos2.models.Videos2Data

/**
 * context is used both to inflate layouts and to read resources, and must be a MainActivity for
 * social posts; fragment goes only to the fixtures holder, while mCallback is passed to most of
 * the other holders.
 */
class AggregatedLatestAdapter(
    val context: Context,
    val fragment: Fragment,
    val mCallback: AggregatedListener
) :
    PagingDataAdapter<Any, AggregatedItemViewHolder>(
        DiffUtil()
    ) {

    var FEATURED_MATCH_ADDED = false
    var STREAM_PLAY_ADDED = false

    /**
     * The layout ID returned by getItemViewType doubles as the view type, so a new feed kind needs
     * a case in getItemType and a branch here with the same ID; without the branch it renders as a
     * news item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AggregatedItemViewHolder {
        // Parsed on every holder creation, though only the condensed match branch uses it.
        val uri = Uri.parse(context.resources.getString(R.string.match_centre_ticket_link))
        return when (viewType) {
            R.layout.aggregated_streamline_item -> {
                val binding = AggregatedStreamlineItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.StreamlineVidViewHolder(binding, mCallback)
            }

            R.layout.aggregated_video_item -> {
                val binding = AggregatedVideoItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                StreamVidViewHolder(binding, mCallback)
            }

            R.layout.aggregated_news_item -> {
                val binding = AggregatedNewsItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.AggregatedNewsViewHolder(binding, mCallback)
            }

            R.layout.aggregated_featured_news -> {
                val binding = AggregatedFeaturedNewsBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.FeaturedNewsViewHolder(binding, mCallback)
            }

            R.layout.aggregated_news_header -> {
                val binding = AggregatedNewsHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.HeaderViewHolder(binding, mCallback)
            }

            R.layout.videos2_aggregated_live_now -> {
                val binding = Videos2AggregatedLiveNowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.Videos2LiveEventViewHolder(binding, mCallback)
            }

            R.layout.fragment_aggregated_fixtures -> {
                val binding = FragmentAggregatedFixturesBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // Receives the fragment rather than the callback, unlike the other holders.
                AggregatedItemViewHolder.AggregatedFixturesViewHolder(binding, fragment)
            }
            R.layout.aggregated_shimmer_item -> {
                val binding = AggregatedShimmerItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedShimmerViewHolder(binding)
            }
            R.layout.aggregated_match_item -> {
                val binding = AggregatedMatchItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.MatchViewHolder(binding, mCallback)
            }
            R.layout.aggregated_news_hero -> {
                val binding = AggregatedNewsHeroBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.NewsHeroViewHolder(binding, mCallback)
            }
            R.layout.aggregated_featured_match -> {
                val binding = AggregatedFeaturedMatchBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                FeaturedMatchViewHolder(binding, mCallback)
            }
            // Chosen only for Fixture items when the condensed_match_hero_enabled resource is
            // true; the holder gets the ticket URI and a click handler.
            R.layout.aggregated_condensed_match_item -> {
                val binding = AggregatedCondensedMatchItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // Opens the ticket link in a Chrome custom tab when clicked
                AggregatedCondensedMatchItem(binding, uri) { _: View ->
                    ChromeTabLauncher.getInstance(context).launchChromeTab(uri)
                }
            }
            R.layout.aggregated_promo_item -> {
                val binding = AggregatedPromoItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.PromoViewHolder(binding, mCallback)
            }
            R.layout.aggregated_stream_play -> {
                val binding = AggregatedStreamPlayBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.StreamPlayViewHolder(binding, mCallback)
            }
            R.layout.stream_play_latest_live -> {
                val binding = StreamPlayLatestLiveBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.StreamplayLiveViewHolder(context, binding, mCallback)
            }
            R.layout.aggregated_social_post -> {
                val binding = AggregatedSocialPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // This view type requires the adapter's context to be a MainActivity; with any
                // other context the cast throws ClassCastException.
                AggregatedItemViewHolder.SocialPostViewHolder(binding, mCallback, context as MainActivity)
            }

            R.layout.match_day_takeover_item -> {
                val binding =
                    MatchDayTakeoverItemBinding.inflate(LayoutInflater.from(context), parent, false)
                // Built from the root view and context alone, with no callback.
                MatchDayTakeOverVH(
                    binding.root,
                    context
                )
            }

            else -> {
                // Fallback for -1 and for every ID getItemType can return without a branch above,
                // such as the tiktok, instagram, facebook and twitter post layouts.
                val binding = AggregatedNewsItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                AggregatedItemViewHolder.AggregatedNewsViewHolder(binding, mCallback)
            }
        }
    }

    override fun onBindViewHolder(holder: AggregatedItemViewHolder, position: Int) {
        val item = getItem(position)
        // Each bound position must hold a loaded item; a null, as PagingDataAdapter returns for a
        // placeholder, makes the assertion throw.
        holder.bind(item!!)

    }

    override fun getItemViewType(position: Int): Int {
        // getItem may return null for an unloaded position; both null and any exception thrown
        // while typing the item map to -1, which onCreateViewHolder treats as a news item.
        return try {
            (getItem(position))?.let { item -> getItemType(item) } ?: -1
        } catch (exception: Exception) {
            -1
        }
    }

    /**
     * Checks run top to bottom and the first matching type wins, so an item matching several
     * branches takes the earliest one.
     */
    private fun getItemType(item: Any): Int {
        return when (item) {
            is AttributesWrapper<*> -> {
                // Only the type string is inspected, not the wrapped attributes; an unknown string
                // yields -1.
                when (item.type) {
                    // instagram
                    "aggregated-feed-instagramTemp" -> R.layout.aggregated_instagram
                    "aggregated-feed-twitterTemp" -> R.layout.aggregated_twitter
                    "aggregated-feed-socialMediaEmbed" -> R.layout.aggregated_social_post
                    "aggregated-feed-news" -> R.layout.aggregated_news_item
                    "aggregated-feed-streamVid" -> R.layout.aggregated_video_item
                    "aggregated-feed-match" -> R.layout.aggregated_match_item
                    "aggregated-feed-promo" -> R.layout.aggregated_promo_item
                    "aggregated-feed-streamlineVid" -> R.layout.aggregated_streamline_item
                    else -> -1
                }
            }

            is String -> {
                // Substring tests run in this order, so a string containing both TIKTOK and
                // INSTAGRAM gets the TikTok layout, and any string with none of the three words
                // gets the Twitter post layout.
                if (item.contains("TIKTOK")) R.layout.aggregated_tiktok
                else if (item.contains("INSTAGRAM")) R.layout.aggregated_instagram_post
                else if (item.contains("FACEBOOK")) R.layout.aggregated_facebook_post
                else R.layout.aggregated_twitter_post
            }
            is Int -> {
                // Ints are sentinel rows rather than data: 0 shows the fixtures tabs, 1 a shimmer
                // placeholder, and any other Int gives -1.
                when (item) {
                    AGGREGATED_FIXTURES_TABS -> R.layout.fragment_aggregated_fixtures
                    AGGREGATED_SHIMMER_ITEM -> R.layout.aggregated_shimmer_item
                    else -> -1
                }
            }
            is StreamPlayFeed -> {
                R.layout.aggregated_stream_play
            }
            is List<*> -> {
                getListType(item)
            }
            is News -> {
                R.layout.aggregated_news_hero
            }
            is Fixture -> {
                // The same Fixture renders condensed or full depending on a boolean resource read
                // on each call.
                if (context.resources.getBoolean(R.bool.condensed_match_hero_enabled))
                    R.layout.aggregated_condensed_match_item
                else
                    R.layout.aggregated_featured_match
            }
            is Triple<*, *, *> -> {
                R.layout.match_day_takeover_item
            }
            is Pair<*, *> -> {
                // The first element is compared by its string form, so Pair("FEATURED_MATCH", x)
                // gives the featured match layout, while Pair("Latest", x), or a null first
                // element that renders as "null", gives a news header.
                if ("${item.first}" == FEATURED_MATCH) {
                    R.layout.aggregated_featured_match
                } else
                    R.layout.aggregated_news_header
            }
            is StreamFixture -> {
                R.layout.stream_play_latest_live
            }
            else -> -1
        }
    }

    private fun getListType(item: List<*>): Int {
        // Only the first element decides: a list starting with Videos2Data gets the live-now row,
        // while any other list, including an empty one whose firstOrNull is null, gets the
        // featured news row.
        return when (item.firstOrNull()) {
            is Videos2Data -> R.layout.videos2_aggregated_live_now
            else -> R.layout.aggregated_featured_news
        }
    }


    /**
     * Sentinel values placed directly in the paged data; getItemType and the diff callback both
     * recognise them by value.
     */
    companion object {
        val FEATURED_MATCH = "FEATURED_MATCH"
        val AGGREGATED_FIXTURES_TABS = 0

        val AGGREGATED_SHIMMER_ITEM = 1
    }

    /**
     * Placeholder holder whose bind does nothing, since the shimmer layout needs no data.
     */
    class AggregatedShimmerViewHolder(var binding: AggregatedShimmerItemBinding) :
        AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
        }
    }

    /**
     * Only AggregatedFeedItem pairs and Int pairs are ever treated as the same item; any other
     * pairing, even two equal Strings or Pairs, returns false, so those rows are removed and
     * re-added on each new data submission rather than updated in place.
     */
    class DiffUtil : ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {

                oldItem is AggregatedFeedItem && newItem is AggregatedFeedItem -> {
                    // Identity is agcID alone, so two items with the same agcID count as the same
                    // row even if other fields differ.
                    newItem.agcID == oldItem.agcID
                }
                oldItem is Int && newItem is Int -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {

                oldItem is AggregatedFeedItem && newItem is AggregatedFeedItem -> {
                    // Contents compare only the title; when agcID matches and the title is
                    // unchanged the row is not rebound, even if other fields changed.
                    newItem.title == oldItem.title
                }
                oldItem is Int && newItem is Int -> {
                    oldItem == newItem
                }
                else -> false
            }
        }
    }
}
