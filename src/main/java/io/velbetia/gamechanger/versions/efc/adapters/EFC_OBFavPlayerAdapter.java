/*
 * Shows a list of players as selectable circles with picture, shirt number and name, so the user
 * can mark favourites. Selection is stored on each Player object through
 * setSelectedForPredication, so any caller holding the same objects sees the change, and each
 * toggle is reported through ClickListener.playerSelected. The number already chosen is read from
 * the hosting fragment, and a new selection is refused once that count reaches three. The three
 * constructors differ only in which host reference they keep, and the other host fields stay null.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.versions.efc.activities.EFC_FavPlayerActivity;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_FavPlayerFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBFavPlayersFragment;

import java.util.List;

public class EFC_OBFavPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "OBFavPlayerAdapter";

    /**
     * At most one of these three host references is set, depending on the constructor used.
     */
    private EFC_FavPlayerActivity activity;
    private EFC_FavPlayerFragment pagerFragment;
    private EFC_OBFavPlayersFragment fragment;
    private List<Player> mData;
    private Context mContext;
    private ClickListener mCallback;
    /**
     * This field is never read.
     */
    private String position;
    private int count;
    private int max;

    /**
     * When built from the activity, neither fragment field is set, so playerSelected reads a
     * selected count of 0.
     */
    public EFC_OBFavPlayerAdapter(EFC_FavPlayerActivity activity, Context mContext, List<Player> list, String pos, int max, ClickListener mCallback) {
        this.activity = activity;
        this.mContext = mContext;
        this.mData = list;
        this.mCallback = mCallback;
        this.position = pos;
        this.max = max;
        count = 0;
    }

    public EFC_OBFavPlayerAdapter(EFC_FavPlayerFragment fragment, Context mContext, List<Player> list, String pos, int max, ClickListener mCallback) {
        this.pagerFragment = fragment;
        this.mContext = mContext;
        this.mData = list;
        this.mCallback = mCallback;
        this.position = pos;
        this.max = max;
        count = 0;
    }

    public EFC_OBFavPlayerAdapter(EFC_OBFavPlayersFragment fragment, Context mContext, List<Player> list, String pos, int max, ClickListener mCallback) {
        this.fragment = fragment;
        this.mContext = mContext;
        this.mData = list;
        this.mCallback = mCallback;
        this.position = pos;
        this.max = max;
        count = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.efc_ob_fav_player_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final Player player = mData.get(position);
        viewHolder.bind(player);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, so onBindViewHolder is never asked for a position in it.
        if (mData != null)
            return mData.size();
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private CircleImageView pic;
        private AppCompatTextView name, number;

        public ItemViewHolder(@NonNull View v) {
            super(v);

            view = v;
            pic = v.findViewById(R.id.ob_fav_player_item_pic);
            number = v.findViewById(R.id.ob_fav_player_item_number);
            name = v.findViewById(R.id.ob_fav_player_item_name);
        }

        public void bind(Player player) {

            // Both colour branches are applied on every bind because holders are reused. Otherwise
            // a recycled circle would keep the previous player's selected look.
            if (player.isSelectedForPredication()) {
                pic.setBorderColor(ContextCompat.getColor(mContext, R.color.fav_player_selected_border));
                pic.setCircleBackgroundColor(ContextCompat.getColor(mContext, R.color.fav_player_selected_bg));
            } else {
                pic.setBorderColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                pic.setCircleBackgroundColor(ContextCompat.getColor(mContext, R.color.fav_player_unselected_bg));
            }

            if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getPlayerProfileImage() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage())
                        .fitCenter()
                        .into(pic);
            } else {
                // Clearing cancels any pending load and removes the previous player's picture from
                // a reused view.
                Glide.with(mContext).clear(pic);
            }

            // The shirt number must be non-null here. If it contains "Unknown", the number view is
            // cleared.
            if (!player.getShirtNumber().contains("Unknown")) {
                // For example, a shirt number of "10" is shown as "10.".
                number.setText(player.getShirtNumber() + ".");
            } else {
                number.setText("");
            }

            name.setText(player.getSurname());

            // The known name replaces the surname when present, so the surname is shown only for
            // players without one.
            if (player.getKnownName() != null) {
                name.setText(player.getKnownName());
            } else {
                name.setText(player.getSurname());
            }


            view.setOnClickListener((v) -> {
                playerSelected(player);
            });

        }

        /**
         * Deselecting is always allowed, while selecting is allowed only while fewer than three
         * players are chosen. Example: with the fragment reporting 3, tapping an unselected player
         * changes nothing and shows a warning, but tapping a selected one clears it.
         */
        private void playerSelected(Player player) {

            int selected = 0;
            // The count comes from whichever fragment host was given, and the adapter itself keeps
            // no tally.
            if (fragment != null)
                selected = fragment.getTotalSelected();
            if (pagerFragment != null)
                selected = pagerFragment.getTotalSelected();

            if (player.isSelectedForPredication()) {
                player.setSelectedForPredication(false);
                pic.setBorderColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                pic.setCircleBackgroundColor(ContextCompat.getColor(mContext, R.color.fav_player_unselected_bg));
                mCallback.playerSelected(player);
            } else {
                if (selected >= 3) {
                    // Inside the pager fragment the warning is left to the callback, while other
                    // hosts show a toast directly.
                    if (pagerFragment != null)
                        mCallback.showWarningMessage();
                    else
                        Toast.makeText(mContext, "Only 3 players can be chosen", Toast.LENGTH_LONG).show();
                } else {
                    // The flag is set before the callback, so the listener sees the player as
                    // selected.
                    player.setSelectedForPredication(true);
                    mCallback.playerSelected(player);
                    pic.setBorderColor(ContextCompat.getColor(mContext, R.color.fav_player_selected_border));
                    pic.setCircleBackgroundColor(ContextCompat.getColor(mContext, R.color.fav_player_selected_bg));
                }
            }
        }
    }

    /**
     * Of these methods, only playerSelected and showWarningMessage are called from this adapter.
     */
    public interface ClickListener {
        public void displaySelectedPlayers();

        public void removePlayerFromList(Player player);

        public void addPlayerToList(Player player);

        public void playerSelected(Player player);

        public void playersConfirmed();

        public void showWarningMessage();
    }
}
