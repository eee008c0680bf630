/*
 * Fills a list header row with a title and a description, showing each text view only when its
 * text is usable and hiding it otherwise.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.ListItemHeader;

public class ListItemHeaderViewHolder extends RecyclerView.ViewHolder{
    private static final String TAG = "ListItemHeaderViewHolder";
    TextView title, description;
    public ListItemHeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
    }

    public void bind(ListItemHeader item) {
        // The test is a substring match, so any title containing "null" anywhere, not only the
        // exact word, hides the view; a null title would make contains throw.
        if (!item.getListTitle().contains("null")) {
            title.setText(item.getListTitle());
            title.setVisibility(View.VISIBLE);
        }
        else {
            // Views are hidden here and made visible again when the text is valid.
            title.setVisibility(View.GONE);
        }
            if (!item.getListDescription().contains("null")) {
                description.setText(item.getListDescription());
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }
    }
}
