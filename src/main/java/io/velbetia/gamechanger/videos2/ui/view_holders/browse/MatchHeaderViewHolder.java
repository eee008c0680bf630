/*
 * Binds a Fixture into the fixture header. It sets the binding variable first, then the
 * competition name, date and logo views that this code fills itself, and finally flushes the
 * binding at once.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseFixtureHeaderBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;

/**
 * Header of a match's videos. The data binding fills the crests, team names and scores; the
 * competition and kick-off date are set here.
 */
public class MatchHeaderViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "MatchHeaderViewHolder";
    Videos2BrowseFixtureHeaderBinding binding;

    public MatchHeaderViewHolder(Videos2BrowseFixtureHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Fixture fixture) {
        binding.setFixture(fixture);
        // With a null fixture only the binding variable changes; these views keep whatever an
        // earlier bind set, since holders are reused.
        if (fixture != null) {
            binding.competitionName.setText(fixture.getCompetitionName());
            // Same date format as the match collapsing header.
            Fixture.loadKickoffTime(binding.date, fixture, "EEE dd MMMM - HH:mm");
            Fixture.loadCompetitionLogo(binding.competitionLogo, fixture, null);
        }
        // The binding is flushed now so the row has its final content before RecyclerView measures
        // it.
        binding.executePendingBindings();
    }
}
