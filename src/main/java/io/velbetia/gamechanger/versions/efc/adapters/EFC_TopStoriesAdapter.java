/*
 * Binds a list of news items to a RecyclerView, one inflated row per item, showing the title, the
 * formatted publish date, the category and an image loaded with Glide. The adapter keeps the
 * caller's list and a click listener. Each ItemViewHolder looks up its child views once, in its
 * constructor. Its bind method then fills those views for one position and sends taps on the row
 * to the listener, together with the row's image view and its news item. A null list yields zero
 * rows.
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
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.List;

public class EFC_TopStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TopStoriesAdapter";

    public interface ClickListener {
        void onNewsItemClicked(View view, News news);
    }
    /**
     * Called from every row's click handler, so it must be non-null before any row is tapped.
     */
    private ClickListener mCallback;
    private Context mContext;
    /**
     * Kept by reference and read on each getItemCount and bind call, so changes the caller makes
     * to this list show up only after the caller notifies the adapter.
     */
    private List<News> mData;


    public EFC_TopStoriesAdapter(Context context, List<News> data, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here because RecyclerView adds it itself. Passing
        // the parent still lets the layout's root take layout params from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.efc_latest_top_stories_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(mData.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached and mData.get is
        // never called on null.
        return mData != null ? mData.size() : 0;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;
        AppCompatTextView date;
        AppCompatTextView category;
        AppCompatTextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            image = itemView.findViewById(R.id.news_item_image);
            date = itemView.findViewById(R.id.news_item_date);
            category = itemView.findViewById(R.id.news_item_category);
            title = itemView.findViewById(R.id.news_item_title);
        }


        /**
         * Every view is overwritten on each call because holders are recycled between positions,
         * and a field left unset would keep the previous item's value.
         */
        public void bind(News item) {
            // Title
            title.setText(item.getPostTitle());

            // Date
            date.setText(DateUtil.formatNewsDate(item.getPublishedDateTime()));

            // Category/Tag name
            category.setText(item.getNewsCategory());

            // Image
            String imgPath = null;
            // The URL is built only when both the image data and its key are present, for example
            // IMAGE_HANDLER_URL followed by the key. Otherwise imgPath stays null, Glide loads a
            // null model, and the recycled image view shows the placeholder drawable instead of
            // the previous row's picture.
            if (item.getImageData() != null && item.getImageData().getKey() != null) {
                imgPath = GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageData().getKey();
                Log.d(TAG, imgPath);
            }

            // Glide
            Glide.with(mContext)
                .load(imgPath)
                .fitCenter()
                .placeholder(R.drawable.placeholder_gradient)
                .into(image)
            ;

            // Click
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the row's image view, not the clicked row view v,
                    // along with the news item bound at this time.
                    mCallback.onNewsItemClicked(image, item);
                }
            });
        }
    }
}
