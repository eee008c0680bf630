/*
 * Row creation is the only override; everything else comes from EFC_LineupEventsAdapter, and the
 * constructor hands the context and list straight to it.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.MatchEvent;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_LineupEventsAdapter;

import java.util.List;

/**
 * The match events of one lineup player: the EFC adapter's rows, in this version's row layout.
 */
public class LineupEventsAdapter extends EFC_LineupEventsAdapter {

	public LineupEventsAdapter(Context context, List<MatchEvent> mData){
		super(context, mData);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineup_event_item, parent, false);
		return new ItemViewHolder(item);
	}
}
