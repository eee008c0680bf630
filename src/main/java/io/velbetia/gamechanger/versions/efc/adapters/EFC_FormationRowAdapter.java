/*
 * Renders the players of one formation row as grid cells. Each cell shows a photo, shirt number,
 * name, card icon and goal count for one TeamPlayer. The photo is found by matching the player's
 * ID against the squad list and then loading one of that squad player's image keys with Glide from
 * IMAGE_HANDLER_URL. Booking and goal data come straight from the TeamPlayer.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Booking;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;

import java.util.List;

public class EFC_FormationRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "FormationRowAdapter";

	/**
	 * The list may be null; getItemCount then reports 0, so onBindViewHolder is never reached.
	 */
	private List<TeamPlayer> mData;
	private List<Player> squadList;
	private Context mContext;
	private boolean darkTheme = false;

	public EFC_FormationRowAdapter(Context context, List<TeamPlayer> data, List<Player> squadList){

		this.mContext = context;
		this.mData = data;
		this.squadList = squadList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineup_formation_player, parent, false);
		return new ItemViewHolder(view);

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		((ItemViewHolder)holder).bind(mData.get(position));

	}

	@Override
	public int getItemCount() {
		if(mData != null){
			return mData.size();
		}
		return 0;
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		private View view;
		private CircleImageView pic;
		private AppCompatTextView number, name, goalCount;
		private AppCompatImageView card, goal;

		public ItemViewHolder(View view) {
			super(view);
			this.view = view;

			pic = view.findViewById(R.id.lineup_formation_item_pic);
			number = view.findViewById(R.id.lineup_formation_item_number);
			name = view.findViewById(R.id.lineup_formation_item_name);
			card = view.findViewById(R.id.lineup_formation_item_card);
			goal = view.findViewById(R.id.lineup_formation_item_goal);
			goalCount = view.findViewById(R.id.lineup_formation_item_goal_count);

		}

		public void bind(TeamPlayer player){

			// The squad lookup is a linear search by ID. It returns null when the squad is missing
			// or holds no match.
			Player squadPlayer = findPlayerInList(player.getPlayerID());

			// Image keys are tried in order: headshot, then squad image, then profile image, and
			// the first non-null one is loaded. When the player is not found or all three keys are
			// null, no load is started and pic is left as it is.
			if (squadPlayer != null && squadPlayer.getPlayerProfileData() != null){
				if (squadPlayer.getPlayerProfileData().getPlayerHeadshotKey() != null) {
					Glide.with(mContext)
						.load(GcApiUrlsJvm.IMAGE_HANDLER_URL + squadPlayer.getPlayerProfileData().getPlayerHeadshotKey())
						.fitCenter()
						.placeholder(R.drawable.squad_placeholder)
						.into(pic);
				} else if (squadPlayer.getPlayerProfileData().getSquadImageKey() != null) {
					Glide.with(mContext)
						.load(GcApiUrlsJvm.IMAGE_HANDLER_URL + squadPlayer.getPlayerProfileData().getSquadImageKey())
						.fitCenter()
						.placeholder(R.drawable.squad_placeholder)
						.into(pic);
				} else if (squadPlayer.getPlayerProfileData().getProfileImageKey() != null) {
					Glide.with(mContext)
						.load(GcApiUrlsJvm.IMAGE_HANDLER_URL + squadPlayer.getPlayerProfileData().getProfileImageKey())
						.fitCenter()
						.placeholder(R.drawable.squad_placeholder)
						.into(pic);
				}
			}

			// getKnownName must not be null here, since isEmpty is called on it directly. An empty
			// known name falls back to the surname.
			if(player.getKnownName().isEmpty()){
				name.setText(player.getSurname());
			} else {
				name.setText(player.getKnownName());
			}

			number.setText(player.getShirtNumber());

			// The first card booking found decides the icon
			if(player.getBookings() != null){
				// Bookings of any other card type are skipped and the search carries on. If no
				// booking matches, the card image is left unchanged.
				for (Booking booking : player.getBookings()){
					if(booking.getCardType().equals("SecondYellow")) {
						card.setImageResource(R.drawable.two_yellows);
						break;
					} else if(booking.getCardType().equals("StraightRed")){
						card.setImageResource(R.drawable.red_card);
						break;
					} else if(booking.getCardType().equals("Yellow")){
						card.setImageResource(R.drawable.yellow_card);
						break;
					}
				}
			} else {
				// Only a null booking list hides the icon. A non-null list never sets visibility.
				card.setVisibility(View.GONE);
			}

			// The count is the size of the goals list, so two goals show the entity followed by
			// "2". A non-null empty list still shows the goal icon, with a count of 0.
			if(player.getGoals() != null){
				goal.setVisibility(View.VISIBLE);
				goalCount.setText(Html.fromHtml("&#739;" + player.getGoals().size()));
			} else {
				goal.setVisibility(View.GONE);
				goalCount.setVisibility(View.GONE);
			}

		}

		/**
		 * Returns the first squad player whose ID equals playerID. Each squad entry must have a
		 * non-null ID, because equals is called on it.
		 */
		private Player findPlayerInList(String playerID){

			if(squadList != null){

				for(Player player : squadList){

					if(player.getPlayerID().equals(playerID)){
						return player;
					}

				}

			}

			return null;

		}

	}

}
