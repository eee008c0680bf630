/*
 * Binds one news article to the large hero card. The constructor finds the card's views, and bind
 * fills in the title, the formatted publish date and the category. It then loads the image sized
 * for the screen and sends card taps to the adapter callback together with the image view and the
 * article.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;

public class NewsHeroViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    View view;
    AV_LatestAdapter.ClickListener mCallback;

    AppCompatImageView image;
    AppCompatTextView title;
    AppCompatTextView breakingTag;
    AppCompatTextView date;
    AppCompatTextView category;

    public NewsHeroViewHolder(Context context, View v, AV_LatestAdapter.ClickListener callback){
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        image = v.findViewById(R.id.news_hero_image);
        date = v.findViewById(R.id.news_hero_date);
        category = v.findViewById(R.id.news_hero_category);
        title = v.findViewById(R.id.news_hero_title);
        breakingTag = v.findViewWithTag(R.id.news_hero_breaking);

    }

    public void bind(final News news){

        // A null article returns before any view changes, so the card keeps its previous content.
        if(news == null)
            return;

        title.setText(news.getPostTitle());
        date.setText(DateUtil.formatNewsDateV2(news.getPublishedDateTime()));
        category.setText(news.getNewsCategory());

        // The tablet flag chooses which image getImageByScreenSize returns. That image is loaded
        // only when it and its key are non-null, and centerCrop fills the view by cropping the
        // overflow.
        boolean tablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        if(news.getImageByScreenSize(tablet) != null && news.getImageByScreenSize(tablet).getKey() != null) {
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + news.getImageByScreenSize(tablet).getKey())
                    .centerCrop()
                    .into(image);
        }

        // The listener captures this article and is replaced on each bind, so a tap always reports
        // the article currently shown.
        view.setOnClickListener(view -> mCallback.onNewsItemClicked(image, news));

    }
}
