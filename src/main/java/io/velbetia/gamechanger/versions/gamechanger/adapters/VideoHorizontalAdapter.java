/*
 * Shows the videos of one VideoSection as a horizontal row of cards, optionally capped at
 * maxItems. Every card uses the featured or the plain layout, chosen once for the whole adapter.
 * bind fills a card from the video's metadata, asks VideoUtil whether the session may play the
 * video to pick the icon, and loads the thumbnail with Glide.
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
import io.velbetia.gamechanger.utils.VideoUtil;

import java.util.List;

/**
 * Horizontal row of the videos of one section, as plain or featured cards; a tap goes to the
 * listener with the card's image view.
 */
public class VideoHorizontalAdapter extends RecyclerView.Adapter<VideoHorizontalAdapter.ViewHolder> {

    private final Context mContext;
    private final List<BrivoLixVideoData> mVideos;
    private final HorizTabListener mListener;
    private final boolean isFeatured;
    /**
     * The alternate colours are applied by the section row around this list.
     */
    private final boolean isAlternateColor;
    private final CurrentCustomerSession currentCustomerSession;
    /**
     * Cap on the cards shown; null shows the whole section.
     */
    private final Integer maxItems;

    public VideoHorizontalAdapter(Context context, VideoSection section, HorizTabListener listener, boolean isFeatured,
                                  boolean isAlternateColor, CurrentCustomerSession currentCustomerSession, Integer maxItems) {
        mContext = context;
        // The section's list is read once here. A null list gives a count of zero instead of
        // failing in getItemCount.
        mVideos = section.getItemData();
        mListener = listener;
        this.isFeatured = isFeatured;
        this.isAlternateColor = isAlternateColor;
        this.currentCustomerSession = currentCustomerSession;
        this.maxItems = maxItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // isFeatured is fixed for the adapter, so there is a single view type and holders can be
        // reused at any position. Both layouts must provide the view ids that ViewHolder looks up.
        View view = LayoutInflater.from(mContext).inflate(
                isFeatured ? R.layout.video_item_horizontal_featured : R.layout.video_item_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mVideos.get(position));
    }

    @Override
    public int getItemCount() {
        if (mVideos == null) return 0;
        // The count is the smaller of the cap and the list size. For example, 10 videos with
        // maxItems 4 give 4 cards, and with maxItems 12 give 10, so onBindViewHolder never reads
        // past the list.
        return maxItems == null ? mVideos.size() : Math.min(maxItems, mVideos.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image, icon;
        AppCompatTextView title, date, duration, category;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            title = itemView.findViewById(R.id.video_item_title);
            date = itemView.findViewById(R.id.video_item_date);
            duration = itemView.findViewById(R.id.video_item_duration);
            category = itemView.findViewById(R.id.video_item_category);
        }

        /**
         * Fills the same fields as VideoAdapter's video row, passes the duration as an int, and
         * adds the entitlement icon.
         */
        void bind(BrivoLixVideoData video) {
            title.setText(video.getMetaData().getTitle());
            if (video.getMetaData().getVideoDuration() != null)
                duration.setText(DateUtil.formatDuration(video.getMetaData().getVideoDuration().intValue()));
            date.setText(DateUtil.formatVideoDate(mContext, video.getPublicationData().getReleaseFrom(), null));
            if (video.getSectionName() != null) {
                category.setText(video.getSectionName());
                category.setVisibility(View.VISIBLE);
            } else
                category.setVisibility(View.GONE);

            // Play icon when the user may watch the video, a padlock otherwise.
            icon.setImageResource(VideoUtil.checkVideoEntitlements(mContext, video, currentCustomerSession)
                    ? R.drawable.ic_video_play : R.drawable.icon_padlock);
            // Glide ties the load to mContext and sets the image when the thumbnail arrives. The
            // width segment is appended to the URL as given.
            Glide.with(mContext).load(video.getMediaData().getThumbnailUrl() + "/width/600").into(image);
            // The listener is replaced on every bind, so a recycled card reports the video it now
            // shows.
            itemView.setOnClickListener(v -> mListener.onHorizontalItemClicked(image, video));
        }
    }

    /**
     * The adapter's only callback; every card tap calls it.
     */
    public interface HorizTabListener {
        void onHorizontalItemClicked(View v, BrivoLixVideoData video);
    }
}
