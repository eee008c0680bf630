/*
 * Feeds a horizontal RecyclerView with Fixture items that all use one match layout. addMatch
 * appends to mData and records the index in TYPE_MATCH_SET. getItemViewType answers TYPE_MATCH for
 * recorded positions, onCreateViewHolder builds a LatestMatchItemViewHolder with the stored
 * context and listener, and onBindViewHolder binds the fixture at that position.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestMatchItemBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestMatchItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestMatchesCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "Videos2LatestMatchesCar";

    public static final int TYPE_MATCH = 0;

    private List<Fixture> mData = new ArrayList<>();

    /**
     * This set holds every index of mData, because addMatch is the only add path and it records
     * each new index.
     */
    private TreeSet<Integer> TYPE_MATCH_SET = new TreeSet<>();

    private Context mContext;
    private ClickListener mCallback;

    // Click listener
    public interface ClickListener {
        void onMatchClicked(Fixture match);
    }

    public Videos2LatestMatchesCarouselAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addMatch(Fixture match) {
        mData.add(match);
        // After the add, the new index is size minus one; for example, the third match gets 2.
        TYPE_MATCH_SET.add(mData.size() - 1);
        // Each add triggers a full rebind of the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_MATCH:
                // The layout is inflated from the parent's context, and mCallback goes to the
                // holder for match clicks.
                return new LatestMatchItemViewHolder(Videos2LatestMatchItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_MATCH:
                ((LatestMatchItemViewHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position that was never added gives -1, and onCreateViewHolder's default branch
        // returns null for it.
        if (TYPE_MATCH_SET.contains(position)) {
            return TYPE_MATCH;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
