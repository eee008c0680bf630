/*
 * Binds a caller-supplied list of stream video records to RecyclerView rows, either in a
 * horizontal layout capped at ten rows or in a full vertical list. onCreateViewHolder picks the
 * row layout from the horizontal flag. onBindViewHolder hands the item at each position to
 * ItemViewHolder.bind, which fills the title, duration, date, section label, a play or padlock
 * icon and a thumbnail, then routes row taps to the ClickListener given at construction. The list
 * is kept by reference, so a caller that changes it must notify this adapter for the rows to
 * follow.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.VideoUtil;

import java.util.List;

public class EFC_VideoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the data item of the tapped row; apart from a debug log, forwarding to this
     * listener is all a tap does.
     */
    public interface ClickListener {
        public void VideoClicked(BrivoLixVideoData pItem);
    }

    /**
     * Read by position, so its order decides what each row shows; with the horizontal flag only
     * the first ten entries are ever bound.
     */
    private List<BrivoLixVideoData> mData;
    private ClickListener mCallback;
    /**
     * Used for date formatting, the entitlement check and Glide image loads in every bind.
     */
    private Context mContext;

    private final static String TAG = "VideoCategoryAdapter";

    private final static int HORIZONTAL_MAX = 10;
    /**
     * Fixed at construction; it selects both the row layout and the ten-row cap.
     */
    private boolean isHorizontalList;

    public EFC_VideoCategoryAdapter(Context pContext, List<BrivoLixVideoData> pData, ClickListener pCallback, boolean isHorizontal) {
        mContext = pContext;
        mCallback = pCallback;
        mData = pData;
        isHorizontalList = isHorizontal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; both layouts must
        // supply every id that ItemViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isHorizontalList ? R.layout.efc_video_item_horizontal : R.layout.efc_video_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        //Horizontal lists only show the latest 10 videos
        if(isHorizontalList){
            // Keeps the first positions only: 14 items give 10, 10 give 10, 7 give 7.
            return mData.size()>=HORIZONTAL_MAX ? HORIZONTAL_MAX : mData.size();
        }else{
            // A null list counts as an empty vertical list.
            if(mData!=null) {
                return mData.size();
            }
            return 0;
        }
    }

    /**
     * Caches the row's child views once so bind only sets content; as an inner class it reads the
     * adapter's context and callback.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatImageView image;
        AppCompatImageView icon;
        AppCompatTextView title;
        AppCompatTextView date;
        AppCompatTextView duration;
        AppCompatTextView category;
        View membershipIndicator;

        public ItemViewHolder(View itemView) {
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
         * Every view is given a value on every branch because RecyclerView reuses holders, and
         * anything left unset would still show the previous item's data.
         */
        public void bind(final BrivoLixVideoData item) {
            title.setText(item.getMetaData().getTitle());
            // Duration is optional; when it is null the text is cleared.
            if(item.getMetaData().getVideoDuration()!=null) {
                duration.setText(DateUtil.formatDuration(item.getMetaData().getVideoDuration().intValue()));
            }else{
                duration.setText("");
            }
            date.setText(DateUtil.formatVideoDate(mContext, item.getPublicationData().getReleaseFrom(),null));
            if(item.getSectionName()!=null) {
                category.setText(item.getSectionName());
                category.setVisibility(View.VISIBLE);
            }else{
                // Hidden here; shown again above when a later item has a section.
                category.setVisibility(View.GONE);
            }

            //Show the Correct Play Button Icon
            boolean videoUnlocked = VideoUtil.checkVideoEntitlements(mContext, item,null);
            // Entitlement is checked at bind time, so a membership change is reflected only once
            // the row is rebound.
            if(videoUnlocked){
                icon.setImageResource(R.drawable.ic_video_play);
            }else{
                icon.setImageResource(R.drawable.icon_padlock);
            }
            // The fixed path /width/600 is appended to the thumbnail URL, so a base URL U is
            // loaded as U/width/600.
            String imageUrl = item.getMediaData().getThumbnailUrl() + "/width/600";
            Glide.with(mContext).load(imageUrl).into(image);
            // A new listener replaces the old one on each bind, so a recycled row reports the item
            // it shows now; videoUnlocked is only logged, and the callback fires for locked and
            // unlocked videos alike.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Video Unlocked = "+ videoUnlocked);
                    mCallback.VideoClicked(item);
                }
            });
        }
    }
}
