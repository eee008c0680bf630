/*
 * Fills one featured news card with the title, the formatted publish date, an image chosen for
 * phone or tablet, and a video badge. bind does nothing for a null item; otherwise it sets every
 * view, so a recycled card keeps nothing from its last item. Taps report the card image and the
 * item to the featured adapter's callback.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestFeaturedAdapter;

public class FeaturedNewsItemViewHolder extends RecyclerView.ViewHolder {

	private Context mContext;
	private AppCompatImageView image, videoIcon;
	private AppCompatTextView date, title;
	private View view;
	private AV_LatestFeaturedAdapter.ClickListener mCallback;
	
	public FeaturedNewsItemViewHolder(Context context, View view, AV_LatestFeaturedAdapter.ClickListener callback) {
		super(view);
		mContext = context;
		mCallback = callback;
		this.view = view;

		image = view.findViewById(R.id.featured_news_item_image);
		videoIcon = view.findViewById(R.id.featured_news_item_video_icon);
		date = view.findViewById(R.id.featured_news_item_date);
		title = view.findViewById(R.id.featured_news_item_title);
	}
	
	public void bind (News newsItem) {
		if(newsItem != null) {
			title.setText(newsItem.getPostTitle());
			date.setText(DateUtil.formatNewsDateV2(newsItem.getPublishedDateTime()));
			boolean isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
			// The image is loaded only when both the image and its key exist. Otherwise the
			// image view is cleared.
			if (newsItem.getImageByScreenSize(isTablet) != null && newsItem.getImageByScreenSize(isTablet).getKey() != null) {
				// The key is added after a fixed path segment; for example, key abc loads
				// IMAGE_HANDLER_URL + "321x495/abc".
				Glide.with(mContext)
						.load(GcApiUrlsJvm.IMAGE_HANDLER_URL + "321x495/" + newsItem.getImageByScreenSize(isTablet).getKey())
						.fitCenter()
						.into(image);
			} else {
				// Clearing matters on recycled cards, or the image of the last item bound would
				// stay on screen.
				Glide.with(mContext).clear(image);
			}
			
			// Only the exact value "video" shows the badge; null or any other value hides it, and
			// GONE also frees its space.
			if(newsItem.getPostIcon() != null && newsItem.getPostIcon().equals("video")) {
				videoIcon.setVisibility(View.VISIBLE);
			} else {
				videoIcon.setVisibility(View.GONE);
			}
			
			// A new listener replaces the old one on each bind, so a recycled card reports its
			// current item.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.onFeaturedItemClicked(image, newsItem);
				}
			});
		}
	}

}
