/*
 * Binds one option row inside a single filter's list of options. The row is highlighted with the
 * app font, the accent colour and a tick when its text matches the option chosen for this filter
 * in activeFilters. When the filter has no choice yet, the first row is highlighted instead.
 * Tapping a row stores the option on the filter object and passes the filter to the listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2FilterOptionsAdapter;

import java.util.HashMap;

public class FilterItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "FilterItemViewHolder";
    Videos2FilterOptionsAdapter.ClickListener mCallback;
    Videos2Filter filter;
    Context context;
    TextView filterName;
    ImageView tick;
    HashMap<String, Videos2Filter> activeFilters;
    /**
     * The text colours, typeface and tick visibility are captured from the freshly inflated row,
     * so bind can undo a highlight left by an earlier row.
     */
    private final ColorStateList defaultTextColors;
    private final Typeface defaultTypeface;
    private final int defaultTickVisibility;
    public FilterItemViewHolder(View itemView, Videos2FilterOptionsAdapter.ClickListener callback, Videos2Filter filter, HashMap<String, Videos2Filter> activeFilters, Context context) {
        super(itemView);

        this.filterName = itemView.findViewById(R.id.filter_name);
        this.tick = itemView.findViewById(R.id.tick);
        this.defaultTextColors = filterName.getTextColors();
        this.defaultTypeface = filterName.getTypeface();
        this.defaultTickVisibility = tick.getVisibility();
        this.mCallback = callback;
        this.filter = filter;
        this.activeFilters = activeFilters;
        this.context = context;
    }

    public void bind(FilterItem item) {
        String itemName;
        // With a label, the row reads the label, a space, then the display name. Without one, it
        // reads only the display name.
        if (item.getLabel() != null) {
            itemName = item.getLabel() + " " + item.getDisplayName();
        } else {
            itemName = item.getDisplayName();
        }
        filterName.setText(itemName);
        filterName.setTextColor(defaultTextColors);
        filterName.setTypeface(defaultTypeface);
        tick.setVisibility(defaultTickVisibility);
        // The font asset path comes from the primary_font string, and the font is loaded again on
        // every bind.
        Typeface myFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.primary_font));
        // The lookup uses the label of this holder's filter, not the item's, so every row of one
        // list reads the same entry.
        if (activeFilters != null && activeFilters.get(filter.getLabel()) != null && activeFilters.get(filter.getLabel()).getSelectedItem() != null) {

            Log.d(TAG, "bind: " + activeFilters.get(filter.getLabel()).getSelectedItem().toString());
            // Highlighting is switched on here; rows that do not match keep the defaults restored
            // above.
            if (activeFilters.get(filter.getLabel()).getSelectedItem().toString().equals(item.toString())) {
                filterName.setTextColor(context.getResources().getColor(R.color.videos2_filter_item_name));
                filterName.setTypeface(myFont);
                tick.setVisibility(View.VISIBLE);
            }
        } else if (getAbsoluteAdapterPosition() == 0) {
            filterName.setTypeface(myFont);
            filterName.setTextColor(context.getResources().getColor(R.color.videos2_filter_item_name));
            tick.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(view -> {
            // The filter object itself is changed before the callback runs, so the listener
            // receives it already holding the tapped option.
            filter.setSelectedItem(item);
            mCallback.onFilterSelected(filter);
        });
    }
}
