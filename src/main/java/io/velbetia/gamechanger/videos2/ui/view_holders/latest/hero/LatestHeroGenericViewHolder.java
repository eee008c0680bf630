/*
 * Binds a hero card without a video row. It loads the background image by key, shows or hides the
 * title, and loads the logo from the provider's config, picking the dark or light key by a
 * resource boolean and sizing it by the videos logo height dimension. The callback is stored, but
 * this holder wires no clicks.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroGenericBinding;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

/**
 * Plain hero card: background image, the videos logo from the config and the hero title.
 */
public class LatestHeroGenericViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LatestHeroGenericViewHo";

    Videos2LatestHeroGenericBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestHeroGenericViewHolder(@NonNull Videos2LatestHeroGenericBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent hero) {
        if (hero.getBackgroundImageKey() != null) {
            // fitCenter scales the whole background image into the view without cropping. With no
            // key, the previous image stays.
            Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + hero.getBackgroundImageKey()).fitCenter().into(binding.background);
        }
        if (hero.getTitle() != null) {
            binding.title.setText(hero.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }

        // Same logo choice as the main hero: the resource boolean picks the dark or light key.
        Videos2Config configData = Videos2Manager.getInstance(context).getVideosProvider().getConfig();
        if (configData != null) {
            boolean isDark = context.getResources().getBoolean(R.bool.videos2_use_logo_dark);
            String logoKey = isDark ? configData.getLogoDarkKey() : configData.getLogoLightKey();
            // The dimension is converted to pixels and passed as the logo height.
            ImageHandler.INSTANCE.loadImage(context, binding.logo, logoKey, null, context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
            binding.logo.setVisibility(View.VISIBLE);
        } else {
            // Without a config there is no key to load, so the logo view is hidden.
            binding.logo.setVisibility(View.GONE);
        }
    }
}
