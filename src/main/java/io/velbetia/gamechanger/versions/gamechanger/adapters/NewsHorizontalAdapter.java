/*
 * Binds a list of news items to horizontal cards built through view binding, one card per entry.
 * Each bind fills the title, category and formatted date. When the item has an image key, it asks
 * ImageHandler for the image under the 640x360 size prefix. It then sets a click listener that
 * reports the card's image view and item to the HorizTabListener.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.NewsItemHorizontalBinding;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageHandler;

import java.util.List;

/**
 * Horizontal row of news cards; a tap goes to the listener with the card's image view.
 */
public class NewsHorizontalAdapter extends RecyclerView.Adapter<NewsHorizontalAdapter.ViewHolder> {

    private final Context mContext;
    private final List<News> mNews;
    private final HorizTabListener mListener;

    public NewsHorizontalAdapter(Context context, List<News> news, HorizTabListener listener) {
        mContext = context;
        mNews = news;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NewsItemHorizontalBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        News news = mNews.get(position);
        holder.binding.newsItemTitle.setText(news.getPostTitle());
        holder.binding.newsItemCategory.setText(news.getNewsCategory());
        holder.binding.newsItemDate.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()));
        // The image path is the size prefix followed by the key, so key "abc" gives "640x360/abc".
        // With no key, the loader is not called at all.
        if (news.getImageData() != null && news.getImageData().getKey() != null) {
            ImageHandler.INSTANCE.loadImage(mContext, holder.binding.newsItemImage,
                    "640x360/" + news.getImageData().getKey(), null, null);
        }
        // The lambda captures this position's item, and the listener is replaced on each bind.
        holder.itemView.setOnClickListener(v -> mListener.onHorizontalItemClicked(holder.binding.newsItemImage, news));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the constructor may be given null.
        return mNews == null ? 0 : mNews.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NewsItemHorizontalBinding binding;

        ViewHolder(NewsItemHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface HorizTabListener {
        void onHorizontalItemClicked(View v, News news);
    }
}
