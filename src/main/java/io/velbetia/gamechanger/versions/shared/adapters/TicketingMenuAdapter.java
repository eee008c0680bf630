/*
 * A RecyclerView adapter that starts empty and grows one ticketing link at a time through
 * addHamburgerItem, which appends the link and reports only the new last position, so the list
 * animates a single insert. Each row is inflated from its binding and shows the link title and,
 * when an image key is present, a picture loaded by Glide from the image handler. Tapping a row
 * hands that same link to the callback given at construction.
 */
package io.velbetia.gamechanger.versions.shared.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.TicketingHamburgerItemBinding;
import io.velbetia.gamechanger.models.TicketingLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer list of ticketing links; taps go to the callback passed at construction.
 */
public class TicketingMenuAdapter extends RecyclerView.Adapter<TicketingMenuAdapter.ViewHolder> {

    private final Context mContext;
    private final OnClickListener mCallback;
    /**
     * Owned by the adapter and only ever appended to, so row positions follow insertion order and
     * the first link added is row 0.
     */
    private final List<TicketingLink> mData = new ArrayList<>();

    public interface OnClickListener {
        void onCategorySelected(TicketingLink ticketingLink);
    }

    public TicketingMenuAdapter(Context context, OnClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addHamburgerItem(TicketingLink ticketingLink) {
        mData.add(ticketingLink);
        // Size minus one is the index just added: after the third add the list holds 3 items and
        // position 2 is reported.
        notifyItemInserted(mData.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TicketingHamburgerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TicketingHamburgerItemBinding binding;

        ViewHolder(TicketingHamburgerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TicketingLink ticketingLink) {
            binding.ticketCategoryName.setText(ticketingLink.getTitle());
            if (ticketingLink.getImageKey() != null) {
                // The key is appended directly to the image handler base, and fitCenter scales the
                // whole picture inside the view without cropping.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + ticketingLink.getImageKey()).fitCenter().into(binding.ticketCategoryImage);
            }
            // The listener is set again on every bind, so a recycled row reports the link it now
            // shows rather than the one it showed before.
            binding.getRoot().setOnClickListener(v -> mCallback.onCategorySelected(ticketingLink));
        }
    }
}
