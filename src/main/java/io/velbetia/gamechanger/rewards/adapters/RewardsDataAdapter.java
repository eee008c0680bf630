/*
 * Backs the inner list of one rewards row. Items are appended through addCarouselItem or
 * addListItem, and the index each item lands at is stored in one of two sets, so getItemViewType
 * can pick the carousel or list layout for each position. onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder then hands the RowData at that position to the holder, which
 * sets its text and loads its image from the image handler URL plus the row's image key. The
 * parent row decides which add method to call and which scroll direction to use.
 */
package io.velbetia.gamechanger.rewards.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.rewards.page_model.RowData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RewardsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RewardsDataAdapter";

    private Context mContext;
    private List<RowData> mData = new ArrayList<>();
    /**
     * Holds positions appended through addCarouselItem. Items are only ever appended and each
     * index goes into exactly one set, so no position is in both sets.
     */
    private TreeSet<Integer> TYPE_CAROUSEL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LIST_SET = new TreeSet<>();
    private static final int TYPE_CAROUSEL = 0;
    private static final int TYPE_LIST = 1;

    public RewardsDataAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends the item and records the new last index; for example, the third item added lands at
     * index 2. notifyDataSetChanged refreshes the whole list, so adding items in a loop refreshes
     * once per item.
     */
    public void addCarouselItem(RowData rowData) {
        mData.add(rowData);
        TYPE_CAROUSEL_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addListItem(RowData rowData) {
        mData.add(rowData);
        TYPE_LIST_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        switch (viewType) {
            case TYPE_CAROUSEL:
                view = inflater.inflate(R.layout.rewards_page_carousel_item, parent, false);
                return new CarouselItemViewHolder(view);
            case TYPE_LIST:
                view = inflater.inflate(R.layout.rewards_page_list_item, parent, false);
                return new ListItemViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's stored type, which matches the holder class created in
        // onCreateViewHolder, so the casts below hold.
        switch (holder.getItemViewType()) {
            case TYPE_CAROUSEL:
                ((CarouselItemViewHolder)holder).bind(mData.get(position));
                break;
            case TYPE_LIST:
                ((ListItemViewHolder)holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below getItemCount was recorded by one of the add methods, so the -1
        // result is reached only for positions outside both sets.
        if (TYPE_CAROUSEL_SET.contains(position)) {
            return TYPE_CAROUSEL;
        } else if (TYPE_LIST_SET.contains(position)) {
            return TYPE_LIST;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CarouselItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        AppCompatTextView title;

        public CarouselItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.carousel_item_title);
            image = itemView.findViewById(R.id.carousel_item_image);
        }

        /**
         * Carousel items show the body as plain text, while list items parse it as HTML. A null
         * body or image key leaves that view as it was.
         */
        public void bind(RowData rowData) {

            if (rowData.getBody() != null) {
                title.setText(rowData.getBody());
            }

            if (rowData.getImageKey() != null) {
                // The URL is the image handler base with the key appended directly; fitCenter
                // scales the image to fit inside the view.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + rowData.getImageKey()).fitCenter().into(image);
            }
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        AppCompatTextView title;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rewards_list_item_title);
            image = itemView.findViewById(R.id.rewards_list_item_image);
        }

        public void bind(RowData rowData) {

            if (rowData.getBody() != null) {
                // Compact HTML mode turns the body's markup into styled text.
                title.setText(Html.fromHtml(rowData.getBody(),Html.FROM_HTML_MODE_COMPACT));
            }
            if (rowData.getImageKey() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + rowData.getImageKey()).fitCenter().into(image);
            }
        }
    }
}
