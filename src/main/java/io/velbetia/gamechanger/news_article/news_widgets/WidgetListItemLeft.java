/*
 * Binds one list-widget item to a row that has an image, a title, a description and a link button.
 * Each view is shown only when its field is non-null. The HTML content is reduced to plain text
 * with Jsoup, and Glide loads the image from the image handler URL plus the image key. The bound
 * item is stored so the button's click handler can open its link in a custom tab.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.WidgetListItem;

import org.jsoup.Jsoup;

public class WidgetListItemLeft extends RecyclerView.ViewHolder {

    ImageView listImage;
    TextView listItemTitle;
    TextView listItemDescription;
    Button listItemButton;
    Context context;
    /**
     * Set in bind and read by openLink when the button is tapped.
     */
    WidgetListItem widgetListItem;
    public WidgetListItemLeft(Context context, @NonNull View itemView) {
        super(itemView);
        listImage = itemView.findViewById(R.id.image);
        listItemTitle = itemView.findViewById(R.id.title);
        listItemDescription = itemView.findViewById(R.id.description);
        listItemButton = itemView.findViewById(R.id.button);
        this.context = context;
    }

    public void bind(WidgetListItem listItem) {

        // Each view is made visible when its data is present and hidden with GONE otherwise.
        if (listItem.getTitle() != null) {
            listItemTitle.setText(listItem.getTitle());
            listItemTitle.setVisibility(View.VISIBLE);
        } else {
            listItemTitle.setVisibility(View.GONE);
        }
        if (listItem.getContent() != null) {
            // Jsoup drops tags and keeps the text, e.g. "<p>Hi <b>all</b></p>" becomes "Hi all".
            String plainContent = Jsoup.parse(listItem.getContent()).text();
            listItemDescription.setText(plainContent);
            listItemDescription.setVisibility(View.VISIBLE);
        } else {
            listItemDescription.setVisibility(View.GONE);
        }
        if (listItem.getButtonText() != null) {
            listItemButton.setText(listItem.getButtonText());
            listItemButton.setVisibility(View.VISIBLE);
        } else {
            listItemButton.setVisibility(View.GONE);
        }
        // This runs after the text check, so a button that has text but no link ends up hidden.
        // The listener is set only when a link exists.
        if (listItem.getButtonLink() != null) {
            listItemButton.setOnClickListener(this::openLink);
        } else {
            listItemButton.setVisibility(View.GONE);
        }

        //set image
        widgetListItem = listItem;
        // The image is hidden when the item has none.
        if (listItem.getImage() != null) {
            listImage.setVisibility(View.VISIBLE);
            // The URL is plain concatenation of IMAGE_HANDLER_URL and the image key.
            Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + listItem.getImage().getKey()).into(listImage);
        } else {
            listImage.setVisibility(View.GONE);
        }
    }

    @SuppressLint("IntentReset")
    public void openLink(View view) {
        // Reads the item stored by the latest bind, so a recycled holder opens the link of the
        // item it now shows.
        ChromeTabLauncher.getInstance(context).launchChromeTab(Uri.parse(widgetListItem.getButtonLink()));
    }

}
