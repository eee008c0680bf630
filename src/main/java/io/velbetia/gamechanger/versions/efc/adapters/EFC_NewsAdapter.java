/*
 * Builds a vertically scrolling news feed from a sequence of mixed rows: horizontal news
 * carousels, section titles, single news entries, empty-section placeholders and a
 * favourite-players strip. Each add method appends one object to mData and records its index in
 * the set for its row type, so a position's type is found later by set membership rather than by
 * inspecting the object. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the stored object back to the class the matching add method put in.
 * Clicks from any row are forwarded to the NewsTabListener given to the constructor.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.EfcLatestFavPlayersBinding;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.NewsHorizontalAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "NewsAdapter";

    /**
     * Holds rows of different classes: a List of News, a String title, a single News, a Boolean
     * placeholder or a List of Player. Its index is the adapter position.
     */
    private List<Object> mData = new ArrayList<>();

    private static final int TYPE_HORIZONTAL = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_EMPTY_SECTION = 3;
    private static final int TYPE_FAV_PLAYERS = 4;

    /**
     * Each set holds the positions of one row type. Rows are only appended, so an index never
     * changes after it is stored, and each index lands in exactly one set.
     */
    private TreeSet<Integer> TYPE_HORIZONTAL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SECTION_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FAV_PLAYERS_SET = new TreeSet<>();

    private NewsTabListener mCallback;

    private Context mContext;

    public EFC_NewsAdapter(Context context, NewsTabListener callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Storing size() - 1 right after appending ties the new index to its type. For example, after
     * addHeader and addItem, addHorizontal stores index 2 in the horizontal set.
     * notifyDataSetChanged makes the list re-read the count and rebind every row.
     */
    public void addHorizontal(List<News> news) {
        mData.add(news);
        TYPE_HORIZONTAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeader(String title) {
        mData.add(title);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(News item) {
        mData.add(item);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // The false value is only a placeholder so the empty row occupies a position. The empty
        // holder binds nothing from it.
        mData.add(false);
        TYPE_EMPTY_SECTION_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFavPlayers(List<Player> favPlayers) {
        mData.add(favPlayers);
        TYPE_FAV_PLAYERS_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_HORIZONTAL_SET.contains(position))
            return TYPE_HORIZONTAL;
        if (TYPE_HEADER_SET.contains(position))
            return TYPE_HEADER;
        if (TYPE_ITEM_SET.contains(position))
            return TYPE_ITEM;
        if (TYPE_EMPTY_SECTION_SET.contains(position))
            return TYPE_EMPTY_SECTION;
        if (TYPE_FAV_PLAYERS_SET.contains(position))
            return TYPE_FAV_PLAYERS;

        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case TYPE_HORIZONTAL:
                view = inflater.inflate(R.layout.news_horizontal, parent, false);
                return new EFC_NewsAdapter.HorizontalViewHolder(view);
            case TYPE_FAV_PLAYERS:

                // The favourite-players row is inflated through its view binding class rather than
                // by layout id, and its holder keeps the binding.
                EfcLatestFavPlayersBinding binding = EfcLatestFavPlayersBinding.inflate(LayoutInflater.from(context), parent, false);
                return new EFC_NewsAdapter.FavPlayersViewHolder(binding);
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.news_header, parent, false);
                return new EFC_NewsAdapter.HeaderViewHolder(view);
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.news_item, parent, false);
                return new EFC_NewsAdapter.ItemViewHolder(view);
            case TYPE_EMPTY_SECTION:
                view = inflater.inflate(R.layout.news_empty_category, parent, false);
                return new EFC_NewsAdapter.EmptyViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the holder's view type, which getItemViewType produced for this same position, so
        // each cast below matches the object the add method stored.
        int type = holder.getItemViewType();

        switch (type) {
            case TYPE_HORIZONTAL:
                HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
                horizontalHolder.bind((List<News>) mData.get(position));
                break;
            case TYPE_FAV_PLAYERS:
                FavPlayersViewHolder favPlayersHolder = (FavPlayersViewHolder) holder;
                favPlayersHolder.bind((List<Player>) mData.get(position));
                break;
            case TYPE_HEADER:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.bind((String) mData.get(position));
                break;
            case TYPE_ITEM:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.bind((News) mData.get(position));
                break;
            case TYPE_EMPTY_SECTION:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                break;
        }

    }

    /**
     * Non-static so it can reach the outer mContext and mCallback. It also receives clicks from
     * the nested carousel adapter.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder implements NewsHorizontalAdapter.HorizTabListener {

        RecyclerView recycler;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.news_horizontal_recycler);
        }

        public void bind(List<News> list) {
            // A new inner adapter is built on every bind, so a recycled holder shows the list for
            // its current position.
            NewsHorizontalAdapter adapter = new NewsHorizontalAdapter(mContext, list, this);
            // LinearSnapHelper refuses to attach while a fling listener is already set, and a
            // recycled holder still has the one from its previous bind. Clearing it first lets
            // attachToRecyclerView succeed again.
            recycler.setOnFlingListener(null);
            SnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void onHorizontalItemClicked(View v, News news) {
            mCallback.onNewsItemClicked(v, news);
        }
    }

    public class FavPlayersViewHolder extends RecyclerView.ViewHolder implements EFC_FavPlayersAdapter.ClickListener {

        EfcLatestFavPlayersBinding binding;

        public FavPlayersViewHolder(EfcLatestFavPlayersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<Player> list) {
            // Like the carousel row, the player strip gets a fresh adapter on each bind, with this
            // holder as its click listener so that selections reach mCallback.
            EFC_FavPlayersAdapter adapter = new EFC_FavPlayersAdapter(mContext, list, this);

            binding.latestFavPlayersRecycler.setOnFlingListener(null);
            binding.latestFavPlayersRecycler.setAdapter(adapter);
            binding.latestFavPlayersRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void FavPlayerClicked(Player player) {
            mCallback.FavPlayerClicked(player);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_header_title);
        }

        public void bind(String text) {
            title.setText(text);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View view;

        ImageView image;
        TextView date, title, category;
        View membershipIndicator;
        AppCompatImageView membershipLock;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            view = v;
            image = v.findViewById(R.id.news_item_image);
            date = v.findViewById(R.id.news_item_date);
            category = v.findViewById(R.id.news_item_category);
            title = v.findViewById(R.id.news_item_title);
            membershipIndicator = v.findViewById(R.id.membership_indicator);
            membershipLock = v.findViewById(R.id.news_item_lock);
        }

        public void bind(final News news) {

            title.setText(news.getPostTitle());

            date.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()));
            category.setText(news.getNewsCategory());

            // The image URL is the image handler base plus the image key. It stays null when there
            // is no image data or no key, and Glide then receives a null model.
            String imgUrl = null;

            if (news.getImageData() != null && news.getImageData().getKey() != null)
                imgUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + news.getImageData().getKey();

            // Both membership views are hidden first because holders are reused. Without this, a
            // row recycled from a paid item would keep its indicator or lock.
            membershipIndicator.setVisibility(View.GONE);
            membershipLock.setVisibility(View.GONE);

            // A paid item always shows the indicator, and shows the lock only when the signed-in
            // user's auth method is not a paid member.
            if (news.getEntitlement() != null && news.getEntitlement().equals("paid")) {
                membershipIndicator.setVisibility(View.VISIBLE);
                if (!LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember())
                    membershipLock.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext)
                    .load(imgUrl)
                    .fitCenter()
                    .into(image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback receives the image view, not the clicked row, together with the
                    // bound News.
                    mCallback.onNewsItemClicked(image, news);
                }
            });
        }


    }

    /**
     * Placeholder row with no fields, so nothing is bound to it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Implemented by the screen that owns the list. Both methods are called from the row holders
     * above.
     */
    public interface NewsTabListener {
        public void onNewsItemClicked(View v, News news);

        public void FavPlayerClicked(Player player);
    }
}
