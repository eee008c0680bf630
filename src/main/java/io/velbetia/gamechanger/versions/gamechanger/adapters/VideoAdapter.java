/*
 * Builds a vertical video list by appending rows one at a time. addHeader stores a title String,
 * addItem stores a video and addEmptySection stores a null, and each records its new index in the
 * matching position set. getItemViewType looks a position up in the header set, then the empty
 * set, and treats every other position as a video. onCreateViewHolder and onBindViewHolder then
 * inflate and fill the row by that type, and video taps go to the VideoListListener.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Video list of headers, videos and an empty placeholder, with types tracked by position sets, so
 * rows must only be appended.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIDEO_ITEM = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_HEADER = 2;

    private Context mContext;
    private VideoListListener mCallback;
    private CurrentCustomerSession currentCustomerSession;

    /**
     * Holds a String, video data or null in display order. The object at a position is cast
     * according to the type its position set gives, so the list and the sets must always agree.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * For addHeader("Latest"), addItem(v), addEmptySection() in that order, mData is ["Latest", v,
     * null] and the sets are {1} for videos, {2} for empty rows and {0} for headers.
     */
    private TreeSet<Integer> TYPE_VIDEO_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();

    public VideoAdapter(Context context, VideoListListener callback, CurrentCustomerSession currentCustomerSession) {
        mContext = context;
        mCallback = callback;
        this.currentCustomerSession = currentCustomerSession;
    }

    public void addItem(BrivoLixVideoData brivoLixVideoData) {
        mData.add(brivoLixVideoData);
        TYPE_VIDEO_ITEM_SET.add(mData.size() - 1);
        // Each append redraws the whole list rather than notifying one inserted row.
        notifyDataSetChanged();
    }

    public void addHeader(String title) {
        mData.add(title);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // The null is only a placeholder; the empty row's type comes from TYPE_EMPTY_SET, not from
        // the value.
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(layoutInflater.inflate(R.layout.video_header, parent, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(layoutInflater.inflate(R.layout.video_empty_category, parent, false));
            default:
                return new VideoItemViewHolder(layoutInflater.inflate(R.layout.video_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows fall through: their layout is shown as inflated and needs no data.
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO_ITEM:
                ((VideoItemViewHolder) holder).bind((BrivoLixVideoData) mData.get(position));
                break;
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).title.setText((String) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header is checked before empty. The video set is never looked up, because video is the
        // default type.
        if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        }
        return TYPE_VIDEO_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VideoItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title, duration, date, category;
        AppCompatImageView image;

        public VideoItemViewHolder(@NonNull View itemView) {
            super(itemView);
            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            date = itemView.findViewById(R.id.video_item_date);
            title = itemView.findViewById(R.id.video_item_title);
            category = itemView.findViewById(R.id.video_item_category);
        }

        /**
         * The duration text is set only when the metadata has a duration. The category view is
         * hidden when the video has no section name.
         */
        public void bind(BrivoLixVideoData video) {
            title.setText(video.getMetaData().getTitle());
            if (video.getMetaData().getVideoDuration() != null)
                duration.setText(DateUtil.formatDuration(video.getMetaData().getVideoDuration()));
            date.setText(DateUtil.formatVideoDate(mContext, video.getPublicationData().getReleaseFrom(), null));
            if (video.getSectionName() != null) {
                category.setText(video.getSectionName());
                category.setVisibility(View.VISIBLE);
            } else
                category.setVisibility(View.GONE);
            // Glide loads the thumbnail into the image view asynchronously and ties the request to
            // mContext. The width segment is appended to the thumbnail URL as the media data gives
            // it.
            Glide.with(mContext).load(video.getMediaData().getThumbnailUrl() + "/width/600").into(image);
            // The click listener is replaced on each bind, so a recycled row reports the video it
            // now shows, along with the tapped row view.
            itemView.setOnClickListener(v -> mCallback.onVideoItemClicked(v, video));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView title;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.video_header_title);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Within this adapter only onVideoItemClicked is called.
     */
    public interface VideoListListener {
        void onVideoItemClicked(View view, BrivoLixVideoData video);

        void onVideoSectionViewAll(VideoSection section);

        void SponsorClicked(String url);
    }
}
