/*
 * Shows YouTube items in RecyclerView rows, either in a horizontal layout capped at ten rows or in
 * a vertical list. The adapter owns its list, which starts empty. Callers fill it one item at a
 * time through addItem, and each call refreshes the whole list. Each bound row shows the snippet
 * title, the publish date formatted by DateUtil.formatNewsDate and the high thumbnail loaded with
 * Glide, and taps go to the ClickListener given at construction.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.youtube.YoutubeItem;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EFC_YoutubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        public void VideoClicked(YoutubeItem pItem);
    }

    /**
     * Owned by the adapter and changed only through addItem.
     */
    private List<YoutubeItem> mData;
    private ClickListener mCallback;
    private Context mContext;

    private final static String TAG = "YoutubeAdapter";

    private final static int HORIZONTAL_MAX = 10;
    private boolean isHorizontalList;

    public EFC_YoutubeAdapter(Context pContext, ClickListener pCallback, boolean isHorizontal) {
        mContext = pContext;
        mCallback = pCallback;
        // Created here, so getItemCount and addItem always work on a non-null list.
        mData = new ArrayList<>();
        isHorizontalList = isHorizontal;
    }

    /**
     * Appends in arrival order and redraws every row; with the horizontal flag, items past the
     * tenth are stored but not shown, e.g. the 11th call raises the size to 11 while getItemCount
     * stays 10.
     */
    public void addItem(YoutubeItem item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate((isHorizontalList ? R.layout.efc_video_youtube_item_horizontal : R.layout.efc_video_youtube_item), parent, false);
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
            // Same cap as the other adapter: the smaller of the list size and ten.
            return mData.size()>=HORIZONTAL_MAX ? HORIZONTAL_MAX : mData.size();
        }else{
            if(mData!=null) {
                return mData.size();
            }
            return 0;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatImageView image;
        AppCompatImageView icon;
        AppCompatTextView title;
        AppCompatTextView date;
        AppCompatTextView duration;

        /**
         * Looks up ids from the youtube item layouts, so both horizontal and vertical layouts must
         * define them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            image = itemView.findViewById(R.id.video_youtube_item_image);
            icon = itemView.findViewById(R.id.video_youtube_item_icon);
            date = itemView.findViewById(R.id.video_youtube_item_date);
            title = itemView.findViewById(R.id.video_youtube_item_title);
        }

        public void bind(final YoutubeItem item) {

            title.setText(item.getSnippet().getTitle());

            date.setText(DateUtil.formatNewsDate(item.getContentDetails().getVideoPublishedAt()));

            // Each link from item to snippet to thumbnails to high is dereferenced directly, so
            // every one must be non-null.
            String imageUrl = item.getSnippet().getThumbnails().getHigh().getUrl();

            Glide.with(mContext).load(imageUrl).into(image);
            // Replaced on each bind so that a recycled row reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.VideoClicked(item);
                }
            });
        }
    }
}
