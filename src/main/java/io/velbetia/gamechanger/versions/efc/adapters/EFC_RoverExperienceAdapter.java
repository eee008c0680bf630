/*
 * Shows RoverExperience items as cards in a RecyclerView that has a single view type. One
 * constructor starts with an empty list filled through addItem and can pick a full-width card
 * layout; the other uses a list given by the caller and always uses the standard layout. Binding
 * fills the title, date, a fixed category label and an image built from the image handler URL, and
 * a tap passes the item to the ClickListener.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.util.Log;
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
import io.velbetia.gamechanger.models.RoverExperience;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EFC_RoverExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RoverExperienceAdapter";

    private Context mContext;
    private ClickListener mCallback;

    /**
     * With the second constructor this is the caller's own list object, so addItem appends to it;
     * it may be null there, which getItemCount treats as empty.
     */
    private List<RoverExperience> mData;
    /**
     * Only the first constructor sets this; otherwise it stays false and the standard card layout
     * is used.
     */
    private boolean fullWidth = false;

    public EFC_RoverExperienceAdapter(Context mContext, ClickListener mCallback, boolean isFullWidth) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mData = new ArrayList<>();
        this.fullWidth = isFullWidth;
    }

    /**
     * fullWidth is not set here, so cards from this adapter always use the standard layout.
     */
    public EFC_RoverExperienceAdapter(Context mContext, List<RoverExperience> mData, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mData = mData;
    }

    public void addItem(RoverExperience item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The standard layout is inflated first and replaced by the full-width one when the flag
        // is set; every holder uses the same choice because getItemViewType is not overridden.
        View view = inflater.inflate(R.layout.efc_rover_experience_item, parent, false);

        if (fullWidth) {
            view = inflater.inflate(R.layout.efc_rover_experience_item_full, parent, false);
        }

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Keeps the count at 0 when the second constructor was given a null list.
        if (mData != null) {
            return mData.size();
        } else return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView date, category, title;
        AppCompatImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            image = itemView.findViewById(R.id.rover_item_image);
            date = itemView.findViewById(R.id.rover_item_date);
            category = itemView.findViewById(R.id.rover_item_category);
            title = itemView.findViewById(R.id.rover_item_title);
        }

        public void bind(RoverExperience item) {
            title.setText(item.getTitle());
            date.setText(DateUtil.formatNewsDate(item.getAddedUTCDateTime()));
            // The category is always the same string resource, not a value from the item.
            category.setText(mContext.getString(R.string.title_rover_experiences));

            // If there is no image key, any pending load is cleared and the image is emptied, so a
            // recycled view does not keep the previous item's image.
            if (item.getImageData() != null && item.getImageData().getKey() != null) {
                String url = GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageData().getKey();
                Log.d(TAG, url);
                Glide.with(mContext).load(url).fitCenter().placeholder(R.drawable.placeholder_gradient).into(image);
            } else {
                Glide.with(mContext).clear(image);
                image.setImageDrawable(null);
            }

            // The listener is set on each bind so a recycled card reports the item it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onRoverItemClicked(item);
                }
            });
        }
    }

    public interface ClickListener {
        void onRoverItemClicked(RoverExperience item);
    }
}
