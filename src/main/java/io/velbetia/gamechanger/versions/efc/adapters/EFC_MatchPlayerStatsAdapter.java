/*
 * Feeds a RecyclerView with match player-statistic rows of three kinds: a titled group ranking
 * four players on one stat, a home-versus-away goalkeeper comparison, and an empty section.
 * Callers append items through the add methods, and each append records the new index in the
 * position set for its kind. getItemViewType looks a position up in those sets to pick the layout
 * in onCreateViewHolder and the cast in onBindViewHolder. Both content holders find each shown
 * player's photo by matching the player ID against the squad list given to the constructor, then
 * load it with Glide from the image handler URL plus the profile image key.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchPlayerStatsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_MatchPlayerStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used only by the debug messages in findPlayerInList.
     */
    private static final String TAG = "MatchPlayerStatsAdapter";

    /**
     * These three codes must agree across getItemViewType, onCreateViewHolder and
     * onBindViewHolder, since the chosen code decides both the inflated layout and the cast
     * applied to the stored item.
     */
    private static final int TYPE_STAT_GROUP = 0;
    private static final int TYPE_KEEPER_STAT = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * Used by every Glide request made in the two content holders.
     */
    private Context mContext;

    /**
     * Holds PlayerStatGroup, KeeperStatGroup or Boolean items side by side; an item's kind is read
     * from the position sets below, not from its runtime class.
     */
    private List<Object> mData = new ArrayList<>();

    private Fixture fixture;
    /**
     * Squad used only for photo lookup; when it is null, findPlayerInList finds nobody and no
     * photo request is made.
     */
    private List<Player> squadList;

    /**
     * Each set holds the list indexes of one item kind. Items are only ever appended, so a
     * recorded index stays equal to the adapter position: adding a stat group, a stat group, then
     * keeper stats gives {0, 1} here and {2} in the keeper set.
     */
    private TreeSet<Integer> TYPE_STAT_GROUP_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_KEEPER_STAT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();

    public EFC_MatchPlayerStatsAdapter(final Context context, final Fixture fixture, final List<Player> squadList) {
        this.mContext = context;
        this.fixture = fixture;
        this.squadList = squadList;
    }

    public void addStatGroup(final EFC_MatchPlayerStatsFragment.PlayerStatGroup item){
        mData.add(item);
        // size() - 1 is the index the item was just appended at.
        TYPE_STAT_GROUP_SET.add(mData.size() - 1);
        // Refreshes every row after each append, so adding n items triggers n full rebinds.
        notifyDataSetChanged();
    }
    public void addKeeperStats(final EFC_MatchPlayerStatsFragment.KeeperStatGroup item){
        mData.add(item);
        TYPE_KEEPER_STAT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // A Boolean filler keeps later indexes aligned with positions; its value is never read.
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still using the parent's layout params.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case TYPE_STAT_GROUP:
                view = inflater.inflate(R.layout.match_player_stat_group, parent, false);
                return new StatGroupViewHolder(view);
            case TYPE_KEEPER_STAT:
                view = inflater.inflate(R.layout.match_player_stat_keeper, parent, false);
                return new KeeperStatViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.match_player_stat_empty, parent, false);
                return new EmptyViewHolder(view);

        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The casts below hold only while mData and the position sets agree, which the add methods
        // keep by recording each index as the item is stored.
        switch (holder.getItemViewType()) {
            case TYPE_STAT_GROUP:
                ((StatGroupViewHolder) holder).bind((EFC_MatchPlayerStatsFragment.PlayerStatGroup) mData.get(position));
                break;
            case TYPE_KEEPER_STAT:
                ((KeeperStatViewHolder) holder).bind((EFC_MatchPlayerStatsFragment.KeeperStatGroup) mData.get(position));
                break;
            case TYPE_EMPTY:
                // Empty rows carry no data, so nothing is bound.
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // A position sits in at most one set because each index is recorded once, so the order of
        // these checks does not change the result.
        if (TYPE_STAT_GROUP_SET.contains(position)) {
            return TYPE_STAT_GROUP;
        } else if (TYPE_KEEPER_STAT_SET.contains(position)) {
            return TYPE_KEEPER_STAT;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        }
        // -1 marks a position found in no set.
        return -1;
    }

    @Override
    public int getItemCount() {
        // Equal to the combined size of the three position sets, since every append records
        // exactly one index.
        return mData.size();
    }

    /**
     * Row for one stat group: a title plus four ranked slots, each with a photo, a name and a
     * value.
     */
    public class StatGroupViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;
        AppCompatTextView player1Value;
        AppCompatTextView player2Value;
        AppCompatTextView player3Value;
        AppCompatTextView player4Value;

        AppCompatTextView player1Name;
        AppCompatTextView player2Name;
        AppCompatTextView player3Name;
        AppCompatTextView player4Name;

        CircleImageView player1Image;
        CircleImageView player2Image;
        CircleImageView player3Image;
        CircleImageView player4Image;

        /**
         * Views are looked up once per holder, so each bind only sets content.
         */
        public StatGroupViewHolder(final View view) {
            super(view);

            title = view.findViewById(R.id.match_player_stat_group_title);
            player1Image = view.findViewById(R.id.match_player_stat_1_image);
            player2Image = view.findViewById(R.id.match_player_stat_2_image);
            player3Image = view.findViewById(R.id.match_player_stat_3_image);
            player4Image = view.findViewById(R.id.match_player_stat_4_image);

            player1Name = view.findViewById(R.id.match_player_stat_1_name);
            player2Name = view.findViewById(R.id.match_player_stat_2_name);
            player3Name = view.findViewById(R.id.match_player_stat_3_name);
            player4Name = view.findViewById(R.id.match_player_stat_4_name);

            player1Value = view.findViewById(R.id.match_player_stat_1_value);
            player2Value = view.findViewById(R.id.match_player_stat_2_value);
            player3Value = view.findViewById(R.id.match_player_stat_3_value);
            player4Value = view.findViewById(R.id.match_player_stat_4_value);
        }

        /**
         * Expects at least four top players, each with non-null player stats; a shorter list makes
         * topPlayers.get throw IndexOutOfBoundsException. Slot n shows the player at index n - 1.
         */
        public void bind(final EFC_MatchPlayerStatsFragment.PlayerStatGroup statGroup) {
            // The same type string also selects which stat is shown in the switch below.
            title.setText(statGroup.getType());

            List<TeamPlayer> topPlayers = statGroup.getTopPlayers();

            //Player 1

            Player player1 = findPlayerInList(topPlayers.get(0).getPlayerID());
            // Images are loaded only when the player is in the squad list and has an image key.
            // Otherwise the view shows the placeholder.
            Glide.with(mContext).clear(player1Image);
            // Resetting to the placeholder right after cancelling any earlier Glide request for
            // this view keeps a recycled row from showing the previous player's photo when this
            // player has no image key or is not in the squad.
            player1Image.setImageResource(R.drawable.lineup_placeholder);
            if(player1 != null) {
                if (player1.getPlayerProfileData() != null && player1.getPlayerProfileData().getProfileImageKey() != null) {
                    // The URL is the image handler base with the profile image key appended; the
                    // placeholder stays visible until the load finishes.
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player1.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player1Image);
                }
            }

            //Player 2

            Player player2 = findPlayerInList(topPlayers.get(1).getPlayerID());
            Glide.with(mContext).clear(player2Image);
            player2Image.setImageResource(R.drawable.lineup_placeholder);
            if(player2 != null) {

                if (player2.getPlayerProfileData() != null && player2.getPlayerProfileData().getProfileImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player2.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player2Image);
                }
            }

            //Player 3

            Player player3 = findPlayerInList(topPlayers.get(2).getPlayerID());
            Glide.with(mContext).clear(player3Image);
            player3Image.setImageResource(R.drawable.lineup_placeholder);
            if(player3 != null) {
                if (player3.getPlayerProfileData() != null && player3.getPlayerProfileData().getProfileImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player3.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player3Image);
                }
            }

            //Player 4

            Player player4 = findPlayerInList(topPlayers.get(3).getPlayerID());
            Glide.with(mContext).clear(player4Image);
            player4Image.setImageResource(R.drawable.lineup_placeholder);
            if(player4 != null) {
                if (player4.getPlayerProfileData() != null && player4.getPlayerProfileData().getProfileImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player4.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player4Image);
                }
            }

            // Set names

            if (topPlayers.get(0).getKnownName() != null && !topPlayers.get(0).getKnownName().isEmpty()) {
                // A known name wins only when it is non-null and non-empty; a known name of ""
                // falls back to the surname.
                player1Name.setText(topPlayers.get(0).getKnownName());
            } else {
                player1Name.setText(topPlayers.get(0).getSurname());
            }
            if (topPlayers.get(1).getKnownName() != null && !topPlayers.get(1).getKnownName().isEmpty()) {
                player2Name.setText(topPlayers.get(1).getKnownName());
            } else {
                player2Name.setText(topPlayers.get(1).getSurname());
            }
            if (topPlayers.get(2).getKnownName() != null && !topPlayers.get(2).getKnownName().isEmpty()) {
                player3Name.setText(topPlayers.get(2).getKnownName());
            } else {
                player3Name.setText(topPlayers.get(2).getSurname());
            }
            if (topPlayers.get(3).getKnownName() != null && !topPlayers.get(3).getKnownName().isEmpty()) {
                player4Name.setText(topPlayers.get(3).getKnownName());
            } else {
                player4Name.setText(topPlayers.get(3).getSurname());
            }

            // Matching is on these three exact, case-sensitive strings; any other type leaves the
            // four value views as they are.
            switch (statGroup.getType()) {
                case "Passes":
                    // A missing stat shows as 0: an accurate-pass count of null displays "0",
                    // while 34 displays "34".
                    player1Value.setText(String.valueOf(topPlayers.get(0).getPlayerStats().getAccuratePass() != null ? topPlayers.get(0).getPlayerStats().getAccuratePass() : 0));
                    player2Value.setText(String.valueOf(topPlayers.get(1).getPlayerStats().getAccuratePass() != null ? topPlayers.get(1).getPlayerStats().getAccuratePass() : 0));
                    player3Value.setText(String.valueOf(topPlayers.get(2).getPlayerStats().getAccuratePass() != null ? topPlayers.get(2).getPlayerStats().getAccuratePass() : 0));
                    player4Value.setText(String.valueOf(topPlayers.get(3).getPlayerStats().getAccuratePass() != null ? topPlayers.get(3).getPlayerStats().getAccuratePass() : 0));
                    break;
                // Same null-to-zero rule, using won tackles.
                case "Tackles":
                    player1Value.setText(String.valueOf(topPlayers.get(0).getPlayerStats().getWonTackle() != null ? topPlayers.get(0).getPlayerStats().getWonTackle() : 0));
                    player2Value.setText(String.valueOf(topPlayers.get(1).getPlayerStats().getWonTackle() != null ? topPlayers.get(1).getPlayerStats().getWonTackle() : 0));
                    player3Value.setText(String.valueOf(topPlayers.get(2).getPlayerStats().getWonTackle() != null ? topPlayers.get(2).getPlayerStats().getWonTackle() : 0));
                    player4Value.setText(String.valueOf(topPlayers.get(3).getPlayerStats().getWonTackle() != null ? topPlayers.get(3).getPlayerStats().getWonTackle() : 0));
                    break;
                // Same null-to-zero rule, using total scoring attempts.
                case "Shots":
                    player1Value.setText(String.valueOf(topPlayers.get(0).getPlayerStats().getTotalScoringAtt() != null ? topPlayers.get(0).getPlayerStats().getTotalScoringAtt() : 0));
                    player2Value.setText(String.valueOf(topPlayers.get(1).getPlayerStats().getTotalScoringAtt() != null ? topPlayers.get(1).getPlayerStats().getTotalScoringAtt() : 0));
                    player3Value.setText(String.valueOf(topPlayers.get(2).getPlayerStats().getTotalScoringAtt() != null ? topPlayers.get(2).getPlayerStats().getTotalScoringAtt() : 0));
                    player4Value.setText(String.valueOf(topPlayers.get(3).getPlayerStats().getTotalScoringAtt() != null ? topPlayers.get(3).getPlayerStats().getTotalScoringAtt() : 0));
                    break;
            }
        }
    }

    /**
     * Row comparing two goalkeepers: the left column is the home keeper and the right the away
     * keeper, each with a photo, a name and three label/value rows.
     */
    public class KeeperStatViewHolder extends RecyclerView.ViewHolder {

        CircleImageView player1Image;
        CircleImageView player2Image;

        AppCompatTextView player1Name;
        AppCompatTextView player2Name;

        AppCompatTextView player1Name1;
        AppCompatTextView player2Name1;
        AppCompatTextView player1Value1;
        AppCompatTextView player2Value1;
        AppCompatTextView player1Name2;
        AppCompatTextView player2Name2;
        AppCompatTextView player1Value2;
        AppCompatTextView player2Value2;
        AppCompatTextView player1Name3;
        AppCompatTextView player2Name3;
        AppCompatTextView player1Value3;
        AppCompatTextView player2Value3;

        /**
         * Each key view holds a stat label and its paired value view holds the number, for rows 1
         * to 3.
         */
        public KeeperStatViewHolder(final View itemView) {
            super(itemView);

            this.player1Image = itemView.findViewById(R.id.match_player_stat_1_image);
            this.player2Image = itemView.findViewById(R.id.match_player_stat_2_image);

            this.player1Name = itemView.findViewById(R.id.match_player_stat_1_name);
            this.player2Name = itemView.findViewById(R.id.match_player_stat_2_name);

            this.player1Name1 = itemView.findViewById(R.id.match_player_stat_1_key_1);
            this.player2Name1 = itemView.findViewById(R.id.match_player_stat_2_key_1);
            this.player1Value1 = itemView.findViewById(R.id.match_player_stat_1_value_1);
            this.player2Value1 = itemView.findViewById(R.id.match_player_stat_2_value_1);

            this.player1Name2 = itemView.findViewById(R.id.match_player_stat_1_key_2);
            this.player2Name2 = itemView.findViewById(R.id.match_player_stat_2_key_2);
            this.player1Value2 = itemView.findViewById(R.id.match_player_stat_1_value_2);
            this.player2Value2 = itemView.findViewById(R.id.match_player_stat_2_value_2);


            this.player1Name3 = itemView.findViewById(R.id.match_player_stat_1_key_3);
            this.player2Name3 = itemView.findViewById(R.id.match_player_stat_2_key_3);
            this.player1Value3 = itemView.findViewById(R.id.match_player_stat_1_value_3);
            this.player2Value3 = itemView.findViewById(R.id.match_player_stat_2_value_3);

        }

        /**
         * Expects both the home and the away keeper to be non-null, with non-null player stats.
         */
        public void bind(final EFC_MatchPlayerStatsFragment.KeeperStatGroup keepers) {

            //Player 1
            Player player1 = findPlayerInList(keepers.getHomeKeeper().getPlayerID());

            // As in the stat group, a photo request is made only for a squad member whose profile
            // data carries an image key.
            if(player1 != null) {
                if (player1.getPlayerProfileData() != null && player1.getPlayerProfileData().getProfileImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player1.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player1Image);
                }
            }

            //Player 2
            Player player2 = findPlayerInList(keepers.getAwayKeeper().getPlayerID());

            if(player2 != null) {
                if (player2.getPlayerProfileData() != null && player2.getPlayerProfileData().getProfileImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player2.getPlayerProfileData().getProfileImageKey())
                            .fitCenter()
                            .placeholder(R.drawable.lineup_placeholder)
                            .into(player2Image);
                }
            }


            // Same naming rule as the stat groups: a non-empty known name, otherwise the surname.
            if (keepers.getHomeKeeper().getKnownName() != null && !keepers.getHomeKeeper().getKnownName().isEmpty()) {
                player1Name.setText(keepers.getHomeKeeper().getKnownName());
            } else {
                player1Name.setText(keepers.getHomeKeeper().getSurname());
            }
            if (keepers.getAwayKeeper().getKnownName() != null && !keepers.getAwayKeeper().getKnownName().isEmpty()) {
                player2Name.setText(keepers.getAwayKeeper().getKnownName());
            } else {
                player2Name.setText(keepers.getAwayKeeper().getSurname());
            }

            //Player 1
            player1Name1.setText("Saves");
            // Stays 0 when saves are null, so the label always shows a number.
            int saves1 = 0;
            if (keepers.getHomeKeeper().getPlayerStats().getSaves() != null) {
                saves1 = keepers.getHomeKeeper().getPlayerStats().getSaves();
            }
            player1Value1.setText(String.valueOf(saves1));


            //Player 2

            player2Name1.setText("Saves");
            int saves2 = 0;
            if (keepers.getAwayKeeper().getPlayerStats().getSaves() != null) {
                saves2 = keepers.getAwayKeeper().getPlayerStats().getSaves();
            }
            player2Value1.setText(String.valueOf(saves2));

            //Player 1

            player1Name2.setText("Pick Up");
            // Pick-ups follow the same default-to-0 rule.
            int pickup3 = 0;
            if (keepers.getHomeKeeper().getPlayerStats().getKeeperPickUp() != null) {
                pickup3 = keepers.getHomeKeeper().getPlayerStats().getKeeperPickUp();
            }
            player1Value2.setText(String.valueOf(pickup3));


            //Player 2

            player2Name2.setText("Pick Up");
            int pickup4 = 0;
            if (keepers.getAwayKeeper().getPlayerStats().getKeeperPickUp() != null) {
                pickup4 = keepers.getAwayKeeper().getPlayerStats().getKeeperPickUp();
            }
            player2Value2.setText(String.valueOf(pickup4));

            //Player 1

            player1Name3.setText("Punches");
            // Punches follow the same default-to-0 rule.
            int punches5 = 0;
            if (keepers.getHomeKeeper().getPlayerStats().getPunches() != null) {
                punches5 = keepers.getHomeKeeper().getPlayerStats().getPunches();
            }
            player1Value3.setText(String.valueOf(punches5));

            //Player 2

            player2Name3.setText("Punches");
            int punches6 = 0;
            if (keepers.getAwayKeeper().getPlayerStats().getPunches() != null) {
                punches6 = keepers.getAwayKeeper().getPlayerStats().getPunches();
            }
            player2Value3.setText(String.valueOf(punches6));
        }
    }

    /**
     * Holder for the empty-section layout; it keeps no view references.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Linear scan of the squad that returns the first player whose ID equals the one given. It
     * runs up to four times per stat-group bind and twice per keeper bind, each scan costing one
     * pass over the squad.
     */
    private Player findPlayerInList(final String playerID) {
        Log.d(TAG, "findPlayerInList");
        if(this.squadList != null) {
            Log.d(TAG, "squadList ! null");
            for (Player player : this.squadList) {
                // equals is called on the squad player's ID, so a null argument simply never
                // matches.
                if (player.getPlayerID().equals(playerID)) {
                    Log.d(TAG, "Found player in list! - " + player.getSurname());
                    return player;
                }
            }
        }
        // Reached when the squad is null or has no matching ID; callers then skip the photo
        // request.
        return null;
    }
}
