/*
 * Builds a sectioned squad list for a RecyclerView. Callers append header titles, current players
 * and loaned-out players in display order, and each row type gets its own layout and view holder.
 * mData holds the mixed row objects, while three TreeSets record which indices belong to which
 * type; getItemViewType looks the index up in them, and onBindViewHolder casts the row object to
 * match. The same header set backs the StickyHeaderInterface methods, which find the nearest
 * header at or above a row and fill a pinned copy of its layout. Tapping a player row hands the
 * player and its transition views to the ClickListener.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.PlayerLoanedOut;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    StickyHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "SquadsAdapter";

    private Context mContext;
    /**
     * Called from each player row's click listener; loaned-out and header rows never invoke it.
     */
    private ClickListener mCallback;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LOANED_OUT = 2;

    /**
     * Rows are only ever appended, and an index is the key that ties a row to its type. Removing
     * or inserting here without updating the sets would make rows bind as the wrong type.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * While only the add methods modify the data, each index appears in exactly one of the three
     * sets.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LOANED_OUT_SET = new TreeSet<>();

    // ClickListener interface
    public interface ClickListener {
        void onPlayerClicked(List<View> views, Player player);
    }

    // AV_SquadAdapter constructor
    public AV_SquadAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    // Add header to squad list
    public void addHeader(String title) {
        mData.add(title);
        // The new row's index is the size after appending minus one. For example,
        // addHeader("Goalkeepers") on an empty list records index 0; a following addData with two
        // players records 1 and 2.
        TYPE_HEADER_SET.add(mData.size() - 1);
        // Every append refreshes the whole list instead of notifying a single insertion.
        notifyDataSetChanged();
    }

    // Add single player to squad list
    public void addPlayer(Player player) {
        mData.add(player);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add team roster to squad list
    public void addData(List<Player> players) {
        // All players are appended before a single refresh; an empty list still triggers one.
        for (Player player : players) {
            mData.add(player);
            TYPE_ITEM_SET.add(mData.size() - 1);
        }
        notifyDataSetChanged();
    }

    // Add loaned-out players to squad list
    public void addLoanedOutPlayers(List<PlayerLoanedOut> loanedOutPlayers) {
        for (PlayerLoanedOut loanedOutPlayer : loanedOutPlayers) {
            mData.add(loanedOutPlayer);
            TYPE_LOANED_OUT_SET.add(mData.size() - 1);
        }
        notifyDataSetChanged();
    }

    // Build recycler view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Vars
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View view;

        // viewType comes from getItemViewType, so it is one of the three constants for any index
        // that an add method recorded.
        switch (viewType) {
            case TYPE_HEADER:
                view = li.inflate(R.layout.av_squads_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_ITEM:
                view = li.inflate(R.layout.av_squad_item, parent, false);
                return new ItemViewHolder(view);
            case TYPE_LOANED_OUT:
                view = li.inflate(R.layout.av_squad_item_loaned_out, parent, false);
                return new LoanedOutViewHolder(view);
        }
        return null;
    }

    // Bind data onto views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's view type was derived from the same position, so the cast of the row object
        // matches the type set that index belongs to.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                String title = (String) mData.get(position);
                HeaderViewHolder headHolder = (HeaderViewHolder) holder;
                headHolder.bind(title);
                break;
            case TYPE_ITEM:
                Player player = (Player) mData.get(position);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.bind(player);
                break;
            case TYPE_LOANED_OUT:
                PlayerLoanedOut loaned = (PlayerLoanedOut) mData.get(position);
                LoanedOutViewHolder loanHolder = (LoanedOutViewHolder) holder;
                loanHolder.bind(loaned);
        }
    }

    // Get view type
    @Override
    public int getItemViewType(int position) {
        // Because each index sits in exactly one set, the order of these checks does not change
        // the result.
        if (TYPE_ITEM_SET.contains(position)) {return TYPE_ITEM; }
        if (TYPE_HEADER_SET.contains(position)) {return TYPE_HEADER; }
        if (TYPE_LOANED_OUT_SET.contains(position)) {return TYPE_LOANED_OUT;}
        return -1;
    }

    // Recycler view row count
    @Override
    public int getItemCount() { return mData.size(); }

    // Determine whether the item at a position is a header or not
    @Override
    public boolean isHeader(int itemPosition) {
        if (TYPE_HEADER_SET.contains(itemPosition)) {
            return true;
        }
        return false;
    }

    // Get item position of last header, or 0 if there is none
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks upward from the row until it reaches a header. With headers at 0 and 5, row 7
        // checks 7, 6 and 5 and returns 5. If no header is found at or above the row, the walk
        // passes below 0 and returns 0.
        int headerPosition = itemPosition;
        while (!this.isHeader(headerPosition)) {
            headerPosition--;
            if (headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        return headerPosition;
    }

    // Get the header layout
    @Override
    public int getHeaderLayout(int headerPosition) {
        // The pinned header uses the same layout as in-list header rows, so bindHeaderData can
        // find the same title view.
        return R.layout.av_squads_header;
    }

    // Populate data inside header
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ((AppCompatTextView) header.findViewById(R.id.squads_header_title))
                .setText((String) mData.get(headerPosition));
    }

    // Header view holder
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.squads_header_title);
        }

        void bind(String text) {
            title.setText(text);
        }
    }

    // Active player view holder
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView firstname, surname, number, loanedInTag, captainTag;
        AppCompatImageView image;
        /**
         * Rebuilt on each bind, so the list passed on a click always belongs to the current
         * binding.
         */
        List<View> transitionViews;
        View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            firstname = itemView.findViewById(R.id.player_item_firstname);
            surname = itemView.findViewById(R.id.player_item_surname);
            number = itemView.findViewById(R.id.player_item_number);
            loanedInTag = itemView.findViewById(R.id.player_item_loaned_in_tag);
            captainTag = itemView.findViewById(R.id.player_item_captain_tag);
            image = itemView.findViewById(R.id.player_item_image);
        }

        public void bind(Player player) {

            // Build player name
            if (player.getKnownName() != null) {
                // Here the known name goes into the first-name field, and the surname becomes
                // INVISIBLE, so the row keeps the height of a two-line name.
                firstname.setVisibility(View.VISIBLE);
                firstname.setText(player.getKnownName());
                surname.setText("");
                surname.setVisibility(View.INVISIBLE);
            } else {
                firstname.setVisibility(View.VISIBLE);
                firstname.setText(player.getFirstName());
                surname.setText(player.getSurname());
                surname.setVisibility(View.VISIBLE);
            }

            // Build player tags
            if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getSquadCaptain())
                captainTag.setVisibility(View.VISIBLE);
            else
                captainTag.setVisibility(View.GONE);
            if (player.getLoan())
                loanedInTag.setVisibility(View.VISIBLE);
            else
                loanedInTag.setVisibility(View.GONE);

            // Build player number
            if (player.getShirtNumber() != null && !player.getShirtNumber().isEmpty()) {
                // The number is hidden when it is null or an empty string, so no blank badge is
                // shown.
                number.setText(player.getShirtNumber());
                number.setVisibility(View.VISIBLE);
            } else {
                number.setVisibility(View.GONE);
            }

            // Build transition views for activity start
            transitionViews = new ArrayList<>();
            // The callback receives the views in this order: image, first name, surname, number.
            transitionViews.add(image);
            transitionViews.add(firstname);
            transitionViews.add(surname);
            transitionViews.add(number);

            // OnCLick for activity start
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind and captures this bind's player, so a
                    // recycled holder reports the player it currently shows.
                    mCallback.onPlayerClicked(transitionViews, player);
                }
            });

            // Build player profile image
            image.setImageResource(R.drawable.squad_placeholder);
            // The placeholder is set before any load, so a recycled row whose player has no squad
            // key does not keep the previous player's picture. This URL is the handler base plus
            // the key, with no size segment.
            if (player.getPlayerProfileData() != null) {
                if (player.getPlayerProfileData().getSquadImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getSquadImageKey())
                            .placeholder(R.drawable.squad_placeholder)
                            .into(image);
                }
            }
        }
    }

    // Loan out player view holder
    public class LoanedOutViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView firstname, surname, number, loaned, loanedClub, loanedPosition, loanedEnds;
        View view;
        CircleImageView image;

        public LoanedOutViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            firstname = itemView.findViewById(R.id.player_item_firstname);
            surname = itemView.findViewById(R.id.player_item_surname);
            number = itemView.findViewById(R.id.player_item_number);
            loaned = itemView.findViewById(R.id.player_item_tag);
            image = itemView.findViewById(R.id.player_item_image);
            loanedPosition = itemView.findViewById(R.id.player_loaned_out_position);
            loanedClub = itemView.findViewById(R.id.player_loaned_out_club);
            loanedEnds = itemView.findViewById(R.id.player_loaned_out_ends);
        }

        /**
         * When attributes are null nothing is rebound, so a reused holder keeps its earlier
         * contents, image included.
         */
        public void bind(PlayerLoanedOut loaned) {
            if (loaned.getAttributes() != null) {
                // Clearing first cancels any load still pending for this view from an earlier
                // binding, which could otherwise land over the new image.
                Glide.with(mContext).clear(image);
                image.setImageResource(R.drawable.squad_placeholder);
                if (loaned.getAttributes().getPlayerImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + loaned.getAttributes().getPlayerImageKey())
                            .placeholder(R.drawable.squad_placeholder)
                            .into(image);
                }
                // Missing name and loan fields use INVISIBLE, which keeps their layout space so
                // the row does not reflow.
                if (loaned.getAttributes().getFirstName() != null) {
                    firstname.setText(loaned.getAttributes().getFirstName());
                    firstname.setVisibility(View.VISIBLE);
                } else {
                    firstname.setVisibility(View.INVISIBLE);
                }
                if (loaned.getAttributes().getLastName() != null) {
                    surname.setText(loaned.getAttributes().getLastName());
                    surname.setVisibility(View.VISIBLE);
                } else {
                    surname.setVisibility(View.INVISIBLE);
                }
                if (loaned.getAttributes().getSquadPosition() != null) {
                    loanedPosition.setText(loaned.getAttributes().getSquadPosition());
                    loanedPosition.setVisibility(View.VISIBLE);
                } else {
                    loanedPosition.setVisibility(View.INVISIBLE);
                }
                if (loaned.getAttributes().getLoanClub() != null) {
                    loanedClub.setText(loaned.getAttributes().getLoanClub());
                    loanedClub.setVisibility(View.VISIBLE);
                } else {
                    loanedClub.setVisibility(View.INVISIBLE);
                }
                if (loaned.getAttributes().getLoanEnds() != null) {
                    // The end date is formatted through DateUtil and shown after a fixed "Loaned
                    // until " prefix.
                    loanedEnds.setText("Loaned until " + DateUtil.formatLoanEndDate(mContext, loaned.getAttributes().getLoanEnds()));
                    loanedEnds.setVisibility(View.VISIBLE);
                } else {
                    loanedEnds.setVisibility(View.INVISIBLE);
                }
                if (loaned.getAttributes().getSquadNumber() != null) {
                    // The squad number is converted with toString, and a missing number collapses
                    // with GONE instead of INVISIBLE.
                    number.setText(loaned.getAttributes().getSquadNumber().toString());
                    number.setVisibility(View.VISIBLE);
                } else {
                    number.setVisibility(View.GONE);
                }
            }
        }
    }
}
