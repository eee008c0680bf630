/*
 * Builds a mixed home feed for a RecyclerView out of one list of objects of different kinds. Each
 * add method appends one item and records its position in a TreeSet for that kind. getItemViewType
 * finds a position in those sets to get the view type, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder then casts the stored object back to its kind and
 * hands it to that holder. Section rows use separate holder classes, while single feed items
 * (match, promo, tweet, Instagram, news, stream video) use the inner holders below, which read
 * each item's JSON content, load images with Glide and forward taps to the ClickListener given at
 * construction.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.AggregatedFeedItem;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.MatchesScrollerData;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.view_holders.latest.AggregatedFeedViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.AggregatedHeaderViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.FeaturedScrollerViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.LiveStreamingViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.MatchesScrollerViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.NewsHeroViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.StreamingLinkViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Positions are append-only: no method here removes or reorders mData, so an index recorded in a
 * set keeps pointing at the same item for the life of the adapter.
 */
public class AV_LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LatestAdapter";

    /* view types */

    public static final int TYPE_NEWS_HERO          = 0;
    /**
     * Section view types 0 to 6 share RecyclerView's single view-type space with the feed item
     * types below, so all thirteen values must stay distinct.
     */
    public static final int TYPE_FEATURED_SCROLLER  = 1;
    public static final int TYPE_MATCHES_SCROLLER   = 2;
    public static final int TYPE_AGGREGATED_HEADER  = 3;
    public static final int TYPE_AGGREGATED_FEED    = 4;
    public static final int TYPE_LIVE_STREAMING     = 5;
    public static final int TYPE_STREAMING_LINK     = 6;

    /* aggregated types */

    public static final int TYPE_AGG_MATCH      = 7;
    /**
     * Feed item types continue from 7 so they never collide with the section types;
     * getItemViewType maps each per-item set to one of these.
     */
    public static final int TYPE_AGG_PROMO      = 8;
    public static final int TYPE_AGG_TWITTER    = 9;
    public static final int TYPE_AGG_INSTAGRAM  = 10;
    public static final int TYPE_AGG_NEWS       = 11;
    public static final int TYPE_AGG_STREAM_VID = 12;

    /* callback */

    public interface ClickListener {
        /**
         * Each method is called from a tap on a bound row; the inner holders here call
         * onMatchItemClicked, onNewsItemClicked, onSocialClicked, onVideoItemClicked and
         * onPromoItemClicked, the rest are not called in this class, and the section holders are
         * also given this listener.
         */
        void onMatchReportClicked(News news);
        void onMatchItemClicked(Fixture fixture);
        void onNewsItemClicked(View view, News news);
        void onSocialClicked(String link);
        void onNewsViewAll();
        void onLiveStream();
        void onVideoItemClicked(String videoId);
        void onPromoItemClicked(AggregatedFeedItem feedItem);
    }

    /* the adapter is filled with different data depending on its type... */

    private List<Object> mData = new ArrayList<>();

    /* tree sets of the position of each adapter data item */

    private TreeSet<Integer> TYPE_NEWS_HERO_SET = new TreeSet<>();
    /**
     * Each set holds the positions in mData of one kind of row; every add method puts the new
     * position into exactly one set, and TreeSet keeps them sorted so first() gives the earliest
     * row of a kind.
     */
    private TreeSet<Integer> TYPE_FEATURED_SCROLLER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MATCHES_SCROLLER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_FEED_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LIVE_STREAMING_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_STREAMING_LINK_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_NEWS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_PROMO_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TWITTER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_INSTAGRAM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_STREAM_VID_SET = new TreeSet<>();

    /**
     * Shared with every holder; the click handlers call it directly, so it must be non-null before
     * any row is tapped.
     */
    private ClickListener mCallback;
    /**
     * Used by the inner holders for Glide requests, string resources and colours, and passed on to
     * the section holders.
     */
    private Context mContext;
    /**
     * One Gson instance reused by NewsViewHolder and MatchViewHolder to turn item content into
     * News and Fixture objects.
     */
    private Gson gson;

    public AV_LatestAdapter(Context context, ClickListener callback) {
        mContext = context;
        mCallback = callback;
        gson = new Gson();
    }

    /* populate adapter data */

    public void addNewsHero(News news) {
        // Appending first and then recording size() - 1 stores the new item's own index;
        // notifyDataSetChanged rebinds every row, so adding items one at a time rebinds the whole
        // list after each add.
        mData.add(news);
        TYPE_NEWS_HERO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFeaturedScroller(List<News> itemList) {
        // The list reference itself is stored, so the holder binds whatever the list contains at
        // bind time.
        mData.add(itemList);
        TYPE_FEATURED_SCROLLER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addMatchesScroller(MatchesScrollerData scrollerData) {
        // Stored as one row; updateMatches later swaps the object at this position in place.
        mData.add(scrollerData);
        TYPE_MATCHES_SCROLLER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Guard for updateMatches, which needs at least one recorded matches scroller.
     */
    public boolean matchesAdded() {
        return !TYPE_MATCHES_SCROLLER_SET.isEmpty();
    }

    public void updateMatches(MatchesScrollerData scrollerData) {
        Log.d(TAG, "updateMatches");
        // first() throws NoSuchElementException on an empty set, so a caller must add a scroller
        // before updating (see matchesAdded). Only the earliest scroller is replaced: with
        // scrollers at 2 and 5, only row 2 gets the new data.
        int index = TYPE_MATCHES_SCROLLER_SET.first();
        mData.set(index, scrollerData);
        // Only this row is rebound, rather than the whole list as the add methods do.
        notifyItemChanged(index);
    }

    public void addAggregatedHeader() {
        // The header row carries no data, so null is stored just to take up a position;
        // onBindViewHolder never reads it.
        mData.add(null);
        TYPE_AGGREGATED_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addAggregatedFeed(List<AggregatedFeedItem> feedItems) {
        Log.d(TAG, "addAggregatedFeed");
        // Stored by reference; updateAggregatedGrid depends on this, because it rebinds this same
        // list object.
        mData.add(feedItems);
        TYPE_AGGREGATED_FEED_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addLiveStreaming(StreamFixture streamFixture) {
        // Cast back to StreamFixture in onBindViewHolder for the live streaming holder.
        mData.add(streamFixture);
        TYPE_LIVE_STREAMING_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addStreamingLink() {
        // Like the header, a null placeholder whose holder is bound without data.
        mData.add(null);
        TYPE_STREAMING_LINK_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void updateAggregatedGrid() {
        Log.d(TAG, "updateAggregatedGrid");
        // No new data is set: the feed row is only rebound, so it shows any changes made to the
        // list object passed to addAggregatedFeed. Like updateMatches, it throws if no feed row
        // was added.
        int index = TYPE_AGGREGATED_FEED_SET.first();
        notifyItemChanged(index);
    }

    public void addNews(AggregatedFeedItem feedItem) {
        // From here on, each add method places one feed item directly in the outer list. All of
        // them store the same AggregatedFeedItem type, so the set the item goes into is what
        // decides which inner holder renders it.
        mData.add(feedItem);
        TYPE_NEWS_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addStreamVid(AggregatedFeedItem feedItem) {
        mData.add(feedItem);
        TYPE_STREAM_VID_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addMatch(AggregatedFeedItem feedItem) {
        mData.add(feedItem);
        TYPE_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addPromo(AggregatedFeedItem feedItem) {
        mData.add(feedItem);
        TYPE_PROMO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addTwitter(AggregatedFeedItem feedItem) {
        mData.add(feedItem);
        TYPE_TWITTER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addInstagram(AggregatedFeedItem feedItem) {
        mData.add(feedItem);
        TYPE_INSTAGRAM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /* creates the view holder for the given view type from its inflated layout */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used for inflating, while the holders are given mContext from
        // the constructor.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_NEWS_HERO: {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                View itemView = inflater.inflate(R.layout.av_latest_news_hero, parent,false);
                return new NewsHeroViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_FEATURED_SCROLLER: {
                View itemView = inflater.inflate(R.layout.av_latest_featured_scroller, parent,false);
                return new FeaturedScrollerViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_MATCHES_SCROLLER: {
                View itemView = inflater.inflate(R.layout.av_latest_matches_scroller, parent,false);
                return new MatchesScrollerViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_AGGREGATED_HEADER: {
                View itemView = inflater.inflate(R.layout.av_latest_aggregated_header, parent,false);
                return new AggregatedHeaderViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_AGGREGATED_FEED: {
                View itemView = inflater.inflate(R.layout.av_latest_aggregated_feed, parent,false);
                return new AggregatedFeedViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_LIVE_STREAMING: {
                View itemView = inflater.inflate(R.layout.av_latest_live_streaming, parent,false);
                return new LiveStreamingViewHolder(mContext, itemView, mCallback);
            }

            case TYPE_STREAMING_LINK: {
                View itemView = inflater.inflate(R.layout.av_latest_streaming_link, parent,false);
                return new StreamingLinkViewHolder(mContext, itemView, mCallback);
            }

            // The feed item holders are inner classes, so they need only the view and reach
            // mContext, mCallback and gson through the adapter.
            case TYPE_AGG_MATCH: {
                View itemView = inflater.inflate(R.layout.aggregated_match_item, parent,false);
                return new MatchViewHolder(itemView);
            }

            case TYPE_AGG_PROMO: {
                View itemView = inflater.inflate(R.layout.av_aggregated_promo_item, parent,false);
                return new PromoViewHolder(itemView);
            }

            case TYPE_AGG_STREAM_VID: {
                View itemView = inflater.inflate(R.layout.av_video_item_light, parent,false);
                return new StreamVidViewHolder(itemView);
            }

            case TYPE_AGG_TWITTER: {
                View itemView = inflater.inflate(R.layout.aggregated_twitter, parent,false);
                return new TwitterViewHolder(itemView);
            }

            case TYPE_AGG_INSTAGRAM: {
                View itemView = inflater.inflate(R.layout.aggregated_instagram, parent,false);
                return new InstagramViewHolder(itemView);
            }

            case TYPE_AGG_NEWS: {
                View itemView = inflater.inflate(R.layout.av_aggregated_news_item, parent,false);
                return new NewsViewHolder(itemView);
            }

            // Reached for any view type outside 0 to 12, such as the -1 that getItemViewType
            // returns for a position in no set.
            default:
                return null;
        }
    }

    /* called when the view is bound to its view holder */

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is picked by the holder's view type, not a new set lookup; it equals
        // getItemViewType(position) because RecyclerView created or reused this holder for that
        // type.
        int holderType = holder.getItemViewType();

        switch (holderType) {

            case TYPE_NEWS_HERO:
                NewsHeroViewHolder heroHolder = (NewsHeroViewHolder) holder;
                // Each cast matches the object the corresponding add method stored; a row recorded
                // by addNewsHero holds a News.
                News hero = (News) mData.get(position);
                heroHolder.bind(hero);
                break;

            case TYPE_FEATURED_SCROLLER:
                FeaturedScrollerViewHolder scrollerHolder = (FeaturedScrollerViewHolder) holder;
                // Unchecked cast: the element type is not verified at runtime, so a list of the
                // wrong type would fail only when the holder reads an element.
                List<News> featuredNews = (List<News>) mData.get(position);
                scrollerHolder.bind(featuredNews);
                break;

            case TYPE_AGGREGATED_HEADER:
                // No data is bound, matching the null stored by addAggregatedHeader.
                AggregatedHeaderViewHolder headerHolder = (AggregatedHeaderViewHolder) holder;
                break;

            case TYPE_AGGREGATED_FEED:
                AggregatedFeedViewHolder feedHolder = (AggregatedFeedViewHolder) holder;
                List<AggregatedFeedItem> feedItems = (List<AggregatedFeedItem>) mData.get(position);
                feedHolder.bind(feedItems);
                break;

            case TYPE_LIVE_STREAMING:
                LiveStreamingViewHolder liveStreamingHolder = (LiveStreamingViewHolder) holder;
                StreamFixture streamFixture = (StreamFixture) mData.get(position);
                liveStreamingHolder.bind(streamFixture);
                break;

            case TYPE_STREAMING_LINK:
                // Bound without data, matching the null stored by addStreamingLink.
                StreamingLinkViewHolder streamingLinkHolder = (StreamingLinkViewHolder) holder;
                break;

            /* aggregated feed items... */

            case TYPE_AGG_MATCH:
                // Every feed item row stores an AggregatedFeedItem; the holder class alone decides
                // how its content is read.
                MatchViewHolder matchHolder = (MatchViewHolder) holder;
                AggregatedFeedItem matchItem = (AggregatedFeedItem) mData.get(position);
                matchHolder.bind(matchItem);
                break;

            case TYPE_AGG_PROMO:
                PromoViewHolder promoHolder = (PromoViewHolder) holder;
                AggregatedFeedItem promoItem = (AggregatedFeedItem) mData.get(position);
                promoHolder.bind(promoItem);
                break;

            case TYPE_AGG_TWITTER:
                TwitterViewHolder twitterHolder = (TwitterViewHolder) holder;
                AggregatedFeedItem twitterItem = (AggregatedFeedItem) mData.get(position);
                twitterHolder.bind(twitterItem);
                break;

            case TYPE_AGG_INSTAGRAM:
                InstagramViewHolder instagramHolder = (InstagramViewHolder) holder;
                AggregatedFeedItem instagramItem = (AggregatedFeedItem) mData.get(position);
                instagramHolder.bind(instagramItem);
                break;

            case TYPE_AGG_NEWS:
                NewsViewHolder newsHolder = (NewsViewHolder) holder;
                AggregatedFeedItem newsItem = (AggregatedFeedItem) mData.get(position);
                newsHolder.bind(newsItem);
                break;

            case TYPE_AGG_STREAM_VID:
                StreamVidViewHolder streamVidHolder = (StreamVidViewHolder) holder;
                AggregatedFeedItem streamVidItem = (AggregatedFeedItem) mData.get(position);
                streamVidHolder.bind(streamVidItem);
                break;

        }
    }

    /* return the view type for the adapter data item at the given position */

    @Override
    public int getItemViewType(int position) {
        // Sets are checked in a fixed order and the first that holds the position wins; since each
        // position is in one set, the order only affects lookup cost. Example: after addNewsHero,
        // addAggregatedHeader and addNews, position 2 is found in TYPE_NEWS_SET and yields
        // TYPE_AGG_NEWS, 11.
        if (TYPE_NEWS_HERO_SET.contains(position)) {
            return TYPE_NEWS_HERO;
        }

        else if (TYPE_FEATURED_SCROLLER_SET.contains(position)) {
            return TYPE_FEATURED_SCROLLER;
        }

        else if (TYPE_MATCHES_SCROLLER_SET.contains(position)) {
            return TYPE_MATCHES_SCROLLER;
        }

        else if (TYPE_AGGREGATED_HEADER_SET.contains(position)) {
            return TYPE_AGGREGATED_HEADER;
        }

        else if (TYPE_AGGREGATED_FEED_SET.contains(position)) {
            return TYPE_AGGREGATED_FEED;
        }

        else if (TYPE_LIVE_STREAMING_SET.contains(position)) {
            return TYPE_LIVE_STREAMING;
        }

        else if (TYPE_STREAMING_LINK_SET.contains(position)) {
            return TYPE_STREAMING_LINK;
        }

        else if (TYPE_NEWS_SET.contains(position)) {
            return TYPE_AGG_NEWS;
        }

        else if (TYPE_STREAM_VID_SET.contains(position)) {
            return TYPE_AGG_STREAM_VID;
        }

        else if (TYPE_MATCH_SET.contains(position)) {
            return TYPE_AGG_MATCH;
        }

        else if (TYPE_PROMO_SET.contains(position)) {
            return TYPE_AGG_PROMO;
        }

        else if (TYPE_NEWS_HERO_SET.contains(position)) {
            return TYPE_NEWS_HERO;
        }

        else if (TYPE_TWITTER_SET.contains(position)) {
            return TYPE_AGG_TWITTER;
        }

        else if (TYPE_INSTAGRAM_SET.contains(position)) {
            return TYPE_AGG_INSTAGRAM;
        }

        // Returned for a position that is held in no set.
        return -1;
    }

    /**
     * The row count is the size of mData, which includes the null placeholder rows.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Renders a tweet item: an image from the item's image data, text and handle from its JSON
     * content, and a row tap that passes the external link to onSocialClicked.
     */
    public class TwitterViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView text;
        AppCompatTextView handle;

        public TwitterViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            // Views are looked up once per holder and reused across every later bind.
            image = itemView.findViewById(R.id.twitter_image);
            text = itemView.findViewById(R.id.twitter_text);
            handle = itemView.findViewById(R.id.twitter_handle);
        }

        public void bind(AggregatedFeedItem feedItem) {

            // The image key is appended directly to the image handler base URL, with no size
            // segment.
            if (feedItem.getImageData() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + feedItem.getImageData().getKey())
                        .into(image);
            }

            try {
                // Content is turned back into a string with toString and parsed as org.json; a key
                // missing from it makes getString throw, which jumps to the catch and skips every
                // later step, including the click listener.
                JSONObject content = new JSONObject(feedItem.getContent().toString());

                String html = content.getString("html");
                if (html != null) {
                    // The html field is rendered as styled text instead of being shown as raw
                    // markup.
                    text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
                }

                String handleText = content.getString("handle");
                if (handleText != null) {
                    handle.setText(handleText);
                }

                String externalUrl = content.getString("externalUrl");
                if (externalUrl != null) {
                    // The listener covers the whole row; externalUrl is a local that is never
                    // reassigned, which lets the anonymous class capture it.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallback.onSocialClicked(externalUrl);
                        }
                    });
                }

            } catch (JSONException e) {
                // Parse errors are only printed; the row keeps whatever was set before the
                // failure.
                e.printStackTrace();
            }

        }
    }

    /**
     * Renders a stream video item: title and formatted publish date, a thumbnail either from the
     * image data or built from the partner id, and a tap that passes the stream id on.
     */
    public class StreamVidViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private AppCompatTextView duration;
        private AppCompatImageView image;
        private AppCompatImageView icon;
        private AppCompatTextView date;
        private AppCompatTextView category;
        private AppCompatTextView title;
        /**
         * Holds the last bound item; bind reads the image data through it.
         */
        private AggregatedFeedItem aggregatedFeedItem;

        public StreamVidViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            date = itemView.findViewById(R.id.video_item_date);
            category = itemView.findViewById(R.id.video_item_category);
            title = itemView.findViewById(R.id.video_item_title);
        }

        public void bind(AggregatedFeedItem feedItem) {
            this.aggregatedFeedItem = feedItem;

            try {
                JSONObject content = new JSONObject(feedItem.getContent().toString());

                String videoTitle = content.getString("title");

                if (videoTitle != null) {
                    title.setText(videoTitle);
                }

                // The publish date is taken from the feed item itself rather than from its content
                // JSON.
                date.setText(DateUtil.formatNewsDate(feedItem.getPublishDateTime()));

                // Read before the image branch because both the fallback thumbnail and the click
                // handler use it.
                String videoId = content.getString("streamID");

                // Preferred thumbnail: the image handler with a fixed 480x270 size segment before
                // the key.
                if (aggregatedFeedItem.getImageData() != null && aggregatedFeedItem.getImageData().getKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + "480x270/" + aggregatedFeedItem.getImageData().getKey())
                            .into(image);
                }

                else {
                    // Fallback thumbnail, used when there is no image key: a URL built from the
                    // partner id string resource and the stream id, at a fixed width of 600.
                    String partnerId = mContext.getString(R.string.stream_amg_partner_id);
                    if (videoId != null && partnerId != null) {
                        String url = "https://open.http.mp.brivolix.com/p/" + partnerId + "/sp/" + partnerId + "00/thumbnail/entry_id/" + videoId + "/width/600/";
                        Glide.with(mContext)
                                .load(url)
                                .into(image);
                    }
                }

                // The lambda captures videoId, so each bound row reports its own stream id when
                // tapped.
                view.setOnClickListener((v) -> {
                    mCallback.onVideoItemClicked(videoId);
                });

            } catch (JSONException e) {
                // A parse failure stops the bind here, before the click listener above is
                // replaced.
                e.printStackTrace();
            }

        }
    }

    /**
     * Renders a promo image only; a tap hands the whole feed item to onPromoItemClicked.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private AppCompatImageView image;

        public PromoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            image = itemView.findViewById(R.id.promo_image);

        }

        public void bind(AggregatedFeedItem feedItem) {

            // centerCrop fills the view and trims the overflow, unlike the tweet and Instagram
            // images, which use Glide's default scaling.
            if (feedItem.getImageData() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + feedItem.getImageData().getKey())
                        .centerCrop()
                        .into(image);
            }

            // Set on every bind whether or not there is an image, so each promo row can be tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPromoItemClicked(feedItem);
                }
            });

        }
    }

    /**
     * Renders a news item whose content JSON is a serialized News, with a distinct style for cards
     * marked Highlight.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout container;
        AppCompatImageView image;
        AppCompatTextView date;
        AppCompatTextView category;
        AppCompatTextView title;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            // The container is kept so bind can swap its background according to the card style.
            container = itemView.findViewById(R.id.agg_news_container);
            image = itemView.findViewById(R.id.news_item_image);
            date = itemView.findViewById(R.id.news_item_date);
            category = itemView.findViewById(R.id.news_item_category);
            title = itemView.findViewById(R.id.news_item_title);



        }

        public void bind(AggregatedFeedItem feedItem) {

            String newsString = feedItem.getContent().toString();
            // Gson maps the content's fields onto a News; nothing in the row is set if it yields
            // null.
            News news = gson.fromJson(newsString, News.class);
            if (news != null) {
                title.setText(news.getPostTitle());
                date.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()));
                category.setText(news.getNewsCategory());

                if (news.getImageData() != null && news.getImageData().getKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + news.getImageData().getKey())
                            .centerCrop()
                            .into(image);
                }

                // The image view is passed to onNewsItemClicked along with the news itself.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onNewsItemClicked(image, news);
                    }
                });

                // The null check runs first because the card style can be absent; equals is
                // case-sensitive, so only exactly Highlight takes this branch.
                if (news.getCardStyle() != null && news.getCardStyle().equals("Highlight")) {
                    container.setBackgroundResource(R.drawable.av_player_styled_background);
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    date.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                } else {
                    // Both branches set every styled property because holders are recycled:
                    // without this reset, a plain card reusing a highlighted holder would keep the
                    // styled background and white text. Resource 0 clears the background.
                    container.setBackgroundResource(0);
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.av_agg_text));
                    date.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date));
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date));
                }
            }

        }
    }

    /**
     * Renders a match card from a Fixture parsed out of the content JSON: team names, scores,
     * competition logo and both crests, with the button passing the fixture on when tapped.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView compLogo;
        private AppCompatTextView homeTeam;
        private AppCompatTextView awayTeam;
        private AppCompatImageView homeCrest;
        private AppCompatImageView awayCrest;
        private AppCompatTextView homeScore;
        private AppCompatTextView awayScore;
        private AppCompatButton matchButton;

        public MatchViewHolder(View itemView) {
            super(itemView);
            compLogo = itemView.findViewById(R.id.agg_match_comp_logo);
            homeTeam = itemView.findViewById(R.id.agg_match_home_team);
            awayTeam = itemView.findViewById(R.id.agg_match_away_team);
            homeCrest = itemView.findViewById(R.id.agg_match_home_crest);
            awayCrest = itemView.findViewById(R.id.agg_match_away_crest);
            homeScore = itemView.findViewById(R.id.agg_match_home_score);
            awayScore = itemView.findViewById(R.id.agg_match_away_score);
            matchButton = itemView.findViewById(R.id.agg_match_button);

        }

        public void bind(AggregatedFeedItem feedItem) {

            String fixtureString = feedItem.getContent().toString();
            Fixture fixture = gson.fromJson(fixtureString, Fixture.class);
            if (fixture != null) {
                // Add teams
                if (fixture.getTeamData().get(0).getShortTeamName() != null) {
                    homeTeam.setText(fixture.getTeamData().get(0).getShortTeamName());
                }
                else {
                    homeTeam.setText(fixture.getTeamData().get(0).getTeamName());
                }
                if (fixture.getTeamData().get(1).getShortTeamName() != null) {
                    awayTeam.setText(fixture.getTeamData().get(1).getShortTeamName());
                }
                else {
                    awayTeam.setText(fixture.getTeamData().get(1).getTeamName());
                }

                // Add scores
                homeScore.setText(fixture.getTeamData().get(0).getScore());
                awayScore.setText(fixture.getTeamData().get(1).getScore());

                // Add competition logo
                if (fixture.getCompetitionIcons() != null) {
                    // The white pill icon from the competition icons is loaded first.
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour())
                            .fitCenter()
                            .into(compLogo);
                }

                // Add custom logo if it has been defined for the competition
                if (fixture.getCompetitionIconCustom() != null) {
                    // Loaded into the same view after the pill icon, so when both exist Glide
                    // replaces the earlier request and the custom logo shows; its key gets a .png
                    // suffix.
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png")
                            .fitCenter()
                            .into(compLogo);
                }

                // Add team crests
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false))
                        .into(homeCrest);
                // Crest URIs come from ImageUtil with the team index, 0 for home and 1 for away,
                // the same order as the names and scores.
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false))
                        .into(awayCrest);




                // Only the button responds to taps, not the whole card.
                matchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onMatchItemClicked(fixture);
                    }
                });
            }


        }
    }

    /**
     * Renders an Instagram item: an image from the item's image data, the handle from the content
     * JSON, and a row tap that passes the external link to onSocialClicked.
     */
    public class InstagramViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView handle;

        public InstagramViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            image = itemView.findViewById(R.id.instagram_image);
            handle = itemView.findViewById(R.id.instagram_handle);
        }

        public void bind(AggregatedFeedItem feedItem) {

            // Same keyed image load as the tweet holder, skipped when the item has no image data.
            if (feedItem.getImageData() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + feedItem.getImageData().getKey())
                        .into(image);
            }

            try {
                // Parsed the same way as the tweet content; a missing handle throws before the
                // click listener is set.
                JSONObject content = new JSONObject(feedItem.getContent().toString());

                String handleText = content.getString("handle");
                if (handleText != null) {
                    handle.setText(handleText);
                }

                String externalUrl = content.getString("externalUrl");
                if (externalUrl != null) {
                    // Capturing the local externalUrl lets the lambda report this row's own link.
                    view.setOnClickListener(v -> {
                            mCallback.onSocialClicked(externalUrl);
                    });
                }

            } catch (JSONException e) {
                // Failures are printed and the row is left only partly bound.
                e.printStackTrace();
            }
        }
    }

}
