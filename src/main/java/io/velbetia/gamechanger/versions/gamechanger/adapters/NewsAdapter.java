/*
 * Renders a vertical news feed from one append-only list that mixes News objects with placeholder
 * markers for empty sections. Callers build the feed by calling addItem and addEmptySection in
 * display order, and each call rebinds the whole list. A row's view type comes from a set of
 * recorded placeholder indices, and onCreateViewHolder picks the layout from that type. Only news
 * rows are bound, and their taps go to the NewsTabListener.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * News list of single items and an empty-section placeholder, with types tracked by position
 * sets, so rows must only be appended.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY_SECTION = 1;

    /**
     * Rows in display order: News for items, and a Boolean false for each empty-section
     * placeholder, whose stored value is never read.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Indices in mData that hold a placeholder. An index is recorded when its row is appended, so
     * inserting or removing rows elsewhere would shift rows away from their recorded type.
     */
    private TreeSet<Integer> TYPE_EMPTY_SECTION_SET = new TreeSet<>();

    private NewsTabListener mCallback;

    private Context mContext;

    public NewsAdapter(Context context, NewsTabListener callback) {
        mContext = context;
        mCallback = callback;
    }

    public void addItem(News item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        mData.add(false);
        // The placeholder's index is the last index after the append; for example, after three
        // news items it is recorded as 3.
        TYPE_EMPTY_SECTION_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_EMPTY_SECTION_SET.contains(position) ? TYPE_EMPTY_SECTION : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY_SECTION) {
            return new EmptyViewHolder(inflater.inflate(R.layout.news_empty_category, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty-section holders have nothing to bind. The cast to News holds because only indices
        // missing from the placeholder set produce an ItemViewHolder.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((News) mData.get(position));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView date, title, category;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            image = v.findViewById(R.id.news_item_image);
            date = v.findViewById(R.id.news_item_date);
            category = v.findViewById(R.id.news_item_category);
            title = v.findViewById(R.id.news_item_title);
        }

        public void bind(final News news) {
            title.setText(news.getPostTitle());
            date.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()));
            category.setText(news.getNewsCategory());

            // Stays null when the item has no image data or no key; otherwise it is the image
            // handler base URL followed by the key.
            String imgUrl = null;
            if (news.getImageData() != null && news.getImageData().getKey() != null)
                imgUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + news.getImageData().getKey();

            // A null url still goes to Glide so a recycled row drops its old image.
            Glide.with(mContext)
                    .load(imgUrl)
                    .fitCenter()
                    .into(image);

            // The listener gets this row's image view together with the bound item, and it is
            // replaced on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener(v -> mCallback.onNewsItemClicked(image, news));
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface NewsTabListener {
        void onNewsItemClicked(View v, News news);

        void SponsorClicked(String url);
    }
}
