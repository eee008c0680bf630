/*
 * Shows a player's match events as small badges. For each MatchEvent, bind picks an icon and a
 * background tint from the event type string. It writes text only for substitutions, which show
 * the player's name, and penalties, which show "(P)". The theme's primary text colour is resolved
 * on every bind and applied as a colour filter to the two goal-style icons.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.MatchEvent;

import java.util.List;

public class EFC_LineupEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "LineupEventsV2Adapter";

	/**
	 * The event list may be null; getItemCount then returns 0.
	 */
	private List<MatchEvent> mData;
	private Context mContext;

	public EFC_LineupEventsAdapter(Context context, List<MatchEvent> mData){

		this.mContext = context;
		this.mData = mData;

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		View item = inflater.inflate(R.layout.efc_lineup_event_item, parent, false);
		return new ItemViewHolder(item);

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

		LinearLayout container;
		AppCompatImageView icon;
		AppCompatTextView min;

		public ItemViewHolder(View view) {
			super(view);

			container = view.findViewById(R.id.event_container);
			icon = view.findViewById(R.id.event_icon);
			min = view.findViewById(R.id.event_time);

		}

		public void bind(MatchEvent event){

			int color;

			// The attribute is resolved to a resource ID and then to a colour. The theme must
			// define primary_text_color as a colour resource reference, or getColor fails on a
			// zero ID.
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = mContext.getTheme();
			theme.resolveAttribute(R.attr.primary_text_color, typedValue, true);
			color = ContextCompat.getColor(mContext, typedValue.resourceId);

			// The text stays empty for cards and plain goals, so those badges show only their
			// icon.
			String minText = "";

			// A switch on a String throws NullPointerException for a null event type. Any unlisted
			// type matches no case, so the icon and tint are left as they were and the text is
			// cleared.
			switch (event.getEventType()){

				case "StraightRed":
					icon.setImageResource(R.drawable.red_card);
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_red_color));
					break;
				case "SecondYellow":
					icon.setImageResource(R.drawable.two_yellows);
					// A second yellow uses the red tint, since it results in a sending off, while
					// its icon stays two yellows.
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_red_color));
					break;
				case "Yellow":
					icon.setImageResource(R.drawable.yellow_card);
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_yellow_color));
					break;
				case "Substitution":
					// A substitution of "Smith" shows the text "Smith " next to the substitution
					// icon.
					minText = event.getPlayerName() + " ";
					icon.setImageResource(R.drawable.substitution);
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_sub_color));
					break;
				case "Goal":
					icon.setImageResource(R.drawable.goal_white);
					// Only Goal and Penalty set a colour filter. The other cases neither set it
					// nor clear it.
					icon.setColorFilter(color);
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_goal_color));
					break;
				case "Penalty":
					minText = "(P) ";
					icon.setImageResource(R.drawable.goal_white);
					icon.setColorFilter(color);
					container.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.lineup_event_goal_color));
					break;
			}

			min.setText(minText);

		}

	}

}
