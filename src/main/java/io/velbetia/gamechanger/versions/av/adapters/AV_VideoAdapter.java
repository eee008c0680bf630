/*
 * Lists video cards in a RecyclerView, with optional placeholder rows for an empty category.
 * addVideoItem and addEmptySection append to mData and record the new index in one of two
 * TreeSets. getItemViewType maps a position back to its row kind, onCreateViewHolder inflates the
 * matching layout, and only video rows are bound. The dark and horizontal flags are fixed at
 * construction: dark picks the card layout, and horizontal gives cards a fixed size. Taps go to
 * the ClickListener with the tapped video.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIDEO_ITEM = 0;
    public static final int TYPE_EMPTY = 1;


    private static final String TAG = "av_VideoAdapter";
    private Context mContext;
    private ClickListener mCallback;
    private CurrentCustomerSession currentCustomerSession;


    /**
     * Video rows hold BrivoLixVideoData and empty rows hold null, which is why empty rows are
     * never bound.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * With the two-argument constructor these defaults apply, giving vertical dark cards.
     */
    private boolean horizontal = false;
    private boolean dark = true;
    /**
     * Positions of each row kind; a position in neither set yields -1 from getItemViewType.
     */
    private TreeSet<Integer> TYPE_VIDEO_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();

    public AV_VideoAdapter(Context context, ClickListener callback){
        mContext = context;
        mCallback = callback;
    }
    public AV_VideoAdapter(Context context, ClickListener callback, boolean isHorizontal, boolean isThemeDark){
        mContext = context;
        mCallback = callback;
        horizontal = isHorizontal;
        dark = isThemeDark;
    }

    public void addVideoItem(BrivoLixVideoData brivoLixVideoData) {
        mData.add(brivoLixVideoData);
        TYPE_VIDEO_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }
    /**
     * The null placeholder takes up a position, so later videos count on past it; e.g. a video,
     * then an empty section, then a video puts the second video at position 2.
     */
    public void addEmptySection() {
        mData.add(null);
        TYPE_EMPTY_SET.add( mData.size() - 1 );
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_VIDEO_ITEM:
                // A dark theme uses av_video_item and a light one uses av_video_item_light; the
                // same holder binds both.
                view =  dark ? layoutInflater.inflate(R.layout.av_video_item, parent, false) : layoutInflater.inflate(R.layout.av_video_item_light, parent, false);
                return new VideoItemViewHolder(view);
            case TYPE_EMPTY:
                view = layoutInflater.inflate(R.layout.video_empty_category, parent, false);
                return new EmptyViewHolder(view);
        }
        // Any other code, including -1 for a position never recorded, gets null here.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows have nothing to bind, so only video rows reach a bind call.
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO_ITEM:
                ((VideoItemViewHolder) holder).bind((BrivoLixVideoData) mData.get(position) );
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(TYPE_VIDEO_ITEM_SET.contains(position)){
            return TYPE_VIDEO_ITEM;
        }
        else if(TYPE_EMPTY_SET.contains(position)){
            return TYPE_EMPTY;
        }
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VideoItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView title, duration, date, category;
        AppCompatImageView image, icon;
        CardView card;

        public VideoItemViewHolder(@NonNull View itemView) {
            super(itemView);
            view=itemView;
            card=view.findViewById(R.id.video_card);
            duration=view.findViewById(R.id.video_item_duration);
            image=view.findViewById(R.id.video_item_image);
            icon=view.findViewById(R.id.video_item_icon);
            date=view.findViewById(R.id.video_item_date);
            title=view.findViewById(R.id.video_item_title);
            category=view.findViewById(R.id.video_item_category);

        }

        public void bind(BrivoLixVideoData video){

            if(horizontal){
                // getDimension returns pixels as a float and the cast drops the fraction; e.g.
                // 180.75 px becomes 180.
                int width = (int) mContext.getResources().getDimension(R.dimen.av_video_horizontal_width);
                int height = (int) mContext.getResources().getDimension(R.dimen.av_video_horizontal_height);
                int margin = (int) mContext.getResources().getDimension(R.dimen.halve_padding);

                // Replaces the card's layout params with a fixed width and height, halve_padding
                // on the left and right, and no vertical margin.
                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(width, height );
                cardParams.setMargins(margin, 0, margin, 0);
                card.setLayoutParams(cardParams);

            }

            title.setText(video.getMetaData().getTitle());

            if(video.getMetaData().getVideoDuration()!=null)
                duration.setText(DateUtil.formatDuration(video.getMetaData().getVideoDuration()));

            // The release-from time goes through DateUtil with null as the third argument.
            date.setText(DateUtil.formatVideoDate(mContext, video.getPublicationData().getReleaseFrom(), null));

            // The category label is shown only when a section name exists; otherwise it is GONE
            // and takes no space.
            if(video.getSectionName() !=null) {
                category.setText(video.getSectionName());
                category.setVisibility(View.VISIBLE);
            }
            else
                category.setVisibility(View.GONE);

            // Asks Glide for the thumbnail at width 600 by appending "/width/600" to the thumbnail
            // URL.
            Glide.with(mContext).load(video.getMediaData().getThumbnailUrl() + "/width/600" ).into(image);


            // The listener is set again on every bind and captures this video, so a recycled
            // holder reports the video it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onVideoClicked(video);
                }
            });

        }
    }
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // empty item view for inflating

        }
    }



    /**
     * Receives the video whose card was tapped.
     */
    public interface ClickListener {
        void onVideoClicked(BrivoLixVideoData item );
    }
}
