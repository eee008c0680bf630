/*
 * Shows one category tile with its name and portrait image, and sends a tap on the tile to the
 * categories adapter's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestCategoryItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCategoriesAdapter;

public class LatestCategoryItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestCategoryItemViewH";
    Videos2LatestCategoryItemBinding binding;
    Context context;
    Videos2LatestCategoriesAdapter.ClickListener callback;

    public LatestCategoryItemViewHolder(@NonNull Videos2LatestCategoryItemBinding binding,
                                        Context context,
                                        Videos2LatestCategoriesAdapter.ClickListener callback) {

        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2Category category) {

        binding.title.setText(category.getAttributes().getName());
        // The image address is IMAGE_HANDLER_URL followed directly by the portrait image key. The
        // category must have attributes, images and a portrait image for this line to run.
        Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + category.getAttributes().getImages().getPortrait().getImageKey()).fitCenter().into(binding.image);

        // Replaced on every bind so it captures the bound category. The callback must be non-null.
        binding.getRoot().setOnClickListener(v -> callback.onCategoryClicked(category));
    }
}
