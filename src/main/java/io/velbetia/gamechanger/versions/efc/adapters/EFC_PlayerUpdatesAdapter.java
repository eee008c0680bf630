/*
 * Shows a mixed list of news articles, videos and empty placeholder rows in a RecyclerView. Each
 * add method appends one entry to a shared list and records that entry's index in the position set
 * for its kind. getItemViewType finds the position in those sets to choose a layout, and
 * onBindViewHolder casts the entry back to its model to fill the matching holder. Entries are only
 * ever appended, so every recorded index stays equal to its list position. Taps on news and video
 * rows are passed to the ClickListener given at construction.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.VideoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_PlayerUpdatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PlayerUpdatesAdapter";

    private Context mContext;
    private ClickListener mCallback;

    /**
     * Holds News objects, BrivoLixVideoData objects or null for empty rows; an entry's index here
     * is its adapter position.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each add writes the new last index into exactly one of these sets, so a position belongs to
     * one kind only; for example addNews, addVideo, addEmpty leave news {0}, video {1} and empty
     * {2}.
     */
    private TreeSet<Integer> TYPE_NEWS_SET = new TreeSet();
    private TreeSet<Integer> TYPE_VIDEO_SET = new TreeSet();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet();

    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder to pick
     * the layout.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_EMPTY = 2;

    public EFC_PlayerUpdatesAdapter(Context mContext, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    public void addNews(News news) {
        mData.add(news);
        // After the add, size() - 1 is the index of the entry just appended.
        TYPE_NEWS_SET.add(mData.size() - 1);
        // Refreshes every row rather than announcing a single insert, so all visible rows are
        // rebound.
        notifyDataSetChanged();
    }

    public void addVideo(BrivoLixVideoData video) {
        mData.add(video);
        TYPE_VIDEO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmpty() {
        // A null entry is stored so the placeholder still takes up a position; its holder has no
        // bind step and never reads it.
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch(viewType) {
            // The parent supplies layout params, but attachToRoot is false because RecyclerView
            // attaches the view itself.
            case TYPE_NEWS: return new NewsViewHolder(inflater.inflate(R.layout.efc_player_update_news, parent, false));
            case TYPE_VIDEO: return new VideoViewHolder(inflater.inflate(R.layout.efc_player_update_video, parent, false));
            case TYPE_EMPTY: return new EmptyViewHolder(inflater.inflate(R.layout.efc_player_update_empty, parent, false));
            default: return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type, so empty holders match no case and are left
        // as inflated.
        switch(holder.getItemViewType()) {
            case TYPE_NEWS: ((NewsViewHolder)holder).bind((News)mData.get(position)); break;
            case TYPE_VIDEO: ((VideoViewHolder)holder).bind((BrivoLixVideoData)mData.get(position)); break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Sets are checked in the order news, video, empty, and a position in none of them gives
        // -1.
        if (TYPE_NEWS_SET.contains(position)) return TYPE_NEWS;
        else if (TYPE_VIDEO_SET.contains(position)) return TYPE_VIDEO;
        else if (TYPE_EMPTY_SET.contains(position)) return TYPE_EMPTY;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        View view, membershipIndicator;
        AppCompatImageView image, icon;
        AppCompatTextView duration, date, title, category;

        public VideoViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            date = itemView.findViewById(R.id.video_item_date);
            title = itemView.findViewById(R.id.video_item_title);
            category = itemView.findViewById(R.id.video_item_category);
            membershipIndicator = itemView.findViewById(R.id.membership_indicator);
        }

        /**
         * Fills the title, duration, date, category, lock or play icon and thumbnail from the
         * video's metadata, then sets the click target.
         */
        public void bind(BrivoLixVideoData video) {
            title.setText(video.getMetaData().getTitle());

            // Without a duration the text is cleared, so a recycled holder does not display the
            // previous video's duration.
            if (video.getMetaData().getVideoDuration() != null) {
                duration.setText(DateUtil.formatDuration(video.getMetaData().getVideoDuration().intValue()));
            } else {
                duration.setText("");
            }

            date.setText(DateUtil.formatVideoDate(mContext, video.getPublicationData().getReleaseFrom(), null));

            // The category is hidden when there is no section name and made visible again when a
            // recycled holder gets a video that has one.
            if (video.getSectionName() != null) {
                category.setText(video.getSectionName());
                category.setVisibility(View.VISIBLE);
            } else category.setVisibility(View.GONE);

            // padlock when the user isn't entitled to watch the video
            if (VideoUtil.checkVideoEntitlements(mContext, video, null)) {
                icon.setImageResource(R.drawable.ic_video_play);
            } else {
                icon.setImageResource(R.drawable.icon_padlock);
            }

            Glide.with(mContext).load(video.getMediaData().getThumbnailUrl() + "/width/600").into(image);

            // The listener is replaced on every bind, so a recycled row reports the video it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onVideoClicked(video);
                }
            });
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView date, category, title;
        ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            image = itemView.findViewById(R.id.news_item_image);
            date = itemView.findViewById(R.id.news_item_date);
            category = itemView.findViewById(R.id.news_item_category);
            title = itemView.findViewById(R.id.news_item_title);
        }

        public void bind(News item) {
            title.setText(item.getPostTitle());
            date.setText(DateUtil.formatNewsDate(item.getPublishedDateTime()));
            category.setText(item.getNewsCategory());

            // url stays null without an image key, yet Glide is still called, so the new request
            // replaces any earlier one on this recycled view.
            String url = null;

            if (item.getImageData() != null && item.getImageData().getKey() != null) {
                url = GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageData().getKey();
            }

            Glide.with(mContext).load(url).fitCenter().into(image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image view goes with the item so the receiver can use it as the view for
                    // the transition.
                    mCallback.onNewsItemClicked(image, item);
                }
            });
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the host; one method for each clickable row kind.
     */
    public interface ClickListener {
        void onNewsItemClicked(View transitionView, News item);
        void onVideoClicked(BrivoLixVideoData video);
    }
}
