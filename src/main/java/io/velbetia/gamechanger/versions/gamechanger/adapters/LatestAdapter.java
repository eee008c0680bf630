/*
 * Builds one vertical RecyclerView feed out of mixed sections: sponsor headers, news rows and
 * carousels, video carousels, a mini league table, a stream-play strip and a featured-match card.
 * Callers append sections in display order through the add methods. Each add stores the payload in
 * mData and records its index in the position set for that section type, and getItemViewType maps
 * an index back to a type by probing those sets. onCreateViewHolder inflates a layout per type,
 * and onBindViewHolder casts the stored object to match, so the set an item joins must agree with
 * its object's class. Most taps go to the LatestAdapterListener, and the featured-match card also
 * runs a kick-off countdown that gates its live buttons.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.TeamStanding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_StreamPlayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The adapter's view type is the generic RecyclerView.ViewHolder, so each bind must cast the
 * holder and the stored object to the concrete pair that matches the position's type.
 */
public class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LatestAdapter";
    // Interface
    public interface LatestAdapterListener {
        /**
         * Callbacks the host screen supplies. The holders below call these when a row, button or
         * nested carousel item is tapped, so the adapter itself opens nothing except toasts and
         * the live-audio broadcast.
         */
        void onVideoSectionViewAll(VideoSection section);
        void onVideoItemClicked(View v, BrivoLixVideoData video);
        void onNewsItemClicked(View v, News news);
        void onViewAll(String category);
        void onViewTableClicked();
        void SponsorClicked(String url);
        // Stream Play
        void onStreamPlayListen(StreamFixture fixture, MediaDatum mediaDatum, String type);
        /**
         * Both stream-play callbacks pass on the fixture, the chosen media entry and a type string
         * exactly as the nested stream-play adapter reported them.
         */
        void onStreamPlayWatch(StreamFixture fixture, MediaDatum mediaDatum, String type);
        void onStreamLocked();
        //Featured match
        void FeaturedMatchWatch(Fixture fixture);
        void FeaturedMatchListen(Fixture fixture);
        void FeaturedMatchCentre(Fixture fixture);
        void FeaturedMatchBuy();
        void FeaturedMatchLogin();
        void FeaturedMatchPackages();
        /**
         * Called from bind when the period is neither PreMatch nor a finished state, and from
         * showCountdownContainer when a PreMatch kick-off time has already passed. One bind can
         * therefore call it at most once, but every rebind calls it again.
         */
        void FeaturedMatchStarted(Fixture fixture);
    }
    /**
     * Set once in the constructor and dereferenced without a null check in every click handler and
     * in FeaturedMatchViewHolder.bind, so a null listener fails at the first tap or at the first
     * in-progress featured-match bind.
     */
    private LatestAdapterListener mCallback;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Values 6 and -1 are not listed, and -1 is what getItemViewType returns for
     * an index found in no set.
     */
    private static final int TYPE_HEADER = 0; // Big bold Header for the section, SponsorLocation or CTA could be held here?
    private static final int TYPE_NEWS_HORIZONTAL = 1; // News articles across a horizontal view
    private static final int TYPE_NEWS_ITEM = 2; // News article news_item layout (image news_header on left)
    private static final int TYPE_VIDEO_HORIZONTAL = 3; // Video horizontal
    private static final int TYPE_VIDEO_ITEM = 4; // News article news_item layout (image news_header on left) but for Videos
    private static final int TYPE_PROMO = 5; // Promo item
    private static final int TYPE_VIDEO_FEATURED = 7; // Featured videos across a horizontal view
    private static final int TYPE_VIEW_ALL = 8; // "More" button for a category
    private static final int TYPE_MINI_TABLE = 9; // Mini table for 3 team stadings. Current team above and below
    /**
     * Public, unlike the other type codes, so other classes can refer to the stream-play row type.
     */
    public static final int TYPE_STREAM_PLAY = 10; // Scrolling view with next and last games for watch live and listen live
    private static final int TYPE_FEATURED_MATCH = 11; // Featured match with countdown, score and live actions

    /**
     * Section payloads in display order. The element class differs by section: SponsorLocation,
     * List of News, News, VideoSection, TableData, String, StreamPlayFeed or Fixture. Only the
     * position sets tell which class sits at an index.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * One sorted set of indices per view type. Each add puts the new last index into exactly one
     * set, so across all sets every index of mData appears once. Nothing removes or shifts
     * entries, which holds only while mData is never shortened or reordered.
     */
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>(); // List with only the header position
    private TreeSet<Integer> TYPE_NEWS_HORIZONTAL_SET = new TreeSet<>(); // List with only the news_horizontal positions
    private TreeSet<Integer> TYPE_NEWS_ITEM_SET = new TreeSet<>(); // List with only the news_item positions
    private TreeSet<Integer> TYPE_VIDEO_HORIZONTAL_SET = new TreeSet<>(); // List with only the video_horizontal positions
    private TreeSet<Integer> TYPE_VIDEO_ITEM_SET = new TreeSet<>(); // List with only the video_item positions
    private TreeSet<Integer> TYPE_PROMO_SET = new TreeSet<>(); // List with only the promo positions
    private TreeSet<Integer> TYPE_VIDEO_FEATURED_SET = new TreeSet<>(); // List with only the video_featured positions
    private TreeSet<Integer> TYPE_VIEW_ALL_SET = new TreeSet<>(); // List with only the view_all positions
    private TreeSet<Integer> TYPE_MINI_TABLE_SET = new TreeSet<>(); // List with only the mini_table positions
    private TreeSet<Integer> TYPE_STREAM_PLAY_SET = new TreeSet<>(); // List with only the stream_play positions
    private TreeSet<Integer> TYPE_FEATURED_MATCH_SET = new TreeSet<>(); // List with only the featured_match positions

    /**
     * Used for Glide requests, resources, strings, toasts and login lookups in every holder,
     * rather than each holder's own view context.
     */
    private Context mContext;

    //-----------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------
    // Setup
    //-----------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------
    public LatestAdapter(Context context, LatestAdapterListener listener) {
        // Only stores references. The feed starts empty, and rows appear as the add methods are
        // called.
        this.mContext = context;

        this.mCallback = listener;
    }

    /**
     * The add methods share a pattern: append to mData, then record the new last index, which is
     * size minus one after the append, in that type's set. With three items already present, the
     * header lands at index 3 and 3 joins TYPE_HEADER_SET.
     */
    public void addHeader(SponsorLocation location) {
        mData.add(location);
        TYPE_HEADER_SET.add(mData.size() - 1);
        // Each add triggers a full refresh rather than an insert notification, so a screen that
        // adds many sections in a row rebinds the visible rows on each call.
        notifyDataSetChanged();
    }

    /**
     * The whole list is stored as a single mData element, so the carousel takes up one row however
     * many articles it holds.
     */
    public void addNewsHorizontal(List<News> news) {
        mData.add(news);
        TYPE_NEWS_HORIZONTAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Unlike addNewsHorizontal, one article becomes one full-width row.
     */
    public void addNewsItem(News news) {
        mData.add(news);
        TYPE_NEWS_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addVideoHorizontal(VideoSection videoSection) {
        mData.add(videoSection);
        TYPE_VIDEO_HORIZONTAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same payload class as addVideoHorizontal. Only the set chosen here decides that the featured
     * layout and holder are used.
     */
    public void addVideoHorizontalFeatured(VideoSection videoSection) {
        mData.add(videoSection);
        TYPE_VIDEO_FEATURED_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The holder shortens the table's standings during bind, so the TableData passed here is
     * changed after the first bind.
     */
    public void addMiniTable(TableData tableData) {
        mData.add(tableData);
        TYPE_MINI_TABLE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The category string is both the button label suffix and the value handed back through
     * onViewAll.
     */
    public void addViewAll(String category) {
        mData.add(category);
        TYPE_VIEW_ALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addStreamPlay(StreamPlayFeed streamPlayFeed) {
        mData.add(streamPlayFeed);
        TYPE_STREAM_PLAY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Pair with featuredMatchAdded and updateFeaturedMatch, which find the card through this set
     * instead of searching mData.
     */
    public void addFeaturedMatch(Fixture fixture) {
        mData.add(fixture);
        TYPE_FEATURED_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * True once any featured match has been added. Nothing ever removes entries from the set, so
     * after that it stays true for the adapter's lifetime.
     */
    public boolean featuredMatchAdded() {
        if (TYPE_FEATURED_MATCH_SET.isEmpty()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Replaces the stored fixture at the featured card's index and rebinds only that row.
     * TreeSet.first throws NoSuchElementException when the set is empty, so callers must check
     * featuredMatchAdded first. If several featured matches were added, only the lowest index is
     * updated.
     */
    public void updateFeaturedMatch(Fixture fixture) {
            Log.d(TAG, "updateFeaturedMatch");
            int position = TYPE_FEATURED_MATCH_SET.first();
            mData.set(position, fixture);
            // A single-item change makes the holder's bind run again, which restarts the countdown
            // and recomputes the buttons from the new fixture.
            notifyItemChanged(position);
    }

    //-----------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------
    // Override Methods
    //-----------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context keeps the parent's theme, and passing false for
        // attach leaves adding the view to RecyclerView as it requires.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Decide which layout and viewholder to return depending on the viewType
        switch(viewType) {
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.news_header, parent, false);
                return new HeaderViewHolder(headerView);

            case TYPE_NEWS_HORIZONTAL:
                View newsHorizontalView = inflater.inflate(R.layout.news_horizontal, parent, false);
                return new NewsHorizontalViewHolder(newsHorizontalView);

            case TYPE_NEWS_ITEM:
                View newsItemView = inflater.inflate(R.layout.news_item, parent, false);
                return new NewsItemViewHolder(newsItemView);

            case TYPE_VIDEO_HORIZONTAL:
                View videoHorizontalView = inflater.inflate(R.layout.video_featured_horizontal, parent, false);
                return new VideoHorizontalViewHolder(videoHorizontalView);

            case TYPE_VIDEO_ITEM:
                View videoItemView = inflater.inflate(R.layout.video_item, parent, false);
                return new VideoItemViewHolder(videoItemView);

            case TYPE_PROMO:
                View promoView = inflater.inflate(R.layout.promo_item, parent, false);
                return new VideoItemViewHolder(promoView);

            case TYPE_VIDEO_FEATURED:
                View videoFeaturedView = inflater.inflate(R.layout.latest_video_featured_horizontal, parent, false);
                return new VideoFeaturedViewHolder(videoFeaturedView);

            case TYPE_VIEW_ALL:
                View viewAllView = inflater.inflate(R.layout.latest_view_all, parent, false);
                return new ViewAllViewHolder(viewAllView);

            case TYPE_MINI_TABLE:
                View miniTableView = inflater.inflate(R.layout.latest_mini_table, parent, false);
                return new MiniTableViewHolder(miniTableView);

            case TYPE_STREAM_PLAY:
                View streamPlayView = inflater.inflate(R.layout.efc_latest_stream_play, parent, false);
                return new StreamPlayViewHolder(streamPlayView);

            case TYPE_FEATURED_MATCH:
                View featuredMatchView = inflater.inflate(R.layout.aggregated_featured_match, parent, false);
                return new FeaturedMatchViewHolder(featuredMatchView);

            // No Match
            default:
                // Reached for the -1 that getItemViewType returns when an index is in no set.
                // RecyclerView expects a non-null holder from this method.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type, not the position, picks the cast. The type came from
        // getItemViewType for the same index, so the object at that index has the class that
        // type's add method stored.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind((SponsorLocation)mData.get(position));
                break;

            case TYPE_NEWS_HORIZONTAL:
                NewsHorizontalViewHolder newsHorizontalViewHolder = (NewsHorizontalViewHolder) holder;
                // The unchecked cast to List of News holds because only addNewsHorizontal puts
                // lists into mData.
                newsHorizontalViewHolder.bind((List<News>)mData.get(position));
                break;

            case TYPE_NEWS_ITEM:
                NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) holder;
                newsItemViewHolder.bind((News) mData.get(position));
                break;

            case TYPE_VIDEO_HORIZONTAL:
                VideoHorizontalViewHolder videoHorizontalViewHolder = (VideoHorizontalViewHolder) holder;
                videoHorizontalViewHolder.bind((VideoSection) mData.get(position));
                break;

            case TYPE_VIDEO_ITEM:
                VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
                videoItemViewHolder.bind((BrivoLixVideoData) mData.get(position));
                break;

            case TYPE_PROMO:
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                break;

            case TYPE_VIDEO_FEATURED:
                VideoFeaturedViewHolder videoFeaturedViewHolder = (VideoFeaturedViewHolder) holder;
                videoFeaturedViewHolder.bind((VideoSection) mData.get(position));
                break;

            case TYPE_VIEW_ALL:
                ViewAllViewHolder viewAllViewHolder = (ViewAllViewHolder) holder;
                viewAllViewHolder.bind((String) mData.get(position));
                break;

            case TYPE_MINI_TABLE:
                MiniTableViewHolder miniTableViewHolder = (MiniTableViewHolder) holder;
                miniTableViewHolder.bind((TableData) mData.get(position));
                break;

            case TYPE_STREAM_PLAY:
                StreamPlayViewHolder streamPlayViewHolder = (StreamPlayViewHolder) holder;
                streamPlayViewHolder.bind((StreamPlayFeed) mData.get(position));
                break;

            case TYPE_FEATURED_MATCH:
                FeaturedMatchViewHolder featuredMatchViewHolder = (FeaturedMatchViewHolder) holder;
                // The Fixture here is whatever addFeaturedMatch or updateFeaturedMatch last stored
                // at this index.
                featuredMatchViewHolder.bind((Fixture) mData.get(position));
        }
    }

    /**
     * Each index belongs to exactly one set, so the order of these checks never changes the
     * result. It affects only how many sets are probed before a hit, each a logarithmic TreeSet
     * lookup. An index absent from every set falls through to -1.
     */
    @Override
    public int getItemViewType(int position) {
        // Check if the position is in the TYPE_NEWS_HORIZONTAL
        // Return TYPE_NEWS_HORIZONTAL if it is
        if(TYPE_NEWS_HORIZONTAL_SET.contains(position)) {
            return TYPE_NEWS_HORIZONTAL;
        }

        // Check if the position is HEADER
        else if(TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        }

        else if(TYPE_NEWS_ITEM_SET.contains(position)) {
            return TYPE_NEWS_ITEM;
        }

        else if(TYPE_VIDEO_HORIZONTAL_SET.contains(position)) {
            return TYPE_VIDEO_HORIZONTAL;
        }

        else if(TYPE_VIDEO_ITEM_SET.contains(position)) {
            return TYPE_VIDEO_ITEM;
        }

        else if(TYPE_PROMO_SET.contains(position)) {
            return TYPE_PROMO;
        }

        else if(TYPE_VIDEO_FEATURED_SET.contains(position)) {
            return TYPE_VIDEO_FEATURED;
        }
        if(TYPE_VIEW_ALL_SET.contains(position)) {
            return TYPE_VIEW_ALL;
        }
        if(TYPE_MINI_TABLE_SET.contains(position)) {
            return TYPE_MINI_TABLE;
        }
        if(TYPE_STREAM_PLAY_SET.contains(position)) {
            return TYPE_STREAM_PLAY;
        }
        if(TYPE_FEATURED_MATCH_SET.contains(position)) {
            return TYPE_FEATURED_MATCH;
        }
        // No Match
        return -1;
    }

    @Override
    public int getItemCount() {
        // Counts every stored section, including those whose index is in a set that
        // onCreateViewHolder has no layout for.
        return mData.size();
    }

    //----------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------
    // VIEWHOLDERS
    //-----------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------
    // Section Header
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the section header. The sponsor block lives in sponsorContainer and is shown or
         * hidden as a whole.
         */
        AppCompatTextView title;
        LinearLayout sponsorContainer;
        AppCompatTextView sponsorSupportingText;
        AppCompatImageView sponsorLogo;

        public HeaderViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.news_header_title);
            sponsorContainer = v.findViewById(R.id.sponsor_container);
            sponsorSupportingText = v.findViewById(R.id.sponsor_supporting_text);
            sponsorLogo = v.findViewById(R.id.sponsor_logo);
        }

        /**
         * Only the first sponsor of the location is shown. A null location leaves every view as a
         * recycled holder last set it, and a null title keeps the previous title text.
         */
        public void bind(SponsorLocation location) {
            if(location != null) {
                if(location.getSectionTitle() != null) {
                    title.setText(location.getSectionTitle());
                }
                // When a sponsor exists the container is forced visible, because an earlier bind
                // of this recycled holder may have hidden it.
                final Sponsor sponsor = location.getSponsor(0);
                if(sponsor != null) {
                    sponsorContainer.setVisibility(View.VISIBLE);
                    if(sponsor.getSupportingText() != null) {
                        // Reads the supporting text through getSponsors().get(0) rather than
                        // through the sponsor variable, after checking it through the variable.
                        sponsorSupportingText.setText(location.getSponsors().get(0).getSupportingText());
                    }

                    // The logo URL is the shared image-handler base with the sponsor's image key
                    // appended.
                    if(sponsor.getImageKey() != null) {
                        Glide.with(mContext)
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey())
                                .fitCenter()
                                .into(sponsorLogo);
                    } else {
                        // Clearing cancels any pending request and empties the view, so a recycled
                        // header does not show an earlier sponsor's logo.
                        Glide.with(mContext).clear(sponsorLogo);
                    }
                    // The link is captured when bound, so a tap reports the link of the sponsor
                    // shown at the time, not of the location's current sponsor.
                    if(sponsor.getLink() != null) {
                        sponsorLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCallback.SponsorClicked(sponsor.getLink());
                            }
                        });
                    } else {
                        // Removing the listener and also marking the logo not clickable stops taps
                        // from reaching an earlier binding's handler.
                        sponsorLogo.setOnClickListener(null);
                        sponsorLogo.setClickable(false);
                    }
                } else {
                    // With no sponsor the whole block is hidden and the logo's click handling is
                    // reset as in the no-link case.
                    sponsorContainer.setVisibility(View.GONE);
                    sponsorLogo.setOnClickListener(null);
                    sponsorLogo.setClickable(false);
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------
    // News Horizontal List
    public class NewsHorizontalViewHolder extends RecyclerView.ViewHolder implements NewsHorizontalAdapter.HorizTabListener {
        /**
         * Nested horizontal list. The holder passes itself to the inner adapter as its tap
         * listener.
         */
        RecyclerView recycler;

        public NewsHorizontalViewHolder(View v) {
            super(v);
            recycler = v.findViewById(R.id.news_horizontal_recycler);
        }

        /**
         * A new inner adapter, snap helper and layout manager are made on every bind, so rebinding
         * a recycled row replaces all inner state instead of reusing it.
         */
        public void bind(List<News> news) {
            NewsHorizontalAdapter adapter = new NewsHorizontalAdapter(mContext, news, NewsHorizontalViewHolder.this);
            // Remove the fling listener
            // Must be before attach to RecyclerView
            recycler.setOnFlingListener(null);
            // Clearing the fling listener must come first because
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the
            // RecyclerView already has an OnFlingListener, which a recycled row keeps from its
            // previous bind.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }

        /**
         * Forwards taps from the inner carousel unchanged, so they reach the host through the same
         * onNewsItemClicked callback as single news rows.
         */
        @Override
        public void onHorizontalItemClicked(View v, News news) {
            mCallback.onNewsItemClicked(v, news);
        }
    }

    //----------------------------------------------------------------------------------------
    // News Item
    public class NewsItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a single full-width article row. The row's root view is kept to receive the
         * tap.
         */
        View view;
        ImageView image;
        TextView date;
        TextView category;
        TextView title;

        public NewsItemViewHolder(View v) {
            super(v);
            view = v;
            image = v.findViewById(R.id.news_item_image);
            date = v.findViewById(R.id.news_item_date);
            category = v.findViewById(R.id.news_item_category);
            title = v.findViewById(R.id.news_item_title);
        }

        /**
         * The date is formatted by DateUtil from the article's published date-time, and the title
         * and category are set directly.
         */
        public void bind(News news) {
            title.setText(news.getPostTitle());
            date.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()));
            category.setText(news.getNewsCategory());
            // Stays null when the article has no image data or no key. The Glide load below is
            // still issued, so each bind makes a new request for the image view.
            String uri = null;
            // Try to load news_header image if it has one
            if(news.getImageData() != null && news.getImageData().getKey() != null) {
                uri = GcApiUrlsJvm.IMAGE_HANDLER_URL + news.getImageData().getKey();
            }
            Glide.with(mContext)
                    .load(uri)
                    .fitCenter()
                    .into(image);

            // Set click listener
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the image view, not the row, along with the article.
                    mCallback.onNewsItemClicked(image, news); // note image referenced not view
                }
            });
        }
    }

    //----------------------------------------------------------------------------------------
    // Video Horizontal List
    public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder implements VideoHorizontalAdapter.HorizTabListener {
        /**
         * Views of a titled video carousel with a view-all button. The background, title and
         * button take one of two colour sets per section.
         */
        LinearLayout container;
        TextView sectionTitle;
        RecyclerView recycler;
        AppCompatButton viewAllButton;

        public VideoHorizontalViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.video_horizontal_container);
            sectionTitle = v.findViewById(R.id.video_horizontal_title);
            recycler = v.findViewById(R.id.video_horizontal_recycler);
            viewAllButton = v.findViewById(R.id.video_horizontal_view_all);
        }

        /**
         * Both colour branches set the same four properties, so a recycled holder never keeps the
         * other scheme's background, text colours or button icon.
         */
        public void bind(final VideoSection section) {
            // If the videoSection has the flag isAlternateColor it will use an alternative set of colours
            // as defined in xml
            if (section.isAlternateColor()) {
                container.setBackgroundColor(mContext.getResources().getColor(R.color.video_horizontal_background_alterate));
                sectionTitle.setTextColor(mContext.getResources().getColor(R.color.video_featured_title_color_alternate));
                viewAllButton.setTextColor(mContext.getResources().getColor(R.color.video_featured_viewall_color_alternate));
                viewAllButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_more_alternate, 0, 0 ,0);
            } else {
                container.setBackgroundColor(mContext.getResources().getColor(R.color.video_horizontal_background));
                sectionTitle.setTextColor(mContext.getResources().getColor(R.color.video_featured_title_color));
                viewAllButton.setTextColor(mContext.getResources().getColor(R.color.video_featured_viewall_color));
                viewAllButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_more, 0, 0 ,0);
            }

            // The section name is used both as the title and as the suffix of the view-all label.
            sectionTitle.setText(section.getName());
            // The inner adapter gets the section, this holder as listener, false, the
            // alternate-colour flag and two nulls.
            VideoHorizontalAdapter adapter = new VideoHorizontalAdapter(mContext, section, VideoHorizontalViewHolder.this, false, section.isAlternateColor(), null, null);
            // Remove the fling listener
            // Must be before attach to RecyclerView
            recycler.setOnFlingListener(null);
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            // The label joins the localized more string and the section name with one space.
            viewAllButton.setText(mContext.getString(R.string.videos_more) + " " + section.getName());
            // The section is captured in the listener, so the host receives the whole
            // VideoSection, not only its name.
            viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onVideoSectionViewAll(section);
                }
            });
        }

        @Override
        public void onHorizontalItemClicked(View v, BrivoLixVideoData video) {
            mCallback.onVideoItemClicked(v, video);
        }
    }

    //----------------------------------------------------------------------------------------
    // Video Item
    public class VideoItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView image;
        TextView date;
        TextView category;
        TextView title;

        public VideoItemViewHolder(View v) {
            super(v);
            view = v;
            image = v.findViewById(R.id.video_item_image);
            date = v.findViewById(R.id.video_item_date);
            category = v.findViewById(R.id.video_item_category);
            title = v.findViewById(R.id.video_item_title);
        }

        public void bind(final BrivoLixVideoData video) {
            title.setText("BIND THIS ITEM");
            date.setText("30 Sep 2019");
            category.setText("Category");

            // Set click listener
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As in the news row, the image view is reported instead of the tapped row.
                    mCallback.onVideoItemClicked(image, video); // note image referenced not view
                }
            });
        }
    }

    //----------------------------------------------------------------------------------------
    // Promo Item
    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public PromoViewHolder(View v) {
            super(v);
        }

        public void bind(String promo) {

        }
    }

    //----------------------------------------------------------------------------------------
    // Video Featured List
    public class VideoFeaturedViewHolder extends RecyclerView.ViewHolder implements VideoHorizontalAdapter.HorizTabListener {
        /**
         * The same title and recycler view ids as the plain video carousel, found in the featured
         * layout.
         */
        TextView sectionTitle;
        RecyclerView recycler;

        public VideoFeaturedViewHolder(View v) {
            super(v);
            sectionTitle = v.findViewById(R.id.video_horizontal_title);
            recycler = v.findViewById(R.id.video_horizontal_recycler);
        }

        public void bind(final VideoSection section) {
            // The same inner adapter class as the plain carousel, built with true and false where
            // the plain one passes false and the section's colour flag.
            VideoHorizontalAdapter adapter = new VideoHorizontalAdapter(mContext, section, VideoFeaturedViewHolder.this, true, false, null, null);
            // Remove the fling listener
            // Must be before attach to RecyclerView
            recycler.setOnFlingListener(null);
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }

        @Override
        public void onHorizontalItemClicked(View v, BrivoLixVideoData video) {
            mCallback.onVideoItemClicked(v, video);
        }
    }

    //----------------------------------------------------------------------------------------
    // View All Item
    public class ViewAllViewHolder extends RecyclerView.ViewHolder {
        /**
         * The button carries both the label and the tap, and no other view is bound.
         */
        AppCompatButton button;

        public ViewAllViewHolder(View v) {
            super(v);
            button = v.findViewById(R.id.view_all_button);
        }

        public void bind(final String feature) {
            // The label is built from a fixed English prefix and the category string, for example
            // More News for the category News.
            button.setText("More " + feature);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onViewAll(feature);
                }
            });
        }
    }

    //----------------------------------------------------------------------------------------
    // Mini Table Viewholder
    public class MiniTableViewHolder extends RecyclerView.ViewHolder {
        /**
         * Replaced with a new TablesAdapter on each bind that has standings. It stays null for a
         * holder bound only to tables without standings.
         */
        TablesAdapter mAdapter;
        AppCompatImageView competitionLogo;
        AppCompatButton viewFullTableButton;
        RecyclerView tableRecycler;

        public MiniTableViewHolder(View itemView) {
            super(itemView);
            competitionLogo = itemView.findViewById(R.id.mini_table_competition_logo);
            viewFullTableButton = itemView.findViewById(R.id.mini_table_view_full_button);
            tableRecycler = itemView.findViewById(R.id.mini_table_recycler);
        }

        /**
         * Shows the competition logo, then a three-team slice of the league table centred on the
         * bound team, then wires the full-table button.
         */
        public void bind(TableData tableData) {
            Log.d(TAG, "MiniTableViewHolder  bind");
            // - - - - - - - - - - - - - - - - - - - - - - - - -
            // Competition Logo
            if (tableData.getCompetitionIcons() != null) {
                // The logo is made visible only on this path. Without icons it keeps whatever
                // visibility and image it had before.
                competitionLogo.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour())
                        .fitCenter()
                        .into(competitionLogo);
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - -
            // Get a section (three) teams (above and below) of the team and display in the mini table view
            if (tableData.getLeagueTable() != null && tableData.getLeagueTable().getTeamStandings() != null) {
                // Defaults to 0 when the team is not found, so the window then shows the top three
                // rows.
                int position = 0;
                // Find the position (or index) of the team.
                for (int i = 0; i < tableData.getLeagueTable().getTeamStandings().size(); i++) {
                    // The loop runs to the end without breaking, so if a team id repeats, the last
                    // match wins. getTeamID must be non-null on every standing for equals to be
                    // called.
                    if (tableData.getLeagueTable().getTeamStandings().get(i).getTeamID().equals(tableData.getTeamID())) {
                        position = i;
                    }
                }

                // Get the smaller list and set into the tableData model
                // Keep the three-team window inside the table at the top and bottom
                List<TeamStanding> standings = tableData.getLeagueTable().getTeamStandings();
                // Starts one row above the team, clamped to both ends. With 20 rows: the team at
                // index 7 gives start 6, end 9; index 0 gives start max(0, -1) = 0, end 3; index
                // 19 gives min(18, 17) = 17, end 20. With only 2 rows and the team at 1, start is
                // max(0, min(0, -1)) = 0 and end is min(2, 3) = 2.
                int start = Math.max(0, Math.min(position - 1, standings.size() - 3));
                int end = Math.min(standings.size(), start + 3);
                // subList is a view backed by the full standings list, not a separate copy.
                List<TeamStanding> smallList = standings.subList(start, end);
                // Writes the slice back into the model, so a later bind of the same TableData
                // searches and slices the three-row list, not the full table.
                tableData.getLeagueTable().setTeamStandings(smallList);
                Log.d(TAG, "Small list - " + smallList.size());
                // Set the layout manager and the adapter
                tableRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                // The team id goes to the inner adapter along with null and false.
                mAdapter = new TablesAdapter(mContext, tableData.getTeamID(), null, false);
                tableRecycler.setAdapter(mAdapter);
                // Add the columns and data
                mAdapter.addColumns();
                mAdapter.addData(tableData.getLeagueTable().getTeamStandings());
            }
            // Wired on every bind, even when there were no standings to show.
            viewFullTableButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onViewTableClicked();
                }
            });
        }
    }

    //----------------------------------------------------------------------------------------
    // Stream Play
    // Scroll through selected stream play items
    public class StreamPlayViewHolder extends RecyclerView.ViewHolder implements EFC_StreamPlayAdapter.ClickListener {
        /**
         * Nested horizontal strip of stream fixtures with a page indicator. The root view is kept
         * to find the indicator on each bind.
         */
        RecyclerView recycler;
        View view;

        public StreamPlayViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            recycler = itemView.findViewById(R.id.stream_play_recycler);
        }

        public void bind(StreamPlayFeed streamPlayFeed) {
            // The fixture list goes straight to the inner adapter. The size check below reads the
            // same list, so it must not be null.
            EFC_StreamPlayAdapter adapter = new EFC_StreamPlayAdapter(mContext, streamPlayFeed.getStreamFixtures(), StreamPlayViewHolder.this);
            // Remove the fling listener
            // Must be before attach to RecyclerView
            recycler.setOnFlingListener(null);
            // The same order as the other carousels: clear the old fling listener, then attach a
            // new snap helper, or attaching throws on rebind.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            // Setting the pool's maximum to 0 for view type 0 keeps no spare holders of that type,
            // so the inner list inflates a new one instead of reusing a scrapped one.
            recycler.getRecycledViewPool().setMaxRecycledViews(0, 0);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            ScrollingPagerIndicator tabIndicator = view.findViewById(R.id.indicator);
            // One fixture needs no pager, so the indicator is hidden and not attached. With two or
            // more it is attached to the recycler after the adapter and layout manager are set.
            if(streamPlayFeed.getStreamFixtures().size() > 1) {
                tabIndicator.setVisibility(View.VISIBLE);
                tabIndicator.attachToRecyclerView(recycler);
            }
            else {
                tabIndicator.setVisibility(View.GONE);
            }
        }

        /**
         * The three stream callbacks only rename and forward the inner adapter's events to the
         * host.
         */
        @Override
        public void StreamFixtureWatch(StreamFixture fixture, MediaDatum datum, String type) {
            mCallback.onStreamPlayWatch(fixture, datum, type);
        }

        @Override
        public void StreamFixtureListen(StreamFixture fixture, MediaDatum datum, String type) {
            mCallback.onStreamPlayListen(fixture, datum, type);
        }

        @Override
        public void StreamLocked() {
            mCallback.onStreamLocked();
        }
    }

    //----------------------------------------------------------------------------------------
    // Featured Match
    public class FeaturedMatchViewHolder extends RecyclerView.ViewHolder {
        View view;
        /**
         * Copied from the fixture on each bind. When true it shows the match-day actions and
         * enables the live buttons whatever the date or period.
         */
        boolean forceLiveButtons;
        //Details
        AppCompatTextView statusTag;
        /**
         * Made visible only when a live fixture carries a minute. No branch hides it again, so a
         * recycled card keeps it visible.
         */
        AppCompatTextView matchMinute; // Shown while the match is live
        AppCompatTextView date_time;
        AppCompatTextView location;
        AppCompatImageView competition_logo;
        // Scores
        LinearLayout scoreContainer;
        AppCompatTextView home_score;
        AppCompatTextView away_score;
        // Teams
        AppCompatTextView home_team;
        AppCompatImageView home_crest;
        AppCompatTextView away_team;
        AppCompatImageView away_crest;
        // Extra Information - Penalties, Abandoned, Postponed, additional info
        AppCompatTextView extraInfo;
        // Actions
        LinearLayout actionsContainer;
        LinearLayout subscriberActionsContainer;
        LinearLayout packagesContainer;
        LinearLayout loginButtonContainer;
        LinearLayout buyTicketsButtonContainer;
        LinearLayout listenLiveButtonContainer;
        LinearLayout watchLiveButtonContainer;
        AppCompatButton loginButton;
        AppCompatButton buyTicketsButton;
        View actionsSplitter;
        View subscriberActionsSplitter;
        AppCompatButton listenLiveButton;
        AppCompatButton watchLiveButton;
        AppCompatButton matchCentreButton;
        AppCompatButton packagesButton;
        // Cosmetic
        AppCompatImageView backgroundImage;
        RelativeLayout resultsContainer;
        LinearLayout countdownContainer;
        AppCompatTextView countdownTimerDays;
        AppCompatTextView countdownTimerHours;
        AppCompatTextView countdownTimerMinutes;
        AppCompatTextView countdownTimerSeconds;

        /**
         * At most one timer per holder. A new countdown cancels the previous one, and detaching
         * from the window cancels it too.
         */
        CountDownTimer countDownTimer;
        /**
         * Kept so the attach listener can restart the countdown without a new bind.
         */
        Fixture boundFixture;
        /**
         * Time left to kick-off split into whole days, hours, minutes and seconds. Set to -1 at
         * bind start, filled by showCountdownContainer, then read by the live-button checks.
         */
        long daysUntil;
        long hoursUntil;
        long minutesUntil;
        long secondsUntil;

        /**
         * Looks up every view once and registers the attach listener once per holder, so the
         * listener serves every later bind of this holder.
         */
        public FeaturedMatchViewHolder(View v) {
            super(v);
            forceLiveButtons = false;
            view = v;
            statusTag = view.findViewById(R.id.featured_match_status);
            matchMinute = view.findViewById(R.id.featured_match_minutes);
            date_time = view.findViewById(R.id.featured_match_date);
            location = view.findViewById(R.id.featured_match_location);
            competition_logo = view.findViewById(R.id.featured_match_competition_crest);
            scoreContainer = view.findViewById(R.id.featured_match_score_container);
            home_score = view.findViewById(R.id.featured_match_home_score);
            away_score = view.findViewById(R.id.featured_match_away_score);
            home_team = view.findViewById(R.id.featured_match_home_team);
            home_crest = view.findViewById(R.id.featured_match_home_crest);
            away_team = view.findViewById(R.id.featured_match_away_team);
            away_crest = view.findViewById(R.id.featured_match_away_crest);
            extraInfo = view.findViewById(R.id.featured_match_extra_info);
            actionsContainer = view.findViewById(R.id.featured_match_actions);
            subscriberActionsContainer = view.findViewById(R.id.featured_match_subscriber_actions);
            packagesContainer = view.findViewById(R.id.featured_match_packages_container);
            loginButtonContainer = view.findViewById(R.id.featured_match_login_container);
            buyTicketsButtonContainer = view.findViewById(R.id.featured_match_buy_tickets_container);
            listenLiveButtonContainer = view.findViewById(R.id.featured_match_listen_live_container);
            watchLiveButtonContainer = view.findViewById(R.id.featured_match_watch_live_container);
            loginButton = view.findViewById(R.id.featured_match_sign_in);
            buyTicketsButton = view.findViewById(R.id.featured_match_buy_tickets);
            actionsSplitter = view.findViewById(R.id.featured_match_actions_splitter);
            subscriberActionsSplitter = view.findViewById(R.id.featured_match_subscriber_actions_splitter);
            listenLiveButton = view.findViewById(R.id.featured_match_listen_live);
            watchLiveButton = view.findViewById(R.id.featured_match_watch_live);
            matchCentreButton = view.findViewById(R.id.featured_match_match_centre_button);
            packagesButton = view.findViewById(R.id.featured_match_packages_button);
            backgroundImage = view.findViewById(R.id.featured_match_background_image);
            countdownContainer = view.findViewById(R.id.featured_match_countdown_container);
            countdownTimerDays = view.findViewById(R.id.featured_match_countdown_timer_days);
            countdownTimerHours = view.findViewById(R.id.featured_match_countdown_timer_hours);
            countdownTimerMinutes = view.findViewById(R.id.featured_match_countdown_timer_minutes);
            countdownTimerSeconds = view.findViewById(R.id.featured_match_countdown_timer_seconds);
            // The countdown only runs while the card is attached, and resumes when it returns.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // On reattach, a PreMatch card that had a timer either gets a fresh countdown from
                // the current clock or, if kick-off has passed, just hides the countdown.
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The null checks skip cards that never started a timer, such as live or
                    // finished fixtures.
                    if (countDownTimer != null && boundFixture != null
                            && "PreMatch".equals(boundFixture.getPeriod())) {
                        if (boundFixture.getKickOffUTCTimestamp() > System.currentTimeMillis()) {
                            showCountdownContainer(boundFixture);
                        } else {
                            // This path only hides the container. It does not call
                            // FeaturedMatchStarted, unlike the past-kick-off path of
                            // showCountdownContainer.
                            countdownContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancelling stops further ticks from updating this card's views while it is
                    // off screen.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            });
        }

        /**
         * Fills the card from the fixture in a fixed order: header texts, score or countdown,
         * extra info, images, background, status tag, then setScreenActions. The countdown must
         * run before setScreenActions because the live-button checks read the time fields it
         * fills.
         */
        public void bind(final Fixture fixture) {
            Log.d("AGG_FEAT", "bind");
            // Stored before anything else so the attach listener sees the fixture of the latest
            // bind.
            boundFixture = fixture;
            forceLiveButtons = fixture.getForceVideoAudioButtonsToAppear();
            // The -1 values stand until showCountdownContainer runs, which happens only for
            // PreMatch. Other periods enable the live buttons through the period check instead.
            daysUntil = -1;
            hoursUntil = -1;
            minutesUntil = -1;
            secondsUntil = -1;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fixture != null) {
                        mCallback.FeaturedMatchCentre(fixture);
                    }
                }
            });
            // Date Time
            if (fixture.getKickOffTime_Custom() != null) {
                // A custom kick-off text, when present, replaces the formatted date entirely.
                date_time.setText(fixture.getKickOffTime_Custom());
            } else {
                date_time.setText(DateUtil.formatFixtureDate(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }
            // Location
            location.setText(fixture.getVenue());
            // Team names
            home_team.setText(fixture.getTeamData().get(0).getShortTeamName());
            // Team index 0 is used as home and index 1 as away here and for scores, penalties and
            // crests, so teamData needs at least two entries.
            away_team.setText(fixture.getTeamData().get(1).getShortTeamName());
            Log.d("AGG_FEAT", "PERIOD: " + fixture.getPeriod());
            // Show the score once the match has started, otherwise the countdown
            if(!fixture.getPeriod().equals("PreMatch")) {
                // Any period other than PreMatch shows the score, including FullTime, Postponed
                // and Abandoned.
                scoreContainer.setVisibility(View.VISIBLE);
                home_score.setText(fixture.getTeamData().get(0).getScore());
                away_score.setText(fixture.getTeamData().get(1).getScore());
            }
            else {
                scoreContainer.setVisibility(View.GONE);
                // Starts or skips the countdown and fills the time fields used later by the
                // live-button checks.
                showCountdownContainer(fixture);
            }

            // Extra information - penalties, Abandoned, Postponed, additional info
            extraInfo.setVisibility(View.GONE);
            // Display the penalty shoot-out winner and the scores
            if (fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null) {
                // Both shoot-out scores must be numeric strings, because Integer.valueOf throws
                // NumberFormatException on any other text.
                int homePenalties = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
                int awayPenalties = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());
                // The winner's score comes first. Home 5, away 4 reads home-name win 5-4 on
                // penalties.
                if (homePenalties > awayPenalties) {
                    extraInfo.setText(fixture.getTeamData().get(0).getShortTeamName() + " win " + homePenalties + "-" + awayPenalties + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                } else {
                    extraInfo.setText(fixture.getTeamData().get(1).getShortTeamName() + " win " + awayPenalties + "-" + homePenalties + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                }
            }
            // Show Abandoned and Postponed in the extra info box
            if (fixture.getPeriod().equals("Abandoned") || fixture.getPeriod().equals("Postponed")) {
                // Runs after the penalty text, so Abandoned or Postponed replaces it. The period
                // is shown in upper case.
                extraInfo.setText(fixture.getPeriod().toUpperCase());
                extraInfo.setVisibility(View.VISIBLE);
            }
            // Additional info
            if (fixture.getAdditionalInfo() != null) {
                // Checked last, so additional info replaces both the penalty line and the
                // abandoned or postponed text.
                extraInfo.setVisibility(View.VISIBLE);
                extraInfo.setText(fixture.getAdditionalInfo());
            }
            // Images
            if (fixture.getCompetitionIcons() != null) {
                // The white logo is used only when the resource flag asks for it and a white icon
                // exists. Otherwise the full-colour icon is used if present.
                if (mContext.getResources().getBoolean(R.bool.use_white_comp_logo_in_featured_match) && fixture.getCompetitionIcons().getPillWhiteColour() != null) {
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour())
                            .fitCenter()
                            .into(competition_logo);
                } else if (fixture.getCompetitionIcons().getPillFullColour() != null) {
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillFullColour())
                            .fitCenter()
                            .into(competition_logo);
                }
            }
            // Loaded after the competition icons into the same view, so a custom icon replaces
            // either of them. The .png suffix is appended to the custom key.
            if (fixture.getCompetitionIconCustom() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png")
                        .fitCenter()
                        .into(competition_logo);
            }
            // Crest URIs come from ImageUtil for team indexes 0 and 1.
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false)).into(home_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false)).into(away_crest);
            // If the match is in progress then notify the callback
            if (!fixture.getPeriod().equals("PreMatch")
                    && !fixture.getPeriod().equals("FullTime")
                    && !fixture.getPeriod().equals("Postponed")
                    && !fixture.getPeriod().equals("Abandoned")
            ) {
                // Every period not listed counts as in progress, so any unknown period value also
                // reports the match as started.
                mCallback.FeaturedMatchStarted(fixture);
            }

            // COSMETIC
            // Background Image
            if(mContext.getResources().getBoolean(R.bool.featured_match_show_background_image)) {
                // The home or away background is chosen by an exact match on Home. Any other
                // value, not only Away, gets the away image.
                backgroundImage.setVisibility(View.VISIBLE);
                if (fixture.getHomeOrAway().equals("Home")) {
                    backgroundImage.setImageDrawable(mContext.getDrawable(R.mipmap.match_centre_background_home));
                } else {
                    backgroundImage.setImageDrawable(mContext.getDrawable(R.mipmap.match_centre_background_away));
                }
            }
            else {
                backgroundImage.setVisibility(View.GONE);
            }
            // Manage the view depending upon the status of the match
            switch (fixture.getPeriod()){
                // A switch on a null period throws NullPointerException, as do the equals calls
                // above.
                case "PreMatch":
                    // Hide statusTag as there is a countdown widget
                    statusTag.setVisibility(View.GONE);
                    break;
                case "FullTime":
                    statusTag.setText("FT");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                case "Abandoned":
                    statusTag.setText("ABANDONED");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                case "Postponed":
                    statusTag.setText("POSTPONED");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                // Every period not named above is shown as LIVE, with the minute appended when the
                // fixture has one, for example 67' MINS.
                default:
                    statusTag.setText("LIVE");
                    statusTag.setVisibility(View.VISIBLE);
                    if(fixture.getMatchMinute() != null) {
                        matchMinute.setText(fixture.getMatchMinute() + "' MINS");
                        matchMinute.setVisibility(View.VISIBLE);
                    }
            }

            // Runs last so the time fields are already set and can be read for the live buttons.
            setScreenActions(fixture);
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - -
        private void setScreenActions(final Fixture fixture) {
                // Apply a general check on whether the fixture has been passed through
                if (fixture != null) {
                // Every action view is hidden first and then selectively shown, so no visibility
                // carries over from the last fixture bound to this recycled card.
                Log.d("AGG_FEAT", "setScreenActions");

                // Initialise the visibility
                actionsContainer.setVisibility(View.GONE);
                subscriberActionsContainer.setVisibility(View.GONE);
                packagesContainer.setVisibility(View.GONE);
                loginButtonContainer.setVisibility(View.GONE);
                buyTicketsButtonContainer.setVisibility(View.GONE);
                listenLiveButtonContainer.setVisibility(View.GONE);
                watchLiveButtonContainer.setVisibility(View.GONE);
                actionsSplitter.setVisibility(View.GONE);
                subscriberActionsSplitter.setVisibility(View.GONE);

                // Apply the buttons
                buyTicketsButton.setOnClickListener(new View.OnClickListener() {
                    // The buy, login and match-centre listeners are set on every call, even if
                    // their containers stay hidden.
                    @Override
                    public void onClick(View v) {
                        mCallback.FeaturedMatchBuy();
                    }
                });

                loginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.FeaturedMatchLogin();
                    }
                });

                matchCentreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fixture != null) {
                            mCallback.FeaturedMatchCentre(fixture);
                        }
                    }
                });
                // Only show actions for matches not finished before today
                if (!fixture.getPeriod().equals("FullTime") || DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())) {
                    // Reached for every period except FullTime, and for FullTime only when
                    // kick-off was today. A match that finished on an earlier day shows no
                    // actions.
                    actionsContainer.setVisibility(View.VISIBLE);
                    // Check if user is logged in
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                        // Logged in hides login, splitter and tickets. Logged out may show login,
                        // depending on the has_login_system flag.
                        loginButtonContainer.setVisibility(View.GONE);  // Hide login
                        actionsSplitter.setVisibility(View.GONE);  // Hide splitter
                        buyTicketsButtonContainer.setVisibility(View.GONE);  // Hide buy tickets
                    } else {
                        // The buy-tickets container and actionsSplitter end up hidden in both
                        // branches.
                        if (mContext.getResources().getBoolean(R.bool.has_login_system)) {
                            loginButtonContainer.setVisibility(View.VISIBLE);
                        }
                        buyTicketsButtonContainer.setVisibility(View.GONE); // Hide buy tickets button
                        actionsSplitter.setVisibility(View.GONE); // Hide splitter
                    }

                    // Hide buy tickets and splitter if the match is not pre-match
                    if (!fixture.getPeriod().equals("PreMatch")) {
                        // Repeats the hiding from above for periods other than PreMatch.
                        buyTicketsButtonContainer.setVisibility(View.GONE);
                        actionsSplitter.setVisibility(View.GONE);
                    }

                    // Match day (not postponed or abandoned) or live buttons forced
                    if(
                            (DateUtil.matchIsToday(mContext, fixture.getKickOffUTC()) && !fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned"))
                            || forceLiveButtons)
                    {
                        // The fixture's hide flag is checked only on the match-day path. The else
                        // branch below always hides the match-centre button.
                        if (!fixture.getHideAppMatchCentre()) {
                            matchCentreButton.setVisibility(View.VISIBLE); // Show the "Match Centre" button
                        }
                        else {
                            matchCentreButton.setVisibility(View.GONE); // Hide the "Match Centre" button
                        }

                        // Entitlements are checked in order: video and audio first, then audio
                        // only, then packages. A user with both flags gets the video-and-audio
                        // path.
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                            if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasVideoEntitlements) {
                                activateLiveVideoAndAudio(fixture);
                            } else if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasAudioEntitlements) {
                                activateLiveAudio(fixture);
                            } else {
                                showPackages();
                            }
                        } else {
                            // A logged-out user on match day gets at most the login button. The
                            // subscriber actions stay hidden from the initial reset.
                            actionsContainer.setVisibility(View.VISIBLE);
                            if (mContext.getResources().getBoolean(R.bool.has_login_system)) {
                                loginButtonContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Off match day, the live and subscriber actions are hidden and the
                        // match-centre button is removed, while login may still appear for
                        // logged-out users.
                        Log.d(TAG, "NOT MATCH DAY!");
                        actionsContainer.setVisibility(View.VISIBLE);
                        subscriberActionsContainer.setVisibility(View.GONE);
                        matchCentreButton.setVisibility(View.GONE);
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                            loginButtonContainer.setVisibility(View.GONE);  // Hide login
                            actionsSplitter.setVisibility(View.GONE);  // Hide splitter
                            buyTicketsButtonContainer.setVisibility(View.GONE);  // Hide buy tickets
                        } else {
                            if (mContext.getResources().getBoolean(R.bool.has_login_system)) {
                                loginButtonContainer.setVisibility(View.VISIBLE);
                            }
                            buyTicketsButtonContainer.setVisibility(View.GONE); // Hide buy tickets button
                            actionsSplitter.setVisibility(View.GONE); // Hide splitter
                        }
                    }
                }
            }
        }


        /**
         * Splits the time left to kick-off into days, hours, minutes and seconds, then either runs
         * a one-second countdown or treats the match as started.
         */
        private void showCountdownContainer(Fixture fixture) {
            Log.d("AGG_FEAT", "showCountdownContainer");
            // Take the time of the kickoff and minus off the current time
            long timeUntilStart = fixture.getKickOffUTCTimestamp() - System.currentTimeMillis();
            // Each step takes whole units and keeps the remainder. For 90,061,000 ms: 1 day leaves
            // 3,661,000, then 1 hour leaves 61,000, then 1 minute leaves 1,000, then 1 second.
            long remaining = timeUntilStart;
            daysUntil = remaining / (24 * 60 * 60 * 1000);
            remaining = remaining - daysUntil * (24 * 60 * 60 * 1000);

            hoursUntil = remaining / (60 * 60 * 1000);
            remaining = remaining - hoursUntil * (60 * 60 * 1000);

            minutesUntil = remaining / (60 * 1000);
            remaining = remaining - minutesUntil * (60 * 1000);

            secondsUntil = remaining / (1000);

            // Zero or negative time means kick-off has passed, and the else branch runs instead of
            // a countdown.
            if (timeUntilStart > 0) {
                countdownContainer.setVisibility(View.VISIBLE);
                // Run the countdown timer, stopping any previous one
                if (countDownTimer != null) {
                    // Without cancelling, a rebound or reattached card would run two timers
                    // writing to the same text views.
                    countDownTimer.cancel();
                }
                // The timer counts down from the remaining time with a 1000 ms interval and is
                // started at once. The fields are updated on each tick, but the live buttons are
                // not reconsidered until setScreenActions runs again.
                countDownTimer = new CountDownTimer(timeUntilStart, 1000) {
                    @Override
                    public void onTick(long time) {
                        // Ticks repeat the split with the time the timer reports as left, so the
                        // fields follow the countdown.
                        daysUntil = time / (24 * 60 * 60 * 1000);
                        time = time - daysUntil * (24 * 60 * 60 * 1000);

                        hoursUntil = time / (60 * 60 * 1000);
                        time = time - hoursUntil * (60 * 60 * 1000);

                        minutesUntil = time / (60 * 1000);
                        time = time - minutesUntil * (60 * 1000);

                        secondsUntil = time / (1000);
                        // Each unit is zero-padded to two digits, so 5 shows as 05. Days above 99
                        // show in full.
                        String days = String.format("%02d", daysUntil);
                        countdownTimerDays.setText(days);
                        String hours = String.format("%02d", hoursUntil);
                        countdownTimerHours.setText(hours);
                        String minutes = String.format("%02d", minutesUntil);
                        countdownTimerMinutes.setText(minutes);
                        String seconds = String.format("%02d", secondsUntil);
                        countdownTimerSeconds.setText(seconds);
                    }

                    @Override
                    public void onFinish() {
                        // Only hides the countdown when it ends. The score and actions change only
                        // on the next bind.
                        countdownContainer.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                // Already started, hide the container
                daysUntil = 0;
                // The zeros make the hours-and-minutes condition of the live checks true for a
                // PreMatch fixture whose kick-off has passed.
                hoursUntil = 0;
                minutesUntil = 0;
                secondsUntil = 0;
                countdownContainer.setVisibility(View.GONE);
                // Reports the start even though the period is still PreMatch.
                mCallback.FeaturedMatchStarted(fixture);

            }
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - -

        private void showPackages() {
            // Packages appear only when the resource flag allows it. Otherwise a logged-in user
            // without entitlements sees no subscriber option.
            if (mContext.getResources().getBoolean(R.bool.match_centre_show_packages)) {
                packagesContainer.setVisibility(View.VISIBLE);
                packagesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.FeaturedMatchPackages();
                    }
                });
            }
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - -
        private void activateLiveVideoAndAudio(final Fixture fixture) {
            // Present the options to watch or  listen to the match
            subscriberActionsContainer.setVisibility(View.VISIBLE);
            // Shows both watch and listen, each with its own lead time before kick-off.
            subscriberActionsSplitter.setVisibility(View.VISIBLE);
            watchLiveButtonContainer.setVisibility(View.VISIBLE); // video
            listenLiveButtonContainer.setVisibility(View.VISIBLE); // audio
            // Enable Watch live 30 minutes before kick off, once started, or when forced
            if ((hoursUntil == 0 && minutesUntil <= 30) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
                // Days are not part of the check. With 20 minutes to go, hours 0 and minutes 20
                // pass this 30-minute check but fail the 15-minute one for listen.
                watchLiveButton.setEnabled(true);
                watchLiveButton.setAlpha(1f);
                watchLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.FeaturedMatchWatch(fixture);
                    }
                });
            } else {
                // The dimmed button stays tappable and shows the not-yet-live toast instead of
                // starting playback.
                watchLiveButton.setAlpha(0.3f);
                watchLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Enable Listen live 15 minutes before kick off, once started, or when forced
            if ((hoursUntil == 0 && minutesUntil <= 15) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
                // Tapping reports the fixture through FeaturedMatchListen, unlike the audio-only
                // path, which broadcasts instead.
                listenLiveButton.setEnabled(true);
                listenLiveButton.setAlpha(1f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.FeaturedMatchListen(fixture);
                    }
                });
            } else {
                listenLiveButton.setAlpha(0.3f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - -

        private void activateLiveAudio(final Fixture fixture) {
            // Present the option to listen to the match
            subscriberActionsContainer.setVisibility(View.VISIBLE);
            // Hides the watch button and its splitter so only listen appears.
            watchLiveButtonContainer.setVisibility(View.GONE); // video
            subscriberActionsSplitter.setVisibility(View.GONE); // Adding around watch live button which is gone
            listenLiveButtonContainer.setVisibility(View.VISIBLE); // audio
            // Enable Listen live 15 minutes before kick off, once started, or when forced
            if ((hoursUntil == 0 && minutesUntil <= 15) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
                // Uses the same 15-minute, started or forced rule as the listen button in
                // activateLiveVideoAndAudio.
                listenLiveButton.setEnabled(true);
                listenLiveButton.setAlpha(1f);
                // Ask the live audio player to start via a local broadcast
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fixture goes into the local broadcast's extra, so Fixture must be
                        // Parcelable or Serializable for this putExtra overload. Only receivers
                        // registered for this action in the same process receive it.
                        Intent audioIntent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                        audioIntent.putExtra("FIXTURE_DATA", fixture);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(audioIntent);

                    }
                });
            } else {
                listenLiveButton.setAlpha(0.3f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
