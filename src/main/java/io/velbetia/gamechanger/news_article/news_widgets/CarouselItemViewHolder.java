/*
 * Shows one news article inside a horizontal carousel. bind sets the title and the formatted
 * publish date, loads an image with Glide when an image key exists, and makes the whole card open
 * the article. showArticle passes the article to NativeNewsActivity as a serialized extra.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.utils.DateUtil;

public class CarouselItemViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView date;
    ImageView imageView;
    LinearLayout layout;
    Activity activity;

    private static final String TAG = "CarouselItemViewHolder";

    public CarouselItemViewHolder(Activity activity, View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        date = itemView.findViewById(R.id.date);
        imageView = itemView.findViewById(R.id.image);
        layout = itemView.findViewById(R.id.root_layout);
        this.activity = activity;

    }

    public void bind(News article){

        title.setText(article.getPostTitle());
        date.setText(DateUtil.formatNewsDate(article.getPublishedDateTime()));

        Gson gson = new Gson();
        Log.d(TAG, gson.toJson(article));

        if (article.getImageData() != null && article.getImageData().getKey() != null){
            // The image URL is the image-handler base followed by the key; without a key no load
            // is started.
            String glideUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + article.getImageData().getKey();
            Glide.with(activity)
                    .load(glideUrl)
                    .fitCenter()
                    .into(imageView);
        }

        // The listener captures this article, so rebinding replaces it with one for the new
        // article.
        layout.setOnClickListener(view -> {
            showArticle(article);
        });

    }

    public void showArticle(News article){
        Intent intent = new Intent(activity, NativeNewsActivity.class);
        Bundle bundle = new Bundle();
        // The whole News object goes into the extras under "NEWS_ITEM", which requires it to be
        // Serializable.
        bundle.putSerializable("NEWS_ITEM", article);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Called after startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }


}
