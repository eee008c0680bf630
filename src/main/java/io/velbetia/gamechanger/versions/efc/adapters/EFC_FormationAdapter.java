/*
 * Displays a team formation as a vertical list of rows, where each row is one list of TeamPlayer
 * appended through addRow. addRow records the new row's position in TYPE_ROW_SET so that
 * getItemViewType can map the position to TYPE_ROW. Each row's holder hosts a nested RecyclerView
 * whose grid has one column per player in that row. That grid is backed by an
 * EFC_FormationRowAdapter, which shares this adapter's context and squad list for player lookups.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_FormationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "FormationAdapter";

	private static final int TYPE_ROW = 0;

	/**
	 * Entries are stored as plain Objects, but every entry here comes from addRow and is a
	 * List<TeamPlayer>, which onBindViewHolder casts back.
	 */
	private List<Object> mData = new ArrayList<>();
	/**
	 * Nothing is ever removed and only addRow appends, so every index of mData is in this set.
	 */
	private TreeSet<Integer> TYPE_ROW_SET = new TreeSet<>();

	/**
	 * The squad list is handed unchanged to each row adapter, which matches players against it by
	 * ID.
	 */
	private List<Player> squadList;
	private Context mContext;

	public EFC_FormationAdapter(Context context, List<Player> squadList){

		this.mContext = context;
		this.squadList = squadList;

	}

	/**
	 * The new row's index is mData.size()-1 after the add, so the third row added gets position 2.
	 * Each call rebinds the whole list, and a null list throws at the log call.
	 */
	public void addRow(List<TeamPlayer> players){

		Log.d(TAG, "Adding row to formation - " +players.size() );

		mData.add(players);
		TYPE_ROW_SET.add(mData.size()-1);
		notifyDataSetChanged();

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType){

			case TYPE_ROW:
				View row = inflater.inflate(R.layout.lineup_formation_row, parent, false);
				holder = new ItemViewHolder(row);
				break;

			default:
				holder = null;
				break;

		}

		return holder;

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		Log.d(TAG, "onBindViewHolder: " + position);

		if (holder.getItemViewType() == TYPE_ROW) {
			((ItemViewHolder)holder).bind((List<TeamPlayer>) mData.get(position));
		}

	}

	@Override
	public int getItemViewType(int position) {

		// A position missing from the set yields -1, and onCreateViewHolder answers that type with
		// a null holder.
		if(TYPE_ROW_SET.contains(position)){
			return TYPE_ROW;
		}

		return -1;

	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		private View view;

		RecyclerView rowRecycler;

		public ItemViewHolder(View view) {
			super(view);
			this.view = view;

			rowRecycler = view.findViewById(R.id.lineup_formation_row_recycler);

		}

		public void bind(List<TeamPlayer> players){

			// The span count equals the row size, so a row of four players gets four equal columns
			// on one line. A row must hold at least one player, because GridLayoutManager rejects
			// a span count of 0.
			rowRecycler.setLayoutManager(new GridLayoutManager(mContext, players.size()));
			// A fresh row adapter is built on every bind, so a recycled holder always shows the
			// players of the row it is now bound to.
			EFC_FormationRowAdapter adapter = new EFC_FormationRowAdapter(mContext, players, squadList);
			// Turning off nested scrolling keeps the inner grid from taking scroll gestures away
			// from the outer formation list.
			rowRecycler.setNestedScrollingEnabled(false);
			rowRecycler.setAdapter(adapter);

		}

	}
}
