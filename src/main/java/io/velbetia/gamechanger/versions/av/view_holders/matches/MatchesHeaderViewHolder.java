/*
 * Shows a month and year group header with a count in the matches list; bind copies the "month",
 * "year" and "count" map values into three text views.
 */
package io.velbetia.gamechanger.versions.av.view_holders.matches;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;

import java.util.HashMap;

public class MatchesHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView month;
    private AppCompatTextView year;
    private AppCompatTextView count;

    public MatchesHeaderViewHolder(View itemView) {
        super(itemView);

        month = itemView.findViewById(R.id.matches_header_month);
        year = itemView.findViewById(R.id.matches_header_year);
        count = itemView.findViewById(R.id.matches_header_count);
    }

    /**
     * Each key is read on its own, and the map is only read here, not kept.
     */
    public void bind(HashMap<String, String> data) {
        month.setText(data.get("month"));
        year.setText(data.get("year"));
        count.setText(data.get("count"));
    }
}
