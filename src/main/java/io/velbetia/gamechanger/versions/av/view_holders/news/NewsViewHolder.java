/*
 * Binds a News item into a reusable row: title, formatted publish date and category text, a
 * Glide-loaded image, and a click that passes the item to the adapter's ClickListener. The
 * constructor looks up the four views once, and bind can then run many times as the row is reused
 * for other items.
 */
package io.velbetia.gamechanger.versions.av.view_holders.news;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_NewsAdapter;

/**
 * Binds one news row; the image view is only loaded when the item carries an image key, otherwise
 * it is cleared.
 */
public class NewsViewHolder extends RecyclerView.ViewHolder {

    Context mContext;

    View view;
    AV_NewsAdapter.ClickListener mCallback;

    AppCompatImageView image;
    AppCompatTextView date;
    AppCompatTextView category;
    AppCompatTextView title;

    public NewsViewHolder(@NonNull Context context, @NonNull View v, AV_NewsAdapter.ClickListener callback) {
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        image = v.findViewById(R.id.news_item_image);
        date = v.findViewById(R.id.news_item_date);
        category = v.findViewById(R.id.news_item_category);
        title = v.findViewById(R.id.news_item_title);
    }

    public void bind(final News item) {
        // A null item leaves every view and the click listener as the previous bind set them.
        if(item != null) {
            title.setText(item.getPostTitle());
            date.setText(DateUtil.formatNewsDateV2(item.getPublishedDateTime()));
            category.setText(item.getNewsCategory());

            // The is_tablet boolean resource picks both the image variant and the URL form. A
            // tablet URL appends the key straight after IMAGE_HANDLER_URL, while a phone URL puts
            // the "/480x270/" segment between IMAGE_HANDLER_URL and the image data key.
            boolean isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
            if(item.getImageByScreenSize(isTablet) != null && item.getImageByScreenSize(isTablet).getKey() != null) {
                String imageUrl = isTablet ? GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageByScreenSize(isTablet).getKey()
                        : GcApiUrlsJvm.IMAGE_HANDLER_URL + "/480x270/" + item.getImageData().getKey();
                Glide.with(mContext)
                        .load(imageUrl)
                        .centerCrop()
                        .into(image);
            } else {
                // Clearing the target cancels any pending load and drops the image left by the
                // item this reused row showed before.
                Glide.with(mContext).clear(image);
            }

            view.setOnClickListener(view1 -> {
                mCallback.onNewsItemClicked(item);
            });
        }
    }

}
