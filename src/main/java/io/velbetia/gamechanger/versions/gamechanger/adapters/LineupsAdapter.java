/*
 * Builds one scrolling lineups list from rows appended in order: a fixture header, section titles,
 * player rows, empty placeholders and formation grids. Each add method appends its object to one
 * mixed list and records the new index in a per-type set. getItemViewType looks the position up in
 * those sets, and the create and bind methods choose a layout and holder from that type. Player
 * rows match a TeamPlayer against the squad list by id to get a headshot and the Player passed to
 * the click listener, and show goals, bookings and substitutions in a nested horizontal list.
 * Formation rows place the team's players by formation place through a nested formation adapter.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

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
import io.velbetia.gamechanger.constants.FormationEnum;
import io.velbetia.gamechanger.models.MatchEvent;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Booking;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.Goal;
import io.velbetia.gamechanger.models.match_centre.Substitution;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_FormationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LineupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LineupsAdapter";

    private Context mContext;
    /**
     * Holds rows in display order, and the element class varies by row: Fixture, String,
     * TeamPlayer, Boolean false or TeamDatum. onBindViewHolder casts each one back using the type
     * recorded for its index.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Full squad used to turn TeamPlayer ids into Player objects for headshots and clicks, and
     * handed to each formation adapter; when it is null, no player is ever found.
     */
    private List<Player> squadList;

    /**
     * Each set stores the mData indices of one row type. Rows are only appended, so each new index
     * lands in exactly one set; for example, addHeader then addTitle puts 0 in the header set and
     * 1 in the title set.
     */
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TITLE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FORMATION_SET = new TreeSet<>();

    /**
     * Type codes returned by getItemViewType and switched on when holders are created and bound.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_FORMATION = 4;

    private LineupListener mCallback;
    /**
     * Receives the squad Player matched to a tapped player row; this is null when the row's id was
     * not found in squadList.
     */
    public interface LineupListener {
        void onPlayerClick(Player player);
    }

    public LineupsAdapter(Context context, List<Player> squadList, LineupListener callback) {
        mContext = context;
        this.squadList = squadList;
        mCallback = callback;
    }

    /**
     * A Fixture header is stored and typed; its row binds no data, so onBindViewHolder skips it.
     */
    public void addHeader(Fixture fixture) {
        mData.add(fixture);
        // size minus one is the index just filled, which getItemViewType later maps back to the
        // header type.
        TYPE_HEADER_SET.add(mData.size()-1);
        // Each append refreshes the whole list rather than signalling a single inserted position.
        notifyDataSetChanged();
    }

    public void addTitle(String title) {
        mData.add(title);
        TYPE_TITLE_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addItem(TeamPlayer player) {
        mData.add(player);
        TYPE_ITEM_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // false is stored only to take up a position; the empty holder never reads it.
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addFormation(TeamDatum teamDatum) {
        mData.add(teamDatum);
        TYPE_FORMATION_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the sets in a fixed order and returns the code of the first set that holds the
        // position; a position in none of them gets -1.
        if (TYPE_HEADER_SET.contains(position))
            return TYPE_HEADER;
        else if (TYPE_TITLE_SET.contains(position))
            return TYPE_TITLE;
        else if (TYPE_ITEM_SET.contains(position))
            return TYPE_ITEM;
        else if (TYPE_EMPTY_SET.contains(position))
            return TYPE_EMPTY;
        else if (TYPE_FORMATION_SET.contains(position))
            return TYPE_FORMATION;
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Only header, title, item, empty and formation types get a holder; any other type falls
        // through to null.
        switch (viewType) {
            case TYPE_TITLE:
                view = inflater.inflate(R.layout.lineups_title, parent, false);
                return new TitleViewHolder(view);
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.lineups_item, parent, false);
                return new ItemViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.lineups_empty, parent, false);
                return new EmptyViewHolder(view);
            case TYPE_FORMATION:
                view = inflater.inflate(R.layout.lineups_formation, parent, false);
                return new FormationViewHolder(view);
            case TYPE_HEADER:
                // The header binds no data, like the empty section.
                view = inflater.inflate(R.layout.lineups_header, parent, false);
                return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own type keeps each cast in line with the holder built in
        // onCreateViewHolder, e.g. a title position holds a String and gets a TitleViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bind((String) mData.get(position));
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind((TeamPlayer) mData.get(position));
                break;
            // Empty rows show only their inflated layout.
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                break;
            case TYPE_FORMATION:
                FormationViewHolder formationViewHolder = (FormationViewHolder) holder;
                formationViewHolder.bind((TeamDatum) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.lineup_title_text);
        }

        public void bind(String text) {
            title.setText(text);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        FrameLayout imageFrame;
        CircleImageView image;
        AppCompatTextView name, number;
        RecyclerView eventRecycler;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            imageFrame = itemView.findViewById(R.id.lineups_item_image_frame);
            image = itemView.findViewById(R.id.lineups_item_image);
            name = itemView.findViewById(R.id.lineups_item_name);
            number = itemView.findViewById(R.id.lineups_item_number);
            eventRecycler = itemView.findViewById(R.id.lineup_item_events);
        }

        /**
         * Resolves the squad Player, sets the image, name and number, then rebuilds the event
         * strip from this player's goals, bookings and substitutions.
         */
        public void bind(TeamPlayer teamPlayer) {
            // This is null when squadList is null or has no player with this id; the row then gets
            // no headshot, and a click passes null.
            Player player = findPlayerInList(teamPlayer.getPlayerID());
            // Clears any circle background left from an earlier binding of this recycled holder
            // before deciding whether to set it again.
            imageFrame.setBackgroundResource(0);

            // The headshot and circle background are applied only when the squad entry and its
            // profile data exist and the squad image key is non-null.
            if (player != null && player.getPlayerProfileData() != null && player.getPlayerProfileData().getSquadImageKey() != null) {
                imageFrame.setBackground(mContext.getDrawable(R.drawable.circle_background));

                    // The URL is the image handler base followed by the headshot key; the
                    // placeholder drawable shows until the load completes.
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerHeadshotKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(image);
            }

            // Prefers a non-empty known name; otherwise it joins the first name and surname with
            // one space, e.g. first name "Ann" and surname "Lee" give "Ann Lee".
            String displayName = (teamPlayer.getKnownName() != null && !teamPlayer.getKnownName().isEmpty()) ? teamPlayer.getKnownName() : teamPlayer.getFirstName() + " " + teamPlayer.getSurname();
            number.setText(teamPlayer.getShirtNumber());
            name.setText(displayName);

            // Setup events

            List<MatchEvent> events = new ArrayList<>();
            // Events are gathered as goals, then bookings, then substitutions, so the strip shows
            // them in that grouping and not sorted by time. Goal and booking events carry this row
            // player's surname.
            if (teamPlayer.getGoals() != null) {
                for (Goal goal : teamPlayer.getGoals()) {
                    events.add(new MatchEvent(goal.getType(), teamPlayer.getSurname(), goal.getTime()));
                }
            }

            if (teamPlayer.getBookings() != null) {
                for (Booking booking : teamPlayer.getBookings()) {
                    events.add(new MatchEvent(booking.getCardType(), teamPlayer.getSurname(), booking.getTime()));
                }
            }

            // Each substitution event uses the literal type "Substitution" and names the incoming
            // player, not this row's player.
            if (teamPlayer.getSubstitution() != null) {
                for (Substitution substitution : teamPlayer.getSubstitution()) {
                    // getSubOnKnownName() is checked for null, like the known-name check above.
                    String subName = (substitution.getSubOnKnownName() != null && substitution.getSubOnKnownName().length() > 0) ? substitution.getSubOnKnownName() : substitution.getSubOnFirstName() + " " + substitution.getSubOnSurname();
                    events.add(new MatchEvent("Substitution", subName, substitution.getTime()));
                }
            }

            // The nested list gets a new horizontal layout manager and adapter on every bind. With
            // no events it is set to GONE, so it takes no space in the row.
            if (events.size() > 0) {
                eventRecycler.setVisibility(View.VISIBLE);
                eventRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                LineupEventsAdapter eventsAdapter = new LineupEventsAdapter(mContext, events);
                eventRecycler.setAdapter(eventsAdapter);
            } else {
                eventRecycler.setVisibility(View.GONE);
            }

            // The listener captures the Player resolved above, and each rebind replaces the
            // listener set by the previous binding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPlayerClick(player);
                }
            });
        }

        /**
         * Scans squadList in order and returns the first player whose id equals the given one, so
         * with duplicate ids the earlier entry wins; returns null when there is no list or no
         * match.
         */
        private Player findPlayerInList(String playerId) {
            if (squadList != null) {
                for (Player player : squadList) {
                    if (player.getPlayerID().equals(playerId)) {
                        return player;
                    }
                }
            }
            return null;
        }
    }

    public class FormationViewHolder extends RecyclerView.ViewHolder {
        View view;
        RecyclerView formationRecycler;

        public FormationViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;

            formationRecycler = itemView.findViewById(R.id.lineup_formation_recycler);
        }

        public void bind(TeamDatum teamDatum) {
            // The team's formation value selects an enum whose place grid holds formation-place
            // strings, arranged as rows of columns.
            FormationEnum formationEnum = FormationEnum.getFormation(teamDatum.getFormation());
            String[][] formationPlaces = formationEnum.getFormationPlaces();
            List<TeamPlayer> teamPlayers = teamDatum.getTeamPlayers();

            formationRecycler.setLayoutManager(new LinearLayoutManager(mContext));

            formationRecycler.setNestedScrollingEnabled(false);

            // A new formation adapter is built and filled on each bind before it is attached, so
            // the grid shows only this TeamDatum.
            EFC_FormationAdapter formationAdapter = new EFC_FormationAdapter(mContext, squadList);
            for (int row = formationPlaces.length-1; row >= 0; row--) {    // This reverses row order
                // With a three-row grid the adapter receives rows 2, 1, 0, and a row of places {a,
                // b, c} is added as c, b, a.
                List<TeamPlayer> players = new ArrayList<>();
                for (int col = formationPlaces[row].length-1; col >= 0; col--) {    // This key line reverses col order
                    Log.d(TAG, "Place col:" + col);
                    TeamPlayer player = findPlayerInList(formationPlaces[row][col], teamPlayers);
                    // Places with no matching team player are skipped, so a row can hold fewer
                    // players than it has places, or none at all.
                    if (player != null) {
                        players.add(player);
                    }
                }
                formationAdapter.addRow(players);
            }
            formationRecycler.setAdapter(formationAdapter);
        }

        /**
         * Returns the first team player whose formation place equals the given place string, or
         * null if none does. teamPlayers is iterated directly, so it must be non-null.
         */
        private TeamPlayer findPlayerInList(String place, List<TeamPlayer> players) {
            for (TeamPlayer player : players) {
                if (player.getFormationPlace().equals(place)) {
                    Log.d(TAG, "Found player for formation place " + place + " = " + player.getSurname());
                    return player;
                }
            }
            return null;
        }
    }

    /**
     * Holder with no bound views, used for both empty sections and the header layout.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
