/*
 * Feeds News items into a carousel RecyclerView, inflating one CarouselItemViewHolder per row and
 * handing each holder the Activity from the constructor. The list starts empty and grows only
 * through addNews, which appends an item and refreshes every row.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.news_widgets.CarouselItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarouselWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> mData;
    private Activity activity;

    public CarouselWidgetAdapter(Activity activity) {
        this.mData = new ArrayList<>();
        this.activity = activity;
    }

    public void addNews(News news) {
        mData.add(news);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_widget_carousel_item, parent, false);
        return new CarouselItemViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because addNews is the only shown way items enter mData.
        News item = (News)mData.get(position);

        ((CarouselItemViewHolder)holder).bind(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
