/*
 * Shows a list of players in a RecyclerView where each row uses one of three layouts, chosen by
 * which add method put the player there. Each add call appends the player to mData and records its
 * index in one of three index sets. getItemViewType looks the position up in those sets,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the shared
 * ItemViewHolder from mData. A tap on a row passes its player to the ClickListener given at
 * construction. The class offers no way to remove or reorder items, so a recorded index keeps
 * pointing at the player it was recorded for.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_BottomSheetFavPlayerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SELECTED_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SMALL = 2;
    private static final String TAG = "BottomSheetFavPlayer";


    private Context mContext;
    private ClickListener mCallback;
    private List<Object> mData = new ArrayList<>();
    /**
     * Each position lands in exactly one of these sets, because each add method records only the
     * index it just appended. For example, addSelectedPlayer followed by two addItem calls gives
     * {0}, {1, 2} and {}.
     */
    private TreeSet<Integer> TYPE_SELECTED_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SMALL_SET = new TreeSet<>();


    public EFC_BottomSheetFavPlayerAdapter(Context mContext, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    public void addSelectedPlayer(Player item) {
        mData.add(item);
        // mData.size() - 1 is the index of the player just appended, so the first add records 0
        // and the third records 2.
        TYPE_SELECTED_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(Player item) {
        mData.add(item);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addSmall(Player item) {
        mData.add(item);
        TYPE_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType. All three layouts are wrapped in ItemViewHolder, so
        // each one must contain the fav_player_item_pic and fav_player_item_name ids for bind to
        // find its views.
        switch (viewType) {
            case TYPE_SELECTED_ITEM:
                View selectedView = mInflater.inflate(R.layout.efc_fav_player_updates_selected, parent, false);
                return new ItemViewHolder(selectedView);
            case TYPE_ITEM:
                View itemView = mInflater.inflate(R.layout.efc_fav_players_updates_item, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_SMALL:
                View smallView = mInflater.inflate(R.layout.efc_fav_players_small, parent, false);
                return new ItemViewHolder(smallView);
            default:
                return  null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The three types bind the same way; only the inflated layout differs. The cast to Player
        // holds because every add method accepts only a Player, even though mData is typed as
        // List<Object>.
        switch (holder.getItemViewType()) {
            case TYPE_SELECTED_ITEM:
            case TYPE_ITEM:
            case TYPE_SMALL:
                ItemViewHolder mItemViewHolder = (ItemViewHolder) holder;
                Player mResponse = (Player) mData.get(position);
                mItemViewHolder.bind(mResponse);
                break;
        }
    }

    public interface ClickListener {
        void FavPlayerClicked(Player player);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private CircleImageView pic;
        private AppCompatTextView name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.pic = itemView.findViewById(R.id.fav_player_item_pic);
            this.name = itemView.findViewById(R.id.fav_player_item_name);

        }

        public void bind(final Player player) {
            // Without an image key the view is cleared, so a recycled row does not keep the
            // previous player's picture.
            if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getPlayerProfileImage()!=null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage())
                        .fitCenter()
                        .into(pic);
            } else {
                Glide.with(mContext).clear(pic);
            }

            name.setText(player.getSurname());
            // The known name, when present, replaces the surname on the label. A player with no
            // known name shows the surname.
            if (player.getKnownName()!=null){
                name.setText(player.getKnownName());
            } else {
                name.setText(player.getSurname());
            }
            // A new listener is set on every bind and captures this row's player, so a recycled
            // view reports the player it now shows rather than the one it held before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.FavPlayerClicked(player);
                }
            });

        }


    }


    @Override
    public int getItemViewType(int position) {
        // The sets are checked in a fixed order, and a position found in none of them gets -1.
        if (TYPE_SELECTED_ITEM_SET.contains(position)) {
            return TYPE_SELECTED_ITEM;
        } else if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_SMALL_SET.contains(position)) {
            return TYPE_SMALL;
        } else {
            return -1;
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

}
