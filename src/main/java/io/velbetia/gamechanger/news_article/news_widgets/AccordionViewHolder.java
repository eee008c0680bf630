/*
 * Binds an accordion widget row. The row's widget data holds JSON text under "content", which Gson
 * turns into a list of AccordionItem shown in a nested vertical list, plus an optional title. The
 * constructor looks up the nested list and title views once, and bind fills them each time the row
 * is shown.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.AccordionItem;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.versions.gamechanger.adapters.AccordionAdapter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

/**
 * Accordion view holder
 */

public class AccordionViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private Context mContext;
    private TextView title;
    private RecyclerView recycler;

    public AccordionViewHolder(Context context, View itemView) {
        super(itemView);
        view = itemView;
        mContext = context;
        recycler = view.findViewById(R.id.accordion_recycler);
        title = view.findViewById(R.id.accordion_title);
    }

    /**
     * A missing "content" or "accordionTitle" key makes getString throw JSONException, which is
     * caught and printed, so the rest of bind is skipped for that row.
     */
    public void bind(NewsContent content){
        try {
            String accordionJson = content.getRowData().getWidgetDataObject().getString("content");
            if (accordionJson != null){
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AccordionItem>>() {}.getType();
                // Each bind builds a new adapter from the parsed list, so a recycled holder does
                // not keep items from its previous row; a null parse result leaves the old adapter
                // in place.
                List<AccordionItem> list = gson.fromJson(accordionJson, listType);
                if (list != null){
                    AccordionAdapter adapter = new AccordionAdapter(mContext, list);
                    recycler.setAdapter(adapter);
                    recycler.setLayoutManager(new LinearLayoutManager(mContext));
                }
            }

            // isNull is true both for a missing key and for a JSON null, so either case hides the
            // title.
            if (!content.getRowData().getWidgetDataObject().isNull("accordionTitle")){
                String titleText = content.getRowData().getWidgetDataObject().getString("accordionTitle");
                title.setText(titleText);
                title.setVisibility(View.VISIBLE);
            } else {
                // A recycled holder whose title was hidden is shown again above when a title exists.
                title.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
