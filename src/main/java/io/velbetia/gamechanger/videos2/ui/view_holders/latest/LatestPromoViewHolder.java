/*
 * Fills a promo card from a widget's JSON data: title, button text, description and an image
 * loaded from the image handler. The button sends a link built from the title and buttonLink to
 * the list's ClickListener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestPromoBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.models.Videos2Link;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

import org.json.JSONException;

public class LatestPromoViewHolder extends RecyclerView.ViewHolder {

    Videos2LatestPromoBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestPromoViewHolder(Videos2LatestPromoBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(WidgetContent widgetContent)
    {
        // Keys are read in order and getString throws on the first missing one, so earlier fields
        // stay set and later ones are skipped. For example, with no "mediaLibraryKey" the texts
        // appear, but no image loads and no button listener is set.
        try {
            String title = widgetContent.getRowData().getWidgetDataObject().getString("title");
            binding.promoTitle.setText(title);

            String buttonText = widgetContent.getRowData().getWidgetDataObject().getString("buttonText");
            binding.promoButtonText.setText(buttonText);

            String description = widgetContent.getRowData().getWidgetDataObject().getString("description");
            binding.promoSub.setText(description);

            String imageId = widgetContent.getRowData().getWidgetDataObject().getString("mediaLibraryKey");
            Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + imageId).fitCenter().into(binding.promoImage);

            String url = widgetContent.getRowData().getWidgetDataObject().getString("buttonLink");
            // The promo title doubles as the link's title.
            Videos2Link link = new Videos2Link(title, url);

            binding.promoButton.setOnClickListener(view -> {
                callback.onLinkClicked(link);
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
