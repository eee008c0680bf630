/*
 * Builds a lineup screen from four kinds of entries appended in call order: a Fixture header,
 * title strings, TeamPlayer items and empty-section markers. Each add method appends one entry to
 * mData and records its index in the matching TreeSet, which getItemViewType uses to pick a
 * layout. Item rows match the TeamPlayer to a squad Player by ID for the photo and click callback.
 * They also gather goals, bookings and substitutions into MatchEvent objects, shown in a
 * horizontal nested RecyclerView through LineupEventsAdapter.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.MatchEvent;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Booking;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.Goal;
import io.velbetia.gamechanger.models.match_centre.Substitution;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.versions.gamechanger.adapters.LineupEventsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_LineupFormationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "LineupsAdapter";

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_TITLE = 1;
	private static final int TYPE_ITEM = 2;
	private static final int TYPE_EMPTY = 3;

	/**
	 * Entries are of mixed types: Fixture, String, TeamPlayer, or a Boolean placeholder. The view
	 * type comes from the index sets, not from instanceof checks.
	 */
	private List<Object> mData = new ArrayList<>();
	/**
	 * Each add method records exactly the index it just filled, so every position belongs to
	 * exactly one of the four sets.
	 */
	private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
	private TreeSet<Integer> TYPE_TITLE_SET = new TreeSet<>();
	private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
	private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();

	private List<Player> squadList;
	private Context mContext;
	/**
	 * The callback is called directly on every item click, so it must not be null.
	 */
	private LineupListener mCallback;

	public interface LineupListener{
		void onPlayerClick(Player player);
	}

	public EFC_LineupFormationAdapter(Context context, List<Player> squad, LineupListener callback){

		this.mContext = context;
		this.squadList = squad;
		this.mCallback = callback;

	}

	/**
	 * For example, addHeader, then addTitle("Starting XI"), then two addItem calls gives position
	 * 0 as the header, 1 as the title, and 2 and 3 as items.
	 */
	public void addHeader(Fixture fixture){
		mData.add(fixture);
		TYPE_HEADER_SET.add(mData.size()-1);
		notifyDataSetChanged();
	}

	public void addTitle(String title){
		mData.add(title);
		TYPE_TITLE_SET.add(mData.size()-1);
		notifyDataSetChanged();
	}

	public void addItem(TeamPlayer item){
		mData.add(item);
		TYPE_ITEM_SET.add(mData.size()-1);
		notifyDataSetChanged();
	}

	/**
	 * The false value only occupies a position and is never read back.
	 */
	public void addEmptySection(){
		mData.add(false);
		TYPE_EMPTY_SET.add(mData.size()-1);
		notifyDataSetChanged();
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType){

			case TYPE_TITLE:
				View title = inflater.inflate(R.layout.lineups_title, parent, false);
				holder = new TitleViewHolder(title);
				break;
			case TYPE_ITEM:
				View item = inflater.inflate(R.layout.lineups_item, parent, false);
				holder = new ItemViewHolder(item);
				break;
			case TYPE_EMPTY:
				View empty = inflater.inflate(R.layout.lineups_empty, parent, false);
				holder = new EmptyViewHolder(empty);
				break;
			case TYPE_HEADER:
				// The header binds no data, like the empty section.
				View header = inflater.inflate(R.layout.lineups_header, parent, false);
				holder = new EmptyViewHolder(header);
				break;
			default:
				holder = null;
				break;

		}

		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		// Header and empty holders match no case here, so they keep their inflated layout without
		// binding data.
		switch (holder.getItemViewType()){

			case TYPE_TITLE:
				((TitleViewHolder)holder).bind((String) mData.get(position));
				break;
			case TYPE_ITEM:
				((ItemViewHolder)holder).bind((TeamPlayer) mData.get(position));
				break;
			case TYPE_EMPTY:
				EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
				break;

		}

	}

	@Override
	public int getItemViewType(int position) {

		// The order of these checks does not matter, because a position is never in two sets. -1
		// comes back only for a position that was never recorded.
		if(TYPE_HEADER_SET.contains(position)){
			return TYPE_HEADER;
		}

		if(TYPE_TITLE_SET.contains(position)){
			return TYPE_TITLE;
		}

		if(TYPE_ITEM_SET.contains(position)){
			return TYPE_ITEM;
		}

		if(TYPE_EMPTY_SET.contains(position)){
			return TYPE_EMPTY;
		}

		return -1;

	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public class TitleViewHolder extends RecyclerView.ViewHolder {

		AppCompatTextView title;

		public TitleViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.lineup_title_text);
		}

		public void bind(String titleText){
			title.setText(titleText);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		AppCompatTextView name;

		View view;
		FrameLayout imageFrame;
		CircleImageView image;
		RecyclerView eventRecycler;



		public ItemViewHolder(View view) {
			super(view);

			this.view = view;
			imageFrame = view.findViewById(R.id.lineups_item_image_frame);
			image = view.findViewById(R.id.lineups_item_image);
			name = view.findViewById(R.id.lineups_item_name);
			eventRecycler = view.findViewById(R.id.lineup_item_events);
		}

		public void bind(TeamPlayer teamPlayer){

			Player player = findPlayerInList(teamPlayer.getPlayerID());

			// The frame background and any pending Glide load are reset first. This way a recycled
			// holder does not keep the previous player's circle or photo when this player has no
			// image.
			imageFrame.setBackgroundResource(0);
			Glide.with(mContext).clear(image);
			if(player != null){
				if(player.getPlayerProfileData() != null){
					// The circle background is set only in the same branch that starts an image
					// load, so players without a photo get a plain frame.
					if(player.getPlayerProfileData().getSquadImageKey() != null){
						imageFrame.setBackground(mContext.getDrawable(R.drawable.circle_background));
						Glide.with(mContext)
							.load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerHeadshotKey())
							.fitCenter()
							.placeholder(R.drawable.lineup_placeholder)
							.into(image);
					}
				}
			}

			String displayName;

			// If the known name is null or empty, the first name and surname are joined. For
			// example, shirt number 9 with first name "Ann" and surname "Lee" gives "9 Ann Lee".
			if(teamPlayer.getKnownName() != null && !teamPlayer.getKnownName().isEmpty()){
				displayName = teamPlayer.getKnownName();
			} else {
				displayName = teamPlayer.getFirstName() + " " + teamPlayer.getSurname();
			}

			name.setText(teamPlayer.getShirtNumber() + " " + displayName);

			// Events are appended as goals, then bookings, then substitutions, with no sorting by
			// time.
			List<MatchEvent> eventList = new ArrayList<>();

			if(teamPlayer.getGoals() != null){
				for (Goal goal : teamPlayer.getGoals()){
					// The goal's type string becomes the event type, and the scorer's surname is
					// the event name.
					eventList.add(new MatchEvent(goal.getType(), teamPlayer.getSurname(), goal.getTime()));
				}
			}

			if(teamPlayer.getBookings() != null){
				for(Booking booking : teamPlayer.getBookings()){
					eventList.add(new MatchEvent(booking.getCardType(), teamPlayer.getSurname(), booking.getTime()));
				}
			}

			if(teamPlayer.getSubstitution() != null){
				for(Substitution substitution : teamPlayer.getSubstitution()){

					String substitutedName;

					// getSubOnKnownName must not be null. An empty known name falls back to the
					// substitute's surname.
					if(substitution.getSubOnKnownName().length() > 0){
						substitutedName = substitution.getSubOnKnownName();
					} else {
						substitutedName = substitution.getSubOnSurname();
					}

					// The name stored is the player who came on, paired with the substitution
					// time.
					eventList.add(new MatchEvent("Substitution", substitutedName, substitution.getTime()));
				}
			}

			// The events strip is hidden when the player has no events. Otherwise a new adapter is
			// attached on each bind, so recycled rows show only this player's events.
			if(eventList.size() > 0) {
				eventRecycler.setVisibility(View.VISIBLE);
				eventRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
				LineupEventsAdapter adapter = new LineupEventsAdapter(mContext, eventList);
				eventRecycler.setAdapter(adapter);
			} else {
				eventRecycler.setVisibility(View.GONE);
			}

			// The listener is replaced on each bind. It passes the matched squad Player, which is
			// null when no squad entry has this ID.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.onPlayerClick(player);
				}
			});

		}

		/**
		 * Returns the first squad player whose ID equals playerID, or null when the squad is null
		 * or has no match.
		 */
		private Player findPlayerInList(String playerID){

			Log.d(TAG, "findPlayerInList");

			if(squadList != null){
				Log.d(TAG, "squadList ! null");
				for(Player player : squadList){

					if(player.getPlayerID().equals(playerID)){
						Log.d(TAG, "Found player in list! - " + player.getSurname());
						return player;
					}

				}

			}

			return null;

		}

	}

	/**
	 * Holds no views of its own. It is used for both empty sections and the header, since neither
	 * binds any data.
	 */
	public class EmptyViewHolder extends RecyclerView.ViewHolder {

		public EmptyViewHolder(View view) {
			super(view);
		}
	}

}
