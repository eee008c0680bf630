/*
 * Holds the column title row and shows exactly one of its two title sets, matching the row
 * holders' form or points columns. The set is chosen once, when the holder is built.
 */
package io.velbetia.gamechanger.versions.av.view_holders.table;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;

/**
 * The column titles row; it shows the form titles or the points titles like the team rows.
 */
public class TableColumnViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed for the holder's life, so switching between form and points needs new holders.
     */
    private final boolean showingForm;
    private final View pointsContainer;
    private final View formContainer;

    public TableColumnViewHolder(Context context, View itemView, boolean showingForm) {
        super(itemView);
        this.showingForm = showingForm;
        pointsContainer = itemView.findViewById(R.id.table_points_container);
        formContainer = itemView.findViewById(R.id.table_form_container);
    }

    public void bind() {
        formContainer.setVisibility(showingForm ? View.VISIBLE : View.GONE);
        pointsContainer.setVisibility(showingForm ? View.GONE : View.VISIBLE);
    }
}
