/*
 * Feeds a RecyclerView that shows a match lineup built from a mixed list of a fixture header,
 * title strings, team players, empty markers and team formations. Each add method appends one
 * object to mData and records its index in the set for its view type; getItemViewType finds the
 * position in those sets, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the stored object back to the type it was added as. Player rows look up the full Player in
 * the squad list by ID for the photo and the click callback, and they show a nested horizontal
 * list of goals, bookings and substitutions. Formation rows walk the formation's grid of places
 * and pass rows of players to a nested formation adapter.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_LineupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "LineupsAdapter";

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_TITLE = 1;
    private final static int TYPE_ITEM = 2;
    private final static int TYPE_EMPTY = 3;
    private final static int TYPE_FORMATION = 4;

    /**
     * Holds every row's object in display order. Entries are only ever appended, so the index
     * stored in a type set at add time keeps pointing at the same object.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each set holds the positions of one view type. An add call puts its index into exactly one
     * set, so lookups in getItemViewType never match two types.
     */
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TITLE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FORMATION_SET = new TreeSet<>();

    private Context mContext;
    /**
     * May be null or may lack a player; findPlayerInList then returns null, and rows show no
     * photo.
     */
    private List<Player> squadList;
    /**
     * Receives the matched squad Player when a player row is tapped, and that Player can be null.
     */
    private LineupListener mCallback;

    public EFC_LineupsAdapter(Context context, List<Player> squadList, LineupListener callback) {
        this.mContext = context;
        this.squadList = squadList;
        this.mCallback = callback;
    }

    public interface LineupListener {
        void onPlayerClick(Player player);
    }

    /**
     * Display order is the order of the add calls. For example, addHeader and then addTitle put
     * the fixture at 0 and the title at 1, so getItemViewType(1) returns TYPE_TITLE. Every add
     * call refreshes the whole list.
     */
    public void addHeader(Fixture fixture) {
        mData.add(fixture);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addTitle(String title) {
        mData.add(title);
        TYPE_TITLE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(TeamPlayer player) {
        mData.add(player);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // The stored false is only a placeholder that keeps the positions aligned and is never
        // read, because an empty row binds nothing.
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFormation(TeamDatum teamDatum) {
        mData.add(teamDatum);
        TYPE_FORMATION_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any unknown type, including -1 from getItemViewType, falls through and returns null.
        switch( viewType )
        {
            case TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.lineups_title, parent, false);
                return new TitleViewHolder(titleView);
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.lineups_item, parent, false);
                return new ItemViewHolder(view);
            case TYPE_EMPTY:
                View emptyView = inflater.inflate(R.layout.lineups_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            case TYPE_FORMATION:
                View formationView = inflater.inflate(R.layout.lineups_formation, parent, false);
                return new FormationViewHolder(formationView);
            case TYPE_HEADER:
                // The header binds no data, like the empty section.
                View headerView = inflater.inflate(R.layout.lineups_header, parent, false);
                return new EmptyViewHolder(headerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position )
    {
        // Header and empty holders have no case here because their layouts are static. Each cast
        // holds because the view type came from the same set that recorded what the add method
        // stored at this position.
        switch( holder.getItemViewType() )
        {
            case TYPE_TITLE:
                ((TitleViewHolder) holder).bind((String) mData.get(position));
                break;
            case TYPE_ITEM:
                ((ItemViewHolder) holder).bind((TeamPlayer) mData.get(position));
                break;
            case TYPE_FORMATION:
                ((FormationViewHolder) holder).bind((TeamDatum) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType( int position )
    {
        // A position that was never added matches no set and falls through to -1.
        if( TYPE_HEADER_SET.contains( position ) )
            return TYPE_HEADER;
        else if( TYPE_TITLE_SET.contains( position ) )
            return TYPE_TITLE;
        else if( TYPE_ITEM_SET.contains( position ) )
            return TYPE_ITEM;
        else if( TYPE_EMPTY_SET.contains( position ) )
            return TYPE_EMPTY;
        else if( TYPE_FORMATION_SET.contains( position ) )
            return TYPE_FORMATION;
        else
            return -1;
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView title;

        public TitleViewHolder( View itemView ) {
            super(itemView);
            title = itemView.findViewById(R.id.lineup_title_text);
        }

        public void bind(String lineupTitle) {
            title.setText(lineupTitle);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        FrameLayout imageFrame;
        CircleImageView image;
        AppCompatTextView name;
        AppCompatTextView number;
        RecyclerView eventRecycler;

        public ItemViewHolder( View itemView ) {
            super(itemView);
            view = itemView;
            imageFrame = view.findViewById(R.id.lineups_item_image_frame);
            image = view.findViewById(R.id.lineups_item_image);
            name = view.findViewById(R.id.lineups_item_name);
            number = view.findViewById(R.id.lineups_item_number);
            eventRecycler = view.findViewById(R.id.lineup_item_events);
        }

        public void bind(final TeamPlayer teamPlayer) {
            // The result is null when the squad list is null or no squad player has this ID.
            final Player player = findPlayerInList(teamPlayer.getPlayerID());

            // The holder is recycled, so the ring background is cleared first and set again only
            // when an image exists. Otherwise a previous player's ring would stay visible. The
            // previous image is cleared as well when there is no image to load.
            imageFrame.setBackgroundResource(0);
            if (player != null && player.getPlayerProfileData() != null && player.getPlayerProfileData().getSquadImageKey() != null) {
                imageFrame.setBackground(mContext.getDrawable(R.drawable.circle_background));
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getSquadImageKey())
                        .fitCenter()
                        .placeholder(R.drawable.lineup_placeholder)
                        .into(image);
            } else {
                Glide.with(mContext).clear(image);
                image.setImageDrawable(null);
            }

            // The known name wins only when it is non-null and non-empty. A known name of ""
            // therefore falls back to the surname.
            String playerName = (teamPlayer.getKnownName() != null && !teamPlayer.getKnownName().isEmpty())
                    ? teamPlayer.getKnownName()
                    : teamPlayer.getSurname();
            number.setText(teamPlayer.getShirtNumber());
            name.setText(playerName);

            // Events are listed in the order goals, bookings, substitutions, not sorted by time.
            List<MatchEvent> events = new ArrayList<>();
            if (teamPlayer.getGoals() != null) {
                for (Goal goal : teamPlayer.getGoals()) {
                    // Goals and bookings are labelled with this player's surname even when the row
                    // shows the known name.
                    MatchEvent event = new MatchEvent(goal.getType(), teamPlayer.getSurname(), goal.getTime());
                    events.add(event);
                }
            }
            if (teamPlayer.getBookings() != null) {
                for (Booking booking : teamPlayer.getBookings()) {
                    MatchEvent event = new MatchEvent(booking.getCardType(), teamPlayer.getSurname(), booking.getTime());
                    events.add(event);
                }
            }
            if (teamPlayer.getSubstitution() != null) {
                for (Substitution substitution : teamPlayer.getSubstitution()) {
                    // The name shown is the incoming player's known name when it has any
                    // characters, otherwise that player's surname.
                    String subName = substitution.getSubOnKnownName().length() > 0 ? substitution.getSubOnKnownName() : substitution.getSubOnSurname();
                    MatchEvent event = new MatchEvent("Substitution", subName, substitution.getTime());
                    events.add(event);
                }
            }
            // A new layout manager and a new nested adapter are built on every bind, so a recycled
            // row never keeps the previous player's events. GONE hides the list and removes the
            // space it would take.
            if (events.size() > 0) {
                eventRecycler.setVisibility(View.VISIBLE);
                eventRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                EFC_LineupEventsAdapter adapter = new EFC_LineupEventsAdapter(mContext, events);
                eventRecycler.setAdapter(adapter);
            } else {
                eventRecycler.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind so that it captures the Player for this row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onPlayerClick(player);
                }
            });
        }

        /**
         * Linear search over the squad list that returns the first player whose ID equals the
         * given one, or null when the list is null or nothing matches.
         */
        private Player findPlayerInList(String playerID) {
            if (squadList != null) {
                for (Player player : squadList) {
                    if (player.getPlayerID().equals(playerID)) {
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

        public FormationViewHolder( View itemView ) {
            super(itemView);
            view = itemView;
            formationRecycler = view.findViewById(R.id.lineup_formation_recycler);
        }

        public void bind(TeamDatum teamDatum) {
            // When getFormation returns null, the recycler is left as it was and nothing is bound.
            FormationEnum formationEnum = FormationEnum.getFormation(teamDatum.getFormation());
            if (formationEnum != null) {
                String[][] formationPlaces = formationEnum.getFormationPlaces();
                List<TeamPlayer> teamPlayers = teamDatum.getTeamPlayers();
                formationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                formationRecycler.setNestedScrollingEnabled(false);
                EFC_FormationAdapter adapter = new EFC_FormationAdapter(mContext, squadList);

                // Rows are walked from the last to the first, and places within a row from right
                // to left, so the nested adapter gets the grid reversed. With four rows, row 3 is
                // added first. Places with no matching player are skipped, so a row can come out
                // shorter or empty, and an empty row is still added.
                for (int row = formationPlaces.length - 1; row >= 0 ; row--) {
                    List<TeamPlayer> thisRow = new ArrayList<>();
                    for (int col = formationPlaces[row].length - 1; col >= 0; col--) {
                        Log.d(TAG, "Place col:" + col);
                        TeamPlayer thisPlayer = findPlayerInList(formationPlaces[row][col], teamPlayers);
                        if (thisPlayer != null) {
                            thisRow.add(thisPlayer);
                        }
                    }
                    adapter.addRow(thisRow);
                }
                formationRecycler.setAdapter(adapter);
            }
        }

        /**
         * Returns the first team player whose formation place equals the given place, or null when
         * none does.
         */
        private TeamPlayer findPlayerInList(String formationPlace, List<TeamPlayer> teamPlayers) {
            for (TeamPlayer teamPlayer : teamPlayers) {
                if (teamPlayer.getFormationPlace().equals(formationPlace)) {
                    Log.d(TAG, "Found player for formation place " + formationPlace + " = " + teamPlayer.getSurname());
                    return teamPlayer;
                }
            }
            return null;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder( View itemView ) {
            super(itemView);
        }
    }
}
