/*
 * Fills the hero header: a background image loaded with Glide, the title, and a logo chosen from
 * the shared Videos2Manager config. A null key or title skips its step, leaving whatever the view
 * already shows, and a missing config hides the logo.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroBinding;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

public class LatestHeroViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LatestHeroViewHolder";

    Videos2LatestHeroBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestHeroViewHolder(@NonNull Videos2LatestHeroBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent hero) {
        if (hero.getBackgroundImageKey() != null) {
            // The key is appended to the image handler base URL; fitCenter scales the whole image
            // to fit inside the view.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide
                    .with(this.context)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL+hero.getBackgroundImageKey());

            //Start optional builder commands
            drawableRequestBuilder = drawableRequestBuilder.fitCenter();

            //Finish building and load image
            drawableRequestBuilder.into(binding.background);
        }
        if (hero.getTitle() != null) {
            binding.title.setText(hero.getTitle());
        }

        // With no config the logo is hidden rather than loaded.
        Videos2Config configData = Videos2Manager.getInstance(this.context).getVideosProvider().getConfig();
        if (configData != null) {

            // A boolean resource picks the dark or light logo key, so resource configuration
            // decides the variant, not the hero's mode.
            Boolean isDark = this.context.getResources().getBoolean(R.bool.videos2_use_logo_dark);
            String logoKey = isDark ? configData.getLogoDarkKey() : configData.getLogoLightKey();

            // Requested at the logo height dimension, converted to pixels.
            ImageHandler.INSTANCE.loadImage(this.context, binding.tvLogo, logoKey, null, this.context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));

            binding.tvLogo.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogo.setVisibility(View.GONE);
        }
    }
}
