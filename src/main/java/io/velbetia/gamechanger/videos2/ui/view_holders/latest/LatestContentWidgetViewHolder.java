/*
 * Shows a text widget: the title and the "wysiwyg" HTML field from the widget data, rendered as
 * styled text.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestContentWidgetBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

import org.json.JSONException;

public class LatestContentWidgetViewHolder extends RecyclerView.ViewHolder  {

    Videos2LatestContentWidgetBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestContentWidgetViewHolder(@NonNull Videos2LatestContentWidgetBinding binding,
                                    Context context,
                                    Videos2LatestAdapter.ClickListener callback) {

        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }


    public void bind(WidgetContent widgetContent) {
        try {
            // Both fields are required. A missing title throws before the content is read, so
            // neither view changes. A missing "wysiwyg" leaves the new title next to the old
            // content.
            String title = widgetContent.getRowData().getWidgetDataObject().getString("title");
            binding.title.setText(title);
            String content = widgetContent.getRowData().getWidgetDataObject().getString("wysiwyg");
            // Html.fromHtml turns the markup into a Spanned, so tags such as bold or links show as
            // formatting rather than raw text.
            binding.contentText.setText(Html.fromHtml(content));
        }
        catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
