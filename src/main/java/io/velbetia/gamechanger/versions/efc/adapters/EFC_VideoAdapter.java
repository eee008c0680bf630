/*
 * Builds one vertically scrolling screen from mixed sections: hero videos, single videos, single
 * YouTube items, horizontal category and YouTube carousels, and player lists. Each add method
 * appends one object to mData and records its new index in the TreeSet for its type.
 * getItemViewType finds the position in those sets, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the stored object to the type that holder expects. Carousel
 * holders build a nested horizontal RecyclerView with its own adapter and forward its clicks to
 * the one ClickListener given to the constructor. Rows appear in the order the add methods are
 * called.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.youtube.YoutubeItem;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.VideoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Each different type is stored in a different set
 * We first add the data to the mData list
 * and then we added the index to the correct set
 *
 * So if we call newAdapterInstance
 * then addHero (this adds the BrivoLix data to mData)
 * then we would add an index of 0 to our TYPE_HERO_SET
 * then we call addCategoryHorizontal
 * this adds the VideoSection
 * then we get the mData.size() = 2
 * we minus 1 and get the index of 1
 * then we add 1 to our TYPE*** set
 */
public class EFC_VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoAdapterV2";

    /**
     * The single listener for all rows. Hero, single-video and category carousel rows call
     * onVideoClicked, YouTube carousel rows call onYoutubeVideoClicked, single YouTube rows call
     * YoutubeItem, and favourite player rows call FavPlayerClicked.
     */
    public interface ClickListener {
        /**
         * BrivoLix
         */
        void onVideoClicked(BrivoLixVideoData video);
        /**
         * Fired by the view-all button of a category carousel, with the section that row was bound
         * to.
         */
        void onCategoryViewAll(VideoSection section);


        /**
         * Youtube
         */
        void onYoutubeVideoClicked(YoutubeItem video);
        /**
         * Fired by the view-all button of a YouTube carousel. It carries no argument, so every
         * YouTube carousel row triggers the same call.
         */
        void onYoutubeViewAll();

        /**
         * Called only by SingleYoutubeViewHolder, which keeps single YouTube taps apart from
         * carousel taps.
         */
        void YoutubeItem(YoutubeItem item);

        /**
         * Players
         */
        void FavPlayerClicked(Player player);
    }
    /**
     * Shared by all inner view holders and their nested adapters, which forward to it.
     */
    private ClickListener mCallback;
    /**
     * Used for Glide loads, resource dimensions, entitlement checks and as the context for each
     * nested adapter and layout manager.
     */
    private Context mContext;

    /**
     * These ids feed both switches and act as RecyclerView view types. Holders are pooled and
     * reused by type, so each value must stay distinct.
     */
    private static final int TYPE_HERO = 0;
    private static final int TYPE_CATEGORY_HORIZONTAL = 1;
    private static final int TYPE_YOUTUBE_HORIZONTAL = 2;
    private static final int TYPE_PLAYERS_HORIZONTAL = 3;
    private static final int TYPE_SINGLE_ITEM = 4;
    private static final int TYPE_SINGLE_YOUTUBE = 5;
    private static final int TYPE_FAV_PLAYERS = 6;


    /**
     * Holds mixed objects: video data, sections, single items or whole lists. An element's index
     * is its adapter position, and its runtime class must match the cast that its type set leads
     * to in onBindViewHolder.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each add method puts its new index into exactly one of these sets, so every position lies in
     * one set only. The sets are what tell two List<Player> rows apart.
     */
    private TreeSet<Integer> TYPE_HERO_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CATEGORY_HORIZONTAL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_YOUTUBE_HORIZONTAL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_PLAYERS_HORIZONTAL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SINGLE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SINGLE_YOUTUBE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FAV_PLAYERS_SET = new TreeSet<>();


    // customer session
    private CurrentCustomerSession currentCustomerSession;


    public EFC_VideoAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }


    /**
     * STREAM AMG
     */
    public void addHero(BrivoLixVideoData item) {
        // The index is read after the add, so it equals size - 1. Starting empty, addHero stores
        // index 0, and a following addCategoryHorizontal stores index 1 in the category set.
        mData.add(item);
        TYPE_HERO_SET.add(mData.size()-1);
        // Rebinds every row, not only the new one, so each add call rebuilds all nested carousel
        // adapters that are on screen.
        notifyDataSetChanged();
    }

    public void addCategoryHorizontal(VideoSection section) {
        Log.d(TAG, "addCategoryHorizontal");
        mData.add(section);
        TYPE_CATEGORY_HORIZONTAL_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * YOUTUBE
     */
    public void addYoutubeHorizontal(List<YoutubeItem> items) {
        // The whole list becomes one element, and so one row, rather than a row per video.
        mData.add(items);
        TYPE_YOUTUBE_HORIZONTAL_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * PLAYERS
     */
    public void addPlayersHorizontal(List<Player> items) {
        // Stores the same element class as addFavPlayers. Only the set it lands in decides which
        // holder and layout the row gets.
        mData.add(items);
        TYPE_PLAYERS_HORIZONTAL_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }


    /**
     * SINGLE VIDEO
     */
    public void addSingleItem(BrivoLixVideoData item) {
        mData.add(item);
        TYPE_SINGLE_ITEM_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addSingleYoutube(YoutubeItem item) {
        mData.add(item);
        TYPE_SINGLE_YOUTUBE_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Favourite Players
     */
    public void addFavPlayers(List<Player> items) {
        // Same storage as addPlayersHorizontal, but recorded in the favourite players set, so the
        // row is bound by FavPlayersViewHolder.
        mData.add(items);
        TYPE_FAV_PLAYERS_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case pairs a layout with the holder class whose constructor looks up that layout's
        // view ids. Changing one without the other breaks the findViewById lookups.
        switch (viewType) {
            case TYPE_HERO:
                View heroView = inflater.inflate(R.layout.efc_video_hero, parent, false);
                viewHolder = new HeroViewHolder(heroView);
                break;

            case TYPE_CATEGORY_HORIZONTAL:
                View categoryView = inflater.inflate(R.layout.efc_video_category_horizontal, parent, false);
                viewHolder = new CategoryHorizontalViewHolder(categoryView);
                break;

            case TYPE_YOUTUBE_HORIZONTAL:
                View youtubeView = inflater.inflate(R.layout.efc_video_youtube_horizontal, parent, false);
                viewHolder = new YoutubeHorizontalViewHolder(youtubeView);
                break;

            case TYPE_PLAYERS_HORIZONTAL:
                View playerView = inflater.inflate(R.layout.efc_video_players_horizontal, parent, false);
                viewHolder = new PlayerHorizontalViewHolder(playerView);
                break;

            case TYPE_SINGLE_ITEM:
                View singleItem = inflater.inflate(R.layout.efc_video_item, parent, false);
                viewHolder = new SingleItemViewHolder(singleItem);
                break;

            case TYPE_SINGLE_YOUTUBE:
                View singleYT = inflater.inflate(R.layout.efc_video_youtube_item, parent, false);
                viewHolder = new SingleYoutubeViewHolder(singleYT);
                break;

            case TYPE_FAV_PLAYERS:
                View favPlayers = inflater.inflate(R.layout.efc_video_fav_players, parent, false);
                viewHolder = new FavPlayersViewHolder(favPlayers);
                break;

            default:
                viewHolder = null;
        }
        return  viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's view type, which comes from getItemViewType for this
        // position. The cast then matches what the add method for that type stored. List casts are
        // unchecked, so a wrong element type fails only when the holder reads it.
        switch (holder.getItemViewType()) {
            case TYPE_HERO:
                ((HeroViewHolder) holder).bind((BrivoLixVideoData) mData.get(position));
                break;

            case TYPE_CATEGORY_HORIZONTAL:
                ((CategoryHorizontalViewHolder) holder).bind((VideoSection) mData.get(position));
                break;

            case TYPE_YOUTUBE_HORIZONTAL:
                ((YoutubeHorizontalViewHolder) holder).bind((List<YoutubeItem>) mData.get(position));
                break;

            case TYPE_PLAYERS_HORIZONTAL:
                ((PlayerHorizontalViewHolder) holder).bind((List<Player>) mData.get(position));
                break;

            case TYPE_SINGLE_ITEM:
                ((SingleItemViewHolder) holder).bind((BrivoLixVideoData) mData.get(position));
                break;

            case TYPE_SINGLE_YOUTUBE:
                ((SingleYoutubeViewHolder) holder).bind((YoutubeItem) mData.get(position));
                break;

            case TYPE_FAV_PLAYERS:
                ((FavPlayersViewHolder) holder).bind((List<Player>) mData.get(position));
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is recorded in a single set, the order of these checks does not
        // change the result. A position in no set returns -1.
        if (TYPE_HERO_SET.contains(position)) {
            return TYPE_HERO;
        }
        if (TYPE_CATEGORY_HORIZONTAL_SET.contains(position)) {
            return TYPE_CATEGORY_HORIZONTAL;
        }
        if (TYPE_YOUTUBE_HORIZONTAL_SET.contains(position)) {
            return TYPE_YOUTUBE_HORIZONTAL;
        }
        if (TYPE_PLAYERS_HORIZONTAL_SET.contains(position)) {
            return TYPE_PLAYERS_HORIZONTAL;
        }
        if (TYPE_SINGLE_ITEM_SET.contains(position)) {
            return TYPE_SINGLE_ITEM;
        }
        if (TYPE_SINGLE_YOUTUBE_SET.contains(position)) {
            return TYPE_SINGLE_YOUTUBE;
        }
        if (TYPE_FAV_PLAYERS_SET.contains(position)) {
            return TYPE_FAV_PLAYERS;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Stream AMG Hero
     */
    public class HeroViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView duration;
        AppCompatImageView icon;
        AppCompatTextView date;
        AppCompatTextView category;
        AppCompatTextView title;
        View membershipIndicator;

        public HeroViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            date = itemView.findViewById(R.id.video_item_date);
            title = itemView.findViewById(R.id.video_item_title);
            category = itemView.findViewById(R.id.video_item_category);
            membershipIndicator = itemView.findViewById(R.id.membership_indicator);
        }


        /**
         * Duration is set and category is hidden only in some branches, so these views depend on
         * the inflated layout's defaults. Contrast this with SingleItemViewHolder.bind, which sets
         * both in every case.
         */
        public void bind(BrivoLixVideoData item) {
            // Title
            title.setText(item.getMetaData().getTitle());

            // Duration
            if (item.getMetaData().getVideoDuration() != null)
                duration.setText(DateUtil.formatDuration(item.getMetaData().getVideoDuration().intValue()));

            // Date
            date.setText(DateUtil.formatVideoDate(mContext, item.getPublicationData().getReleaseFrom(), null));

            // Category/Tag name
            if (item.getSectionName() != null) {
                // The section name comes from the item itself, and
                // CategoryHorizontalViewHolder.bind stamps it onto items that arrive through a
                // section.
                category.setText(item.getSectionName());
            } else {
                category.setVisibility(View.GONE);
            }

            // Check if video unlocked
            boolean videoUnlocked = VideoUtil.checkVideoEntitlements(mContext, item, null);

            // check if locked and add icon
            if (videoUnlocked) {
                // VideoUtil.checkVideoEntitlements decides between the play icon and the padlock.
                // Either way the click still reaches onVideoClicked.
                icon.setImageResource(R.drawable.ic_video_play);
            } else {
                icon.setImageResource(R.drawable.icon_padlock);
            }

            // Image
            Glide.with(mContext)
                .load(item.getMediaData().getThumbnailUrl() + "/width/1200")
                .into(image)
            ;

            // Click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the item whether or not it is locked, so the listener must
                    // handle locked videos itself.
                    mCallback.onVideoClicked(item);
                }
            });
        }
    }


    /**
     * Stream AMG Single Item
     */
    public class SingleItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView duration;
        AppCompatImageView icon;
        AppCompatTextView date;
        AppCompatTextView category;
        AppCompatTextView title;
        View membershipIndicator;

        public SingleItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            date = itemView.findViewById(R.id.video_item_date);
            title = itemView.findViewById(R.id.video_item_title);
            category = itemView.findViewById(R.id.video_item_category);
            membershipIndicator = itemView.findViewById(R.id.membership_indicator);
        }


        /**
         * Same fields and layout ids as the hero row, but bound into a smaller item layout. The
         * thumbnail request appends "/width/600" instead of "/width/1200".
         */
        public void bind(BrivoLixVideoData item) {
            // Title
            title.setText(item.getMetaData().getTitle());

            // Duration
            if (item.getMetaData().getVideoDuration() != null)
                duration.setText(DateUtil.formatDuration(item.getMetaData().getVideoDuration().intValue()));
            else
                duration.setText("");

            // Date
            date.setText(DateUtil.formatVideoDate(mContext, item.getPublicationData().getReleaseFrom(), null));

            // Category/Tag name
            if (item.getSectionName() != null) {
                category.setText(item.getSectionName());
                // Both branches set duration text and category visibility, so a recycled holder
                // never keeps the previous item's duration or hidden category.
                category.setVisibility(View.VISIBLE);
            } else {
                category.setVisibility(View.GONE);
            }

            // Check if video unlocked
            boolean videoUnlocked = VideoUtil.checkVideoEntitlements(mContext, item, null);

            // check if locked and add icon
            if (videoUnlocked) {
                icon.setImageResource(R.drawable.ic_video_play);
            } else {
                icon.setImageResource(R.drawable.icon_padlock);
            }

            // Image
            Glide.with(mContext)
                .load(item.getMediaData().getThumbnailUrl() + "/width/600")
                .into(image)
            ;

            // Click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // videoUnlocked is captured when bind runs and is only logged here. The tap is
                    // forwarded either way.
                    Log.d(TAG, "Video Unlocked = " + videoUnlocked);
                    mCallback.onVideoClicked(item);
                }
            });
        }
    }


    /**
     * YouTube Single Item
     */
    public class SingleYoutubeViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView duration;
        AppCompatImageView icon;
        AppCompatTextView date;
        AppCompatTextView title;

        public SingleYoutubeViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            image = itemView.findViewById(R.id.video_youtube_item_image);
            icon = itemView.findViewById(R.id.video_youtube_item_icon);
            date = itemView.findViewById(R.id.video_youtube_item_date);
            title = itemView.findViewById(R.id.video_youtube_item_title);
        }


        public void bind(YoutubeItem item) {
            // Title
            title.setText(item.getSnippet().getTitle());

            // Date
            date.setText(DateUtil.formatNewsDate(item.getContentDetails().getVideoPublishedAt()));

            // Image
            if (item.getSnippet().getThumbnails().getHigh() != null) {
                // Loads the high thumbnail only when it exists. Otherwise clear drops any image
                // left in the recycled view from an earlier bind.
                Glide.with(mContext)
                    .load(item.getSnippet().getThumbnails().getHigh().getUrl())
                    .into(image)
                ;
            } else {
                Glide.with(mContext).clear(image);
            }

            // Click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single YouTube rows report through YoutubeItem, while carousel items report
                    // through onYoutubeVideoClicked.
                    mCallback.YoutubeItem(item);
                }
            });
        }
    }


    /**
     * BrivoLix - CATEGORY
     */
    public class CategoryHorizontalViewHolder extends RecyclerView.ViewHolder implements EFC_VideoCategoryAdapter.ClickListener {
        View view;
        RecyclerView recycler;
        AppCompatButton viewAll;
        AppCompatTextView title;

        public CategoryHorizontalViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            recycler = itemView.findViewById(R.id.video_category_recycler);
            viewAll = itemView.findViewById(R.id.video_category_view_all);
            title = itemView.findViewById(R.id.video_category_title);
        }


        /**
         * Runs on every bind and rebuilds the nested adapter each time, including after each
         * notifyDataSetChanged from the add methods.
         */
        public void bind(VideoSection videoSection) {
            Log.d(TAG, "ADDING VIDEO SECTION IN ADAPTER: " + videoSection.getName());
            // Title
            title.setText(videoSection.getName());

            // Modifies the section's own items so that each carries its section id and name. Later
            // onVideoClicked calls and any item rows show that section, as the category label does
            // in the single and hero binds.
            for (BrivoLixVideoData item : videoSection.getItemData()) {
                // set section id and name for each item
                item.setSectionID(videoSection.getId());
                item.setSectionName(videoSection.getName());
            }

            // A new nested adapter is built over the section's own list on each bind, and this
            // holder is its click listener.
            EFC_VideoCategoryAdapter mAdapter = new EFC_VideoCategoryAdapter(mContext, videoSection.getItemData(), this, true);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            // attachToRecyclerView throws if the RecyclerView already has a fling listener.
            // Clearing the one it just set lets a recycled holder attach a fresh LinearSnapHelper
            // on its next bind. Snapping then still happens when a scroll settles.
            recycler.setOnFlingListener(null);

            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            // View All
            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCategoryViewAll(videoSection);
                }
            });
        }


        /**
         * Nested category items report here, and the tap goes out through the same onVideoClicked
         * used by the hero and single rows.
         */
        @Override
        public void VideoClicked(BrivoLixVideoData video) {
            mCallback.onVideoClicked(video);
        }
    }


    /**
     * YOUTUBE
     */
    public class YoutubeHorizontalViewHolder extends RecyclerView.ViewHolder implements EFC_YoutubeAdapter.ClickListener {
        View view;
        RecyclerView recycler;
        AppCompatButton viewAll;

        public YoutubeHorizontalViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            recycler = itemView.findViewById(R.id.video_youtube_recycler);
            viewAll = itemView.findViewById(R.id.video_youtube_view_all);
        }


        public void bind(List<YoutubeItem> items) {
            // The nested adapter starts empty and is filled item by item below, after it is
            // already set on the recycler.
            EFC_YoutubeAdapter mAdapter = new EFC_YoutubeAdapter(mContext, this, true);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            // Same reason as the category carousel: without this, attaching a new snap helper on a
            // rebind would throw.
            recycler.setOnFlingListener(null);

            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            for (YoutubeItem item : items) {
                mAdapter.addItem(item);
            }

            // View All
            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onYoutubeViewAll();
                }
            });
        }


        /**
         * Carousel taps go out through onYoutubeVideoClicked, unlike single YouTube rows.
         */
        @Override
        public void VideoClicked(YoutubeItem video) {
            mCallback.onYoutubeVideoClicked(video);
        }
    }


    /**
     * PLAYERS
     */
    public class PlayerHorizontalViewHolder extends RecyclerView.ViewHolder {
        View view;

        public PlayerHorizontalViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

        }


        public void bind(List<Player> items) {

        }
    }


    /**
     * FAVOURITE PLAYERS
     */
    public class FavPlayersViewHolder extends RecyclerView.ViewHolder implements EFC_FavPlayersAdapter.ClickListener {
        View view;
        AppCompatTextView title;
        RecyclerView recycler;


        public FavPlayersViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            title = itemView.findViewById(R.id.latest_fav_players_title);
            recycler = itemView.findViewById(R.id.latest_fav_players_recycler);
        }


        /**
         * The nested adapter receives the player list directly, and this holder is its click
         * listener. Unlike the other carousels, no snap helper is attached.
         */
        public void bind(List<Player> items) {
            EFC_FavPlayersAdapter mAdapter = new EFC_FavPlayersAdapter(mContext, items, this, true);

            // Title
            title.setText("Favourite Player Video");
            title.setGravity(Gravity.LEFT);
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling the value a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.news_video_featured_header));

            recycler.setOnFlingListener(null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            // The float pixel dimension is truncated to an int. Only bottom padding is set, and
            // the other sides are forced to zero.
            int padding = (int) mContext.getResources().getDimension(R.dimen.double_padding);
            view.setPadding(0, 0, 0, padding);
        }


        /**
         * Forwards a tap from the nested favourite players adapter to the outer listener.
         */
        @Override
        public void FavPlayerClicked(Player player) {
            mCallback.FavPlayerClicked(player);
        }
    }
}
