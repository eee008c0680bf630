/*
 * Binds one row of a list to a nested grid that shows a mixed feed. Each bind builds a fresh
 * adapter, snap helper and grid layout, then sorts every item into that adapter by its content
 * type. Items with no content type are added as promos only when they carry a promo ID and are not
 * hidden in the app. Clicks from the nested adapter come back through the listener methods here
 * and are passed to the outer callback when one is set.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.AggregatedFeedItem;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.adapters.AV_AggregatedFeedAdapter;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;

import java.util.List;

public class AggregatedFeedViewHolder extends RecyclerView.ViewHolder implements AV_AggregatedFeedAdapter.AggregatedListener {

	private static final String TAG = "AggFeedVH";
	
	Context mContext;
	AV_LatestAdapter.ClickListener mCallback;
	AV_AggregatedFeedAdapter mAdapter;
	RecyclerView mRecyclerView;
	GridLayoutManager mGridLayoutManager;
	View view;

	public AggregatedFeedViewHolder(Context context, View view, AV_LatestAdapter.ClickListener callback) {
		super(view);
		mContext = context;
		mCallback = callback;
		this.view = view;
		mRecyclerView = view.findViewById(R.id.aggregated_recycler);
	}

	public void bind(List<AggregatedFeedItem> itemList) {
		if (itemList != null) {
			mAdapter = new AV_AggregatedFeedAdapter(mContext, this);

			SnapHelper snapHelper = new LinearSnapHelper();
			// The fling listener is cleared first because attachToRecyclerView throws when one is
			// already set, which is the case when this holder is bound a second time.
			mRecyclerView.setOnFlingListener(null);
			snapHelper.attachToRecyclerView(mRecyclerView);
			
			mRecyclerView.setAdapter(mAdapter);

			// Span count depends on device type and orientation
			int spanCount = 1;
			// Example: a phone gets 1 column, a tablet in portrait gets 2, and a tablet in
			// landscape gets 3.
			if(mContext.getResources().getBoolean(R.bool.is_tablet)) {
				spanCount = 2;
				int orientation = mContext.getResources().getConfiguration().orientation;
				if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
					spanCount = 3;
				}
			}
			Log.d(TAG, "COLUMSN - "+spanCount);
			mGridLayoutManager = new GridLayoutManager(mContext, spanCount);
			mRecyclerView.setLayoutManager(mGridLayoutManager);
			// Items are added only after the adapter and layout manager are in place, so they go
			// into the adapter the view already shows.
			addAggregatedDataToScreen(itemList);
		}
	}
	
	private void addAggregatedDataToScreen(List<AggregatedFeedItem> aggregatedFeedList) {
		for(AggregatedFeedItem item : aggregatedFeedList) {
			if(item.getContentType() != null) {
				Log.d(TAG, "Adding - "+item.getContentType());
				// Matching is exact and case sensitive; any other type is only logged and left out
				// of the grid.
				switch (item.getContentType()) {
					case "match":
						mAdapter.addMatch(item);
						break;
					case "streamVid":
						mAdapter.addStreamVid(item);
						break;
					case "news":
						mAdapter.addNews(item);
						break;
					case "instagramTemp":
						mAdapter.addInstagram(item);
						break;
					case "twitterTemp":
						mAdapter.addTwitter(item);
						break;
					default:
						Log.d(TAG, "UNHANDLED TYPE: "+item.getContentType());
				}
			} else if(item.getAgcPromoID() != null && !item.getHideInApp()) {
				// Reached only when the content type is null; the promo also needs an ID and must
				// not be hidden in the app, otherwise the item is skipped.
				mAdapter.addPromo(item);
			}
		}
	}

	@Override
	public void onNewsItemClicked(View view, News news) {
		// With no callback the click is dropped; each forwarding method below follows the same
		// rule.
		if (mCallback != null) {
			mCallback.onNewsItemClicked(view, news);
		}
	}

	@Override
	public void onVideoItemClicked(String videoId) {
		if (mCallback != null) {
			mCallback.onVideoItemClicked(videoId);
		}
	}

	@Override
	public void onPromoItemClicked(AggregatedFeedItem aggregatedFeedItem) {
		if(mCallback != null) {
			mCallback.onPromoItemClicked(aggregatedFeedItem);
		}
	}

	@Override
	public void SponsorClicked(String url) {

	}

	@Override
	public void onMatchItemClicked(Fixture fixture) {
		if(mCallback != null) {
			mCallback.onMatchItemClicked(fixture);
		}
	}

	@Override
	public void onSocialClicked(String socialId) {
		if(mCallback != null) {
			mCallback.onSocialClicked(socialId);
		}
	}

}
