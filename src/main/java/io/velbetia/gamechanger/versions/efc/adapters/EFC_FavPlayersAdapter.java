/*
 * Lists players in a RecyclerView using one of two row designs, fixed for the adapter's lifetime
 * by the alternateView flag. The three-argument constructor leaves the flag false, which gives the
 * compact ItemViewHolder row with a picture and a name. Passing true gives AlternateViewHolder,
 * which shows first name, surname, shirt number and a squad image. onCreateViewHolder and
 * onBindViewHolder branch on the same flag, which keeps each cast matched to the holder that was
 * created. The caller's list is kept by reference, and a tap on either kind of row passes its
 * player to the ClickListener.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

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
import io.velbetia.gamechanger.models.Player;

import java.util.List;

public class EFC_FavPlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FavPlayersAdapter";


    private Context mContext;
    private ClickListener mCallback;
    private List<Player> mData;
    /**
     * Defaults to false and is set only by the four-argument constructor. There is no setter, so
     * switching design means building a new adapter.
     */
    private boolean alternateView;


    public EFC_FavPlayersAdapter(Context mContext, List<Player> mData, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mData = mData;
    }

    public EFC_FavPlayersAdapter(Context mContext, List<Player> mData, ClickListener mCallback, boolean alternateView) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mData = mData;
        this.alternateView = alternateView;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        view = mInflater.inflate(R.layout.efc_latest_fav_players_item, parent, false);
        // viewType is not consulted, so every row of one adapter gets the same holder class.
        if (alternateView) {
            view =  mInflater.inflate(R.layout.efc_latest_fav_players_video, parent, false);
            return new AlternateViewHolder(view);
        } else {
            return new ItemViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This branch must test the same flag as onCreateViewHolder, otherwise the cast would
        // throw a ClassCastException on the holder that was actually created.
        if (alternateView) {
            AlternateViewHolder mAlternateViewHolder = (AlternateViewHolder) holder;
            Player mResponse = (Player) mData.get(position);
            mAlternateViewHolder.bind(mResponse);
        } else {
            ItemViewHolder mItemViewHolder = (ItemViewHolder) holder;
            Player mResponse = (Player) mData.get(position);
            mItemViewHolder.bind(mResponse);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in it.
        if (mData != null) {
            return mData.size();
        } else
            return  0;
    }

    public interface ClickListener {
        void FavPlayerClicked(Player player);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private AppCompatImageView pic;
        private AppCompatTextView name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.pic = itemView.findViewById(R.id.fav_player_item_pic);
            this.name = itemView.findViewById(R.id.fav_player_item_name);

        }

        public void bind(final Player player) {
            // A row whose player has no image key is cleared, so it does not keep the picture the
            // recycled view last showed.
            if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getPlayerProfileImage()!=null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage())
                        .fitCenter()
                        .into(pic);
            } else {
                Glide.with(mContext).clear(pic);
            }
            name.setText(player.getSurname());
            if (player.getKnownName()!=null){
                name.setText(player.getKnownName());
            } else {
                name.setText(player.getSurname());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps on compact rows do nothing. The alternate row
                    // calls the listener without this check, so that design needs a non-null
                    // ClickListener.
                    if (mCallback != null) {
                        mCallback.FavPlayerClicked(player);
                    }

                }
            });

        }


    }

    public class AlternateViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView firstname;
        AppCompatTextView surname;
        AppCompatTextView number;
        AppCompatImageView image;

        public AlternateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.firstname = itemView.findViewById(R.id.player_item_firstname);
            this.surname = itemView.findViewById(R.id.player_item_surname);
            this.number = itemView.findViewById(R.id.player_item_number);
            this.image = itemView.findViewById(R.id.player_item_image);
        }

        public void bind(final Player player) {
            // A known name hides the first-name view and fills the surname view. Otherwise both
            // first name and surname are shown. Both branches set visibility and text, so a
            // recycled row never keeps the other branch's state.
            if (player.getKnownName() != null) {
                  this.firstname.setVisibility(View.GONE);
                  this.firstname.setText("");
                  this.surname.setText(player.getKnownName());
            } else {
                this.firstname.setVisibility(View.VISIBLE);
                this.firstname.setText(player.getFirstName());
                this.surname.setText(player.getSurname());
            }
            this.number.setText(player.getShirtNumber());
            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.FavPlayerClicked(player);
                }
            });

            // The placeholder is set first so that a player without any image key does not keep
            // the picture from the recycled row.
            image.setImageResource(R.drawable.squad_placeholder);
            // The squad image key is preferred and the profile image key is the fallback, both
            // with center-crop and the same placeholder. These keys differ from the
            // getPlayerProfileImage key the compact row loads.
            if (player.getPlayerProfileData() != null) {
                if (player.getPlayerProfileData().getSquadImageKey() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getSquadImageKey())
                            .centerCrop()
                            .placeholder(R.drawable.squad_placeholder)
                            .into(image);
                } else if (player.getPlayerProfileData().getProfileImageKey() != null){
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getProfileImageKey())
                            .centerCrop()
                            .placeholder(R.drawable.squad_placeholder)
                            .into(image);
                }
            }
        }
    }
}
