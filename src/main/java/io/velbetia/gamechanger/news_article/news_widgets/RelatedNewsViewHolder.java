/*
 * Hosts a nested vertical list of related news inside a news-content row and forwards taps on its
 * entries to the enclosing NewsContentAdapter's listener. Each bind builds a new
 * RelatedNewsAdapter and LinearLayoutManager, so entries from a previous bind are dropped rather
 * than merged.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;

import java.util.List;

public class RelatedNewsViewHolder extends RecyclerView.ViewHolder implements RelatedNewsAdapter.ClickListener {
    View view;
    Context mContext;
    private RecyclerView mRecyclerView;
    private RelatedNewsAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    NewsContentAdapter.ClickListener mCallback;

    public RelatedNewsViewHolder(Context mContext, View itemView, NewsContentAdapter.ClickListener mCallback) {
        super(itemView);
        this.view = itemView;
        this.mContext = mContext;
        this.mCallback = mCallback;
        mRecyclerView = itemView.findViewById(R.id.related_news_recycler);
    }

    /**
     * Entries are added one by one in list order, each add refreshing the nested list; an empty
     * list leaves it empty.
     */
    public void bind(List<News> relatedNews) {
        mAdapter = new RelatedNewsAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);


        for (News relatedNewsItem : relatedNews) {
            mAdapter.addItem(relatedNewsItem);
        }
    }

    @Override
    public void onNewsItemClicked(View view, News newsItem) {
        // Forwards the view and entry unchanged, so the outer listener receives the image view
        // chosen by RelatedNewsAdapter.
        mCallback.onNewsItemClicked(view, newsItem);
    }
}
