/*
 * Shows the video section logo from the provider's config at the top of the latest screen, or
 * hides it when no config is available.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestHeaderBinding;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

public class LatestHeaderViewHolder extends RecyclerView.ViewHolder {

    Videos2LatestHeaderBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestHeaderViewHolder(@NonNull Videos2LatestHeaderBinding binding,
                                  Context context,
                                  Videos2LatestAdapter.ClickListener callback) {

        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind() {
        Videos2Config videos2Config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();

        if (videos2Config != null) {
            String logoKey;
            // The choice between the dark and light logo keys comes from a boolean resource, so it
            // follows the app's resource configuration, not the config data.
            if (context.getResources().getBoolean(R.bool.videos2_use_logo_dark))
                logoKey = videos2Config.getLogoDarkKey();
            else
                logoKey = videos2Config.getLogoLightKey();

            // The logo height comes from a dimension resource that getDimensionPixelSize converts
            // to whole pixels. The null argument is passed as is.
            ImageHandler.INSTANCE.loadImage(context, binding.tvLogo, logoKey, null, context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
            binding.tvLogo.setVisibility(View.VISIBLE);
        }
        else {
            // GONE lets the rest of the layout take the space the logo would use.
            binding.tvLogo.setVisibility(View.GONE);
        }
    }
}
