/*
 * Lists Videos2Filter entries in a RecyclerView with one row type. addFilter appends a filter,
 * records its index and refreshes the list. Each BrowseFilterViewHolder is created with the
 * constructor's context, the activeFilters map and the ClickListener, and bind gives it the filter
 * at its position. The activeFilters map is the same instance the caller passed in; the
 * constructor does not copy it.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.BrowseFilterViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class Videos2BrowseFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2BrowseFilterAdap";
    public static final int TYPE_FILTER = 0;
    private List<Videos2Filter> mData;
    private Context mContext;

    private TreeSet<Integer> TYPE_FILTER_SET;
    /**
     * The same map object is given to every holder, so all rows see whatever the caller or the
     * holders have put in it.
     */
    private HashMap<String, Videos2Filter> activeFilters;
    private ClickListener mCallback;

    public Videos2BrowseFilterAdapter(Context context, ClickListener callback, HashMap<String, Videos2Filter> activeFilters) {
        this.mData = new ArrayList<>();
        this.TYPE_FILTER_SET = new TreeSet<>();
        this.mContext = context;
        this.activeFilters = activeFilters;
        this.mCallback = callback;
    }

    public void addFilter(Videos2Filter filter) {
        mData.add(filter);
        TYPE_FILTER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_FILTER:
                View view = inflater.inflate(R.layout.videos2_filter_item, parent, false);
                // Gets the context passed to the adapter, while inflation uses the parent's
                // context.
                viewHolder = new BrowseFilterViewHolder(mContext, view, activeFilters, mCallback);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_FILTER:
                ((BrowseFilterViewHolder) holder).bind(
                        mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every add records its index, so any position in range returns TYPE_FILTER; -1 would make
        // onCreateViewHolder return null.
        if (TYPE_FILTER_SET.contains(position)) {
            return TYPE_FILTER;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Returns a View.OnClickListener for a filter instead of handling a click itself, so the
     * implementer decides what tapping that filter does.
     */
    public interface ClickListener {
        View.OnClickListener onFilterCategorySelected(Videos2Filter filter);
    }
}
