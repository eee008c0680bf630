/*
 * Binds a horizontal, snapping row of featured news inside the outer list. Each bind makes a fresh
 * featured adapter and layout manager and adds every item in list order; a null list leaves the
 * row as it was. Taps on featured cards come back here and are passed on to the outer callback as
 * news clicks.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestFeaturedAdapter;

import java.util.List;

public class FeaturedScrollerViewHolder extends RecyclerView.ViewHolder implements AV_LatestFeaturedAdapter.ClickListener {

	Context mContext;
	View view;
	RecyclerView recycler;
	AV_LatestAdapter.ClickListener mCallback;
	
	public FeaturedScrollerViewHolder(Context context,View view, AV_LatestAdapter.ClickListener callback) {
		super(view);
		mContext = context;
		mCallback = callback;
		this.view = view;
		recycler = view.findViewById(R.id.featured_recycler);

	}
	
	public void bind (List<News> featuredList) {
		if(featuredList != null) {
			AV_LatestFeaturedAdapter fAdapter = new AV_LatestFeaturedAdapter(mContext, this);
			
			SnapHelper snapHelper = new LinearSnapHelper();
			// Removed first because attaching a snap helper throws when a fling listener is
			// already set, as it is on a rebind.
			recycler.setOnFlingListener(null);
			snapHelper.attachToRecyclerView(recycler);
			
			recycler.setAdapter(fAdapter);
			recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			for(News item : featuredList) {
				fAdapter.addFeaturedItem(item);
			}
		}
	}

	@Override
	public void onFeaturedItemClicked(View view, News news) {
		// This relies on a non-null callback having been given to the constructor.
		mCallback.onNewsItemClicked(view, news);
	}
}
