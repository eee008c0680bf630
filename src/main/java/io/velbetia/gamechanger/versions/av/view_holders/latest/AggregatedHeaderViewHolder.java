/*
 * Holds the header row of the feed list, whose view-all button reports each tap to the shared
 * callback as a news view-all request.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;

public class AggregatedHeaderViewHolder extends RecyclerView.ViewHolder {

	private static final String TAG = "AggregatedHeader";
	
	Context mContext;
	AppCompatButton viewAllButton;
	AV_LatestAdapter.ClickListener mCallback;
	View view;

	public AggregatedHeaderViewHolder(Context context, View view, AV_LatestAdapter.ClickListener callback) {
		super(view);
		mContext = context;
		mCallback = callback;
		this.view = view;
		viewAllButton = view.findViewById(R.id.agg_header_view_all);
		// The listener is set once in the constructor rather than on bind, and it reads mCallback
		// at the moment of the tap.
		viewAllButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallback.onNewsViewAll();
			}
		});
	}
	
}
