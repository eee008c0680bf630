/*
 * Shows a promotional card in a news article: bind maps the whole widget JSON onto a NewsPromo
 * with Gson and copies its title, description, button text and image into the card, while a button
 * tap hands the promo back through the adapter's ClickListener.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.models.news.NewsPromo;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;

public class PromoViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "PromoViewHolder";
    View view;
    Context mContext;
    AppCompatImageView imageView;
    AppCompatTextView title,sub;
    AppCompatButton button;
    NewsContentAdapter.ClickListener mCallback;
    public PromoViewHolder(Context context, View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        view = itemView;
        mContext = context;
        mCallback = callback;
        imageView = itemView.findViewById(R.id.promo_image);
        title = itemView.findViewById(R.id.promo_title);
        sub = itemView.findViewById(R.id.promo_sub);
        button = itemView.findViewById(R.id.promo_button);
    }
    public void bind(NewsContent row) {
        Gson gson = new Gson();
        // The whole widget object is turned into text and parsed again, so NewsPromo is filled
        // from the widget JSON itself rather than from a nested entry.
        NewsPromo promo = gson.fromJson(row.getRowData().getWidgetDataObject().toString(), NewsPromo.class);
        //Title
        if (promo.getTitle() != null) {
            title.setText(promo.getTitle());
        }
        //Button
        if (promo.getButtonText() != null) {
            button.setText(promo.getButtonText());
        }
        if (promo.getButtonLink() != null) {
            // The listener is attached only when a link exists, and it passes the whole promo so
            // the callback can read the link itself.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onLinkClicked(promo);
                }
            });
        }
        //Sub
        if (promo.getDescription() != null) {
            sub.setText(promo.getDescription());
        }
        //Image
        if (promo.getImage() != null) {
            // The image URL is IMAGE_HANDLER_URL with the image key appended.
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + promo.getImage().getKey())
                    .fitCenter()
                    .into(imageView);
        }
    }
}
