/*
 * Shows a ballot's players as cards and keeps the one the user tapped in selectedPlayer, which
 * callers read directly. A card is marked selected when its player is that exact object. A tap
 * stores the player and rebinds every card, so the previous choice is cleared and at most one card
 * is selected at a time.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.PotmVoteItemBinding;
import io.velbetia.gamechanger.models.potm.POTMPlayer;

import java.util.List;

/**
 * Player of the match ballot: one card per player; a tap makes that player the selected one,
 * which the vote holder submits.
 */
public class POTMVoteAdapter extends RecyclerView.Adapter<POTMVoteAdapter.ViewHolder> {

    private final Activity mActivity;
    private final List<POTMPlayer> mPlayers;
    /**
     * Null until the first tap. It is compared by reference, so it only matches a card when it is
     * the same instance held in the player list.
     */
    public POTMPlayer selectedPlayer;

    public POTMVoteAdapter(Activity activity, List<POTMPlayer> players) {
        mActivity = activity;
        mPlayers = players;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PotmVoteItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        POTMPlayer player = mPlayers.get(position);
        holder.binding.potmItemFirstname.setText(player.getFirstName());
        holder.binding.potmItemSurname.setText(player.getSurname());
        holder.binding.potmItemNumber.setText(player.getShirtNumber());
        holder.binding.potmItemContainer.setSelected(player == selectedPlayer);
        holder.binding.potmItemContainer.setOnClickListener(v -> {
            selectedPlayer = player;
            // Rebinding all rows is what clears the selected state on the previously chosen card.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mPlayers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PotmVoteItemBinding binding;

        ViewHolder(PotmVoteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
