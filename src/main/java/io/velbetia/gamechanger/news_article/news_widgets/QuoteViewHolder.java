/*
 * Fills a quote row with the quote text and the speaker's full name, both read straight from the
 * row's widget JSON.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.NewsContent;

public class QuoteViewHolder extends RecyclerView.ViewHolder{
    private static final String TAG = "QuoteViewHolder";
    View view;
    Context mContext;
    AppCompatTextView quoteText, quoteName;
    public QuoteViewHolder(Context context, View itemView) {
        super(itemView);
        view = itemView;
        mContext = context;
        quoteText = itemView.findViewById(R.id.quote_text);
        quoteName = view.findViewById(R.id.quote_name);
    }
    public void bind(NewsContent row) {
        // optString returns an empty string for a missing key and the text "null" for a JSON null,
        // so the check skips explicit nulls while an empty string is still set.
        String name = row.getRowData().getWidgetDataObject().optString("fullName");
        if(name != null && !name.equals("null")) {
            quoteName.setText(name);
        }
        String text = row.getRowData().getWidgetDataObject().optString("text");
        if(text != null && !text.equals("null")) {
            quoteText.setText(text);
        }
    }
}
