/*
 * Lists News entries in three sizes plus search headers in one RecyclerView. Each add method
 * appends to mData and records the new index in the set for its kind, and getItemViewType maps
 * positions to types. onCreateViewHolder inflates a large, medium or small layout for a
 * NewsViewHolder, or a header layout for SearchHeaderViewHolder. onBindViewHolder casts the stored
 * object back. News rows get the click callback; headers do not.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.view_holders.news.NewsViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.news.SearchHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "NewsAdapter";

    public static final int TYPE_LARGE = 0;
    public static final int TYPE_MEDIUM = 1;
    public static final int TYPE_SMALL = 2;
    public static final int TYPE_SEARCH_HEADER = 3;

    private Context mContext;
    private ClickListener mCallback;
    private Gson gson;

    /**
     * Holds News objects and, for search headers, boxed Integer string resource ids.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Indices into mData for each kind, in call order: addSearchHeader, addLargeView,
     * addSmallView, addSmallView gives SEARCH_HEADER {0}, LARGE {1}, SMALL {2, 3}.
     */
    private TreeSet<Integer> TYPE_LARGE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MEDIUM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SMALL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SEARCH_HEADER_SET = new TreeSet<>();

    public interface ClickListener {
        void onNewsItemClicked(News news);
    }

    public AV_NewsAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        gson = new Gson();
    }

    // Add a large news view
    public void addLargeView(News news) {
        // notifyDataSetChanged after each append rebinds every visible row, not only the new one.
        mData.add(news);
        TYPE_LARGE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a medium news view
    public void addMediumView(News news) {
        mData.add(news);
        TYPE_MEDIUM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a small news view
    public void addSmallView(News news) {
        mData.add(news);
        TYPE_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a search header view
    public void addSearchHeader(int stringResId) {
        // The int is autoboxed to Integer, which onBindViewHolder casts back before passing it to
        // the header holder.
        mData.add(stringResId);
        TYPE_SEARCH_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Determine the view for this type
    @Override
    public int getItemViewType(int position) {
        // No index is in two sets, so the check order does not change the answer. An index added
        // by none of the methods gives -1.
        if (TYPE_LARGE_SET.contains(position)) {
            return TYPE_LARGE;
        } else if (TYPE_MEDIUM_SET.contains(position)) {
            return TYPE_MEDIUM;
        } else if (TYPE_SMALL_SET.contains(position)) {
            return TYPE_SMALL;
        } else if (TYPE_SEARCH_HEADER_SET.contains(position)) {
            return TYPE_SEARCH_HEADER;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // The three news sizes differ only in the inflated layout. All three use
            // NewsViewHolder, so binding is the same for each.
            case TYPE_LARGE:
                view = inflater.inflate(R.layout.av_news_large, parent, false);
                holder = new NewsViewHolder(mContext, view, mCallback);
                break;

            case TYPE_MEDIUM:
                view = inflater.inflate(R.layout.av_news_medium, parent, false);
                holder = new NewsViewHolder(mContext, view, mCallback);
                break;

            case TYPE_SMALL:
                view = inflater.inflate(R.layout.av_news_small, parent, false);
                holder = new NewsViewHolder(mContext, view, mCallback);
                break;

            case TYPE_SEARCH_HEADER:
                view = inflater.inflate(R.layout.av_news_search_header, parent, false);
                holder = new SearchHeaderViewHolder(mContext, view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type was taken from getItemViewType for this position, so each cast matches
        // what the add methods stored.
        switch (holder.getItemViewType()) {
            case TYPE_LARGE:
            case TYPE_MEDIUM:
            case TYPE_SMALL:
                ((NewsViewHolder) holder).bind((News) mData.get(position));
                break;

            case TYPE_SEARCH_HEADER:
                ((SearchHeaderViewHolder) holder).bind((Integer) mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
