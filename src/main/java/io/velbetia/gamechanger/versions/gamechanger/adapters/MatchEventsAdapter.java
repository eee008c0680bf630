/*
 * Shows a team's match events, one row per TeamEvent, with the player's display name, an icon
 * chosen by event type and a bracketed minute. The list given to the constructor is used as passed
 * and may be null, which shows no rows. Every row uses the same layout and holder type.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.TeamEvent;

import java.util.List;

public class MatchEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MatchEventsAdapter";
    private Context mContext;
    /**
     * Kept by reference as passed in; getItemCount treats null as zero rows.
     */
    private List<TeamEvent> mData;

    public MatchEventsAdapter(Context context, List<TeamEvent> events) {
        mContext = context;
        mData = events;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        view = inflater.inflate(R.layout.match_centre_event_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        else
            return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView name, time;
        AppCompatImageView icon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.match_event_name);
            icon = itemView.findViewById(R.id.match_event_icon);
            time = itemView.findViewById(R.id.match_event_time);
        }

        public void bind(TeamEvent event) {
            // Uses the known name when it is non-empty; otherwise it joins the first name and
            // surname with a space.
            String displayName = (event.getKnownName().length() > 0) ? event.getKnownName() : event.getFirstName() + " " + event.getSurname();
            name.setText(displayName);
            String timeString, type;
            // The time value is preferred, and the minute value is used only when time is null.
            // Either way the text opens with a bracket and ends with a minute mark, e.g. 45 gives
            // "(45'".
            if (event.getTime() != null) {
                timeString = "(" + event.getTime() + "'";
            } else {
                timeString = "(" + event.getMin() + "'";
            }

            type = event.getType();

            // Type strings must match exactly; any other type sets no icon and adds no suffix.
            switch (type) {
                case "Yellow":
                    icon.setImageResource(R.drawable.yellow_card);
                    break;

                case "StraightRed":
                    icon.setImageResource(R.drawable.red_card);
                    break;

                case "SecondYellow":
                    icon.setImageResource(R.drawable.two_yellows);
                    break;

                case "Goal":
                    icon.setImageResource(R.drawable.goal_white);
                    break;

                case "Substitution":
                    icon.setImageResource(R.drawable.substitution);
                    break;

                // Penalty and own-goal events reuse the goal icon and add a suffix inside the
                // bracket, e.g. a penalty at 30 gives "(30' P)".
                case "Penalty":
                    timeString += " P";
                    icon.setImageResource(R.drawable.goal_white);
                    break;

                case "Own":
                    timeString += " OG";
                    icon.setImageResource(R.drawable.goal_white);
                    break;
            }

            // The bracket is closed after the switch so the penalty and own-goal suffixes land
            // inside it.
            timeString += ")";
            time.setText(timeString);
        }
    }
}
