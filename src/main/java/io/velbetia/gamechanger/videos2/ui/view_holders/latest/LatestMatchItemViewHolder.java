/*
 * Binds one match card in the latest-matches carousel: the fixture goes to the data binding, a tap
 * reports it to the carousel's ClickListener, the score area is hidden until either team has a
 * score, and the background image depends on whether the fixture is home or away.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestMatchItemBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestMatchesCarouselAdapter;

public class LatestMatchItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestPlayerItemViewHol";

    Videos2LatestMatchItemBinding binding;
    Context context;
    Videos2LatestMatchesCarouselAdapter.ClickListener callback;

    public LatestMatchItemViewHolder(Videos2LatestMatchItemBinding binding, Context context, Videos2LatestMatchesCarouselAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;

    }

    /**
     * Expects teamData to hold at least two entries, home then away.
     */
    public void bind(Fixture fixture)
    {
        binding.setFixture(fixture);

        // Listener
        binding.getRoot().setOnClickListener(view -> callback.onMatchClicked(fixture));

        //Hide score if both are null
        if ((fixture.getTeamData().get(0).getScore() == null) && (fixture.getTeamData().get(1).getScore() == null)) {
            // INVISIBLE rather than GONE keeps the score area's space, so cards with and without
            // scores keep the same layout.
            binding.scoreLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.scoreLayout.setVisibility(View.VISIBLE);
        }

        loadBackgroundImage(fixture);
    }

    public void loadBackgroundImage(Fixture fixture)
    {
        // The match is exact and case-sensitive. A null or any other value, such as "home", takes
        // the away branch.
        if(fixture.getHomeOrAway() != null && fixture.getHomeOrAway().equals("Home")) {

            String homeImage = StorageUtil.getInstance(context).getConfig().getSport().getFootball().getMatchCentreHomeBackgroundKey();

            // A null key in the stored config falls back to the bundled background. Otherwise the
            // key is appended to the image handler URL and loaded with Glide.
            if(homeImage == null) {
                binding.image.setImageResource(R.mipmap.match_centre_background_home);

            } else {
                Glide.with(context)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + homeImage)
                        .into(binding.image);
            }
        }
        else {
            String awayImage = StorageUtil.getInstance(context).getConfig().getSport().getFootball().getMatchCentreAwayBackgroundKey();

            if(awayImage == null) {
                binding.image.setImageResource(R.mipmap.match_centre_background_away);

            } else {
                Glide.with(context)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + awayImage)
                        .into(binding.image);
            }
        }
        // Runs in both branches, after the image source is set.
        binding.image.setCropOffset(0f, 0f);
    }

}
