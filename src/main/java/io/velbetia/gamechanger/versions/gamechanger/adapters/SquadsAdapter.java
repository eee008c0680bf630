/*
 * Builds a sectioned squad list by appending header titles and players, in display order, into one
 * list and recording each new index in either a header set or a player set. getItemViewType looks
 * the position up in those sets, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the stored object to a String title or a Player. The header set also
 * serves the sticky header decoration: it finds a row's header by scanning back, binds the title
 * into the decoration's header view, and always uses the header title layout. Player taps go to
 * the OnClickListener with the row's views.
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

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Shows squad players grouped under section headers. It also supplies the header lookups used by
 * the sticky header decoration.
 */
public class SquadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "SquadsAdapter";

    private Context mContext;
    private OnClickListener mCallback;

    /**
     * Holds String titles for headers and Player objects for players, at the indices recorded in
     * the sets below.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * These sets store the list index of every player and every header. Positions are fixed when
     * items are appended, so entries must never be removed or reordered.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    public SquadsAdapter(Context mContext, OnClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * The new title's index is the list size minus one after the append; for example, a header
     * added after four rows is recorded as 4. Each call rebinds the whole list.
     */
    public void addHeader(String headerTitle) {
        mData.add(headerTitle);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Recorded the same way as headers, so headers and players may be mixed in any order as long
     * as they are only appended.
     */
    public void addPlayer(Player player) {
        mData.add(player);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.squad_item, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.squads_header_title, parent, false);
                return new HeaderViewHolder(headerView);
            // This branch is only reached for type -1, which is returned for an index that is in
            // neither set.
            default: return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, so each cast matches the holder created for that
        // type.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM: ((ItemViewHolder)holder).bind((Player) mData.get(position)); break;
            case TYPE_HEADER: ((HeaderViewHolder)holder).bind((String) mData.get(position)); break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The player set is checked first; a position is in only one set because each append
        // records a single index.
        if (TYPE_ITEM_SET.contains(position)) return TYPE_ITEM;
        else if (TYPE_HEADER_SET.contains(position)) return TYPE_HEADER;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView firstname, surname, number;
        AppCompatImageView image;

        List<View> transitionViews;

        public ItemViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            firstname = itemView.findViewById(R.id.player_item_firstname);
            surname = itemView.findViewById(R.id.player_item_surname);
            number = itemView.findViewById(R.id.player_item_number);
            image = itemView.findViewById(R.id.player_item_image);
        }

        public void bind(Player player) {

            // When a known name exists, it is shown in the surname field and the first name is
            // hidden. The first name is also cleared so that a recycled view shows no leftover
            // text.
            if (player.getKnownName() != null) {
                firstname.setVisibility(View.GONE);
                firstname.setText("");
                surname.setText(player.getKnownName());
            } else {
                firstname.setVisibility(View.VISIBLE);
                firstname.setText(player.getFirstName());
                surname.setText(player.getSurname());
            }

            // Passes the shirt number straight to setText.
            number.setText(player.getShirtNumber());

            // The list is rebuilt on every bind, so the click handler receives this holder's
            // current views.
            transitionViews = new ArrayList<>();
            transitionViews.add(image);
            transitionViews.add(firstname);
            transitionViews.add(surname);
            transitionViews.add(number);

            // The handler is replaced on each bind and captures this bind's player.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPlayerClicked(transitionViews, player);
                }
            });

            // style image with placeholder
            image.setImageResource(R.drawable.squad_placeholder);

            // Loads only when the profile has an image key; otherwise the placeholder set just
            // above stays. While loading, Glide shows the same placeholder.
            if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getPlayerProfileImage() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage()).fitCenter().placeholder(R.drawable.squad_placeholder).into(image);
            }

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView title;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.squads_header_title);
        }

        /**
         * Headers are plain Strings, so binding only sets the title text.
         */
        void bind(String text) {
            title.setText(text);
        }
    }

    // walks back to the nearest header, falling back to position 0
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Scans backwards from the item itself, so a header position maps to itself. For example,
        // with headers at 0 and 5, position 7 maps to 5. If no header is found, the result is 0.
        int headerPosition = itemPosition;
        do {
            if (this.isHeader(headerPosition)) {
                break;
            }
            headerPosition--;
        } while (headerPosition >= 0);
        if (headerPosition < 0) headerPosition = 0;
        return headerPosition;
    }

    /**
     * Called by the decoration with a position from getHeaderPositionForItem. The value at that
     * position is cast to String, so it has to be a header index.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ((AppCompatTextView) header.findViewById(R.id.squads_header_title)).setText((String) mData.get(headerPosition));
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // True only for indices recorded by addHeader.
        if (TYPE_HEADER_SET.contains(itemPosition)) return true;
        else return false;

    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every header uses the same layout, whatever its position.
        return R.layout.squads_header_title;
    }

    /**
     * Receives the row's image, first name, surname and number views, in that order, plus the
     * player.
     */
    public interface OnClickListener {
        void onPlayerClicked(List<View> views, Player player);
    }
}
