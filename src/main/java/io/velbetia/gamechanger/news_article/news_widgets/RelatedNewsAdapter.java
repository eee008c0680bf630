/*
 * Shows a list of related news entries, each with image, date, category, title and paid-content
 * markers, and passes taps on an entry to a ClickListener. Entries are appended only through
 * addItem, which stores the entry, records its index as a news-item position and refreshes the
 * whole list. getItemViewType maps those recorded positions to TYPE_ITEM, onCreateViewHolder
 * inflates the item layout for that type, and ItemViewHolder.bind fills the row from the News
 * object at that position.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final String TAG = "RelatedNewsAdapter";
    private Context mContext;
    private List<Object> mData = new ArrayList<>();
    /**
     * Indexes of positions holding a News entry; since addItem records each new index, it holds
     * every position from 0 to mData.size() - 1.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private ClickListener mCallback;

    public interface ClickListener {
        void onNewsItemClicked(View view, News newsItem);
    }

    public RelatedNewsAdapter(Context mContext, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * The new entry's index is the list size minus one after the add, so a third entry gets index
     * 2; notifyDataSetChanged redraws every row on each call, so adding n entries triggers n full
     * refreshes.
     */
    public void addItem(News item) {
        mData.add(item);
        TYPE_ITEM_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so the layout's params are resolved.
                view = inflater.inflate(R.layout.news_related_item, parent, false);
                return new ItemViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ((ItemViewHolder) holder).bind(((News) mData.get(position)));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below getItemCount was recorded by addItem, so each one reports
        // TYPE_ITEM.
        if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row's subviews once per holder; the membership views may be absent from the
     * layout, which bind checks before using them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView image;
        TextView date;
        TextView category;
        TextView title;
        View membershipIndicator;
        AppCompatImageView membershipLock;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            image = itemView.findViewById(R.id.news_item_image);
            date = itemView.findViewById(R.id.news_item_date);
            category = itemView.findViewById(R.id.news_item_category);
            title = itemView.findViewById(R.id.news_item_title);
            membershipIndicator = itemView.findViewById(R.id.membership_indicator);
            membershipLock = itemView.findViewById(R.id.news_item_lock);
        }

        public void bind(final News item) {
            title.setText(item.getPostTitle());
            date.setText(DateUtil.formatNewsDate(item.getPublishedDateTime()));
            category.setText(item.getNewsCategory());
            // Stays null when the entry has no image data or no key; the Glide call below still
            // runs with it, so a recycled row's earlier image request is replaced.
            String imageUrl = null;
            if (item.getImageData() != null && item.getImageData().getKey() != null) {
                imageUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageData().getKey();
            }

            // Both markers are reset to GONE first because holders are reused, so a row that
            // showed a paid entry would otherwise keep its markers. A paid entry shows the
            // indicator to everyone and adds the lock only for users who are not paid members; a
            // null or other entitlement shows neither.
            if ((membershipLock != null && membershipIndicator != null)) {
                membershipIndicator.setVisibility(View.GONE);
                membershipLock.setVisibility(View.GONE);
                if (item.getEntitlement() != null && item.getEntitlement().equals("paid")) {
                    membershipIndicator.setVisibility(View.VISIBLE);
                    if (!LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                        membershipLock.setVisibility(View.VISIBLE);
                    }
                }
            }

            Glide.with(mContext).load(imageUrl).fitCenter().into(image);

            // The listener is set on every bind so it captures the current entry; it reports the
            // image view, not the tapped row, along with that entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onNewsItemClicked(image, item);
                }
            });
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
