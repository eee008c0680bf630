/*
 * Header row for news search results that shows the result count, with the count view looked up
 * once in the constructor.
 */
package io.velbetia.gamechanger.versions.av.view_holders.news;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    View view;

    AppCompatTextView searchCount;

    public SearchHeaderViewHolder(@NonNull Context context, @NonNull View v) {
        super(v);
        mContext = context;
        view = v;

        searchCount = v.findViewById(R.id.news_search_header_count);
    }

    public void bind(int resultCount) {
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id; for example, 12 is shown as "12".
        searchCount.setText(String.valueOf(resultCount));
    }
}
