/*
 * Binds a list of ImageData supplied by the caller to rows inflated from a view-binding layout,
 * and loads each image by key through ImageHandler. The list is held by reference, and nothing
 * here notifies the adapter, so the caller must call the notify methods after changing it. A click
 * on a row reports the image and its current adapter position through GalleryClickListener.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.NewsContentWidgetGalleryItemBinding;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.utils.ImageHandler;

import java.util.List;

/**
 * Horizontal strip of a news gallery's images with their descriptions; a tap passes the image and
 * its position to the listener.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ImageData> mImages;
    private final GalleryClickListener mListener;

    public GalleryAdapter(Context context, List<ImageData> images, GalleryClickListener listener) {
        mContext = context;
        mImages = images;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NewsContentWidgetGalleryItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageData image = mImages.get(position);
        // The caption is set on every bind, so a reused row never keeps the previous item's text.
        holder.binding.newsGalleryItemDesc.setText(image.getDescription());
        // Images without a key are not loaded; only their caption is set.
        if (image.getKey() != null) {
            ImageHandler.INSTANCE.loadImage(mContext, holder.binding.newsGalleryItemImage, image.getKey(), null, null);
        }
        // The position is read when the click happens, not when the row was bound, so it stays
        // correct after items move; it is RecyclerView.NO_POSITION (-1) if the row was removed
        // before the click is handled.
        holder.itemView.setOnClickListener(v -> mListener.onGalleryImageClicked(image, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * Holds the binding so that onBindViewHolder reaches the row's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final NewsContentWidgetGalleryItemBinding binding;

        ViewHolder(NewsContentWidgetGalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * position is the adapter position, which matches the index in the list given to the
     * constructor.
     */
    public interface GalleryClickListener {
        void onGalleryImageClicked(ImageData data, int position);
    }
}
