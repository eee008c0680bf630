/*
 * Shows one team's matches: the Team comes from the "TEAM" argument, and a FixturesViewModel built
 * for that team's id loads its fixtures. Each response observed on the view's lifecycle goes to
 * showFixtures. showFixtures picks one fixture for the main card and gives every other fixture, in
 * list order, to a horizontal EFC_LatestMatchesAdapter. The progress bar shows from view creation
 * until the first response, which then shows either the empty container or the matches. Taps on
 * the card or on adapter rows come back through the ClickListener methods, and each starts a
 * screen with the tapped item as an Intent extra.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.velbetia.gamechanger.databinding.EfcLatestMatchesBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_LatestMatchesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.viewmodels.FixturesViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * One team's tab on the EFC latest feed ("TEAM" argument): its next (or live) match on top and
 * the team's other matches below, or the empty view when the team has none.
 */
public class EFC_LatestMatchesTabFragment extends Fragment implements EFC_LatestMatchesAdapter.ClickListener {

    /**
     * Inflated in onCreateView; showFixtures and the click handlers reach the views through it, so
     * they can only run after onCreateView.
     */
    private EfcLatestMatchesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EfcLatestMatchesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments, and a missing "TEAM" key
        // leaves team null, so getId on the next line would fail.
        Team team = (Team) requireArguments().getSerializable("TEAM");
        binding.progressBar.setVisibility(View.VISIBLE);
        FixturesViewModel viewModel = new FixturesViewModel(requireActivity().getApplication(), team.getId());
        // Every response builds a fresh adapter in showFixtures, so a later response replaces the
        // rows rather than adding to them.
        viewModel.getFixturesResponse().observe(getViewLifecycleOwner(), response -> showFixtures(response.getBody()));
        viewModel.getFixtures(null);
    }

    // The main match is the first one not yet played (or under way); without one, the last result.
    private void showFixtures(List<Fixture> fixtures) {
        binding.progressBar.setVisibility(View.GONE);
        if (fixtures == null || fixtures.isEmpty()) {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyContainer.setVisibility(View.GONE);
        // This is the fallback when every period is "FullTime": for fixtures A, B and C, all full
        // time, C becomes the main match.
        Fixture main = fixtures.get(fixtures.size() - 1);
        for (Fixture fixture : fixtures) {
            // A null period also counts as not finished, because equals is called on the literal.
            if (!"FullTime".equals(fixture.getPeriod())) {
                main = fixture;
                break;
            }
        }
        // A final copy is needed for the click lambda and for the identity check below.
        final Fixture mainMatch = main;
        binding.mainMatch.setFixture(mainMatch);
        binding.mainMatch.getRoot().setOnClickListener(v -> onMatchCentre(mainMatch));

        EFC_LatestMatchesAdapter adapter = new EFC_LatestMatchesAdapter(getContext(), this);
        for (Fixture fixture : fixtures) {
            // The comparison is by identity, so only the chosen instance is left out; a second
            // object for the same match would still be listed.
            if (fixture != mainMatch) {
                // The second value of each pair is always null here.
                adapter.addFixture(new Pair<>(fixture, null));
            }
        }
        // A new layout manager and adapter are set on every response, which is what makes repeated
        // responses replace the list.
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onMatchCentre(Fixture fixture) {
        // A null fixture opens nothing.
        if (fixture == null) return;
        Intent intent = new Intent(getActivity(), MatchCentreActivity.class);
        intent.putExtra("FIXTURE_DATA", fixture);
        startActivity(intent);
    }

    @Override
    public void onMatchHighlights(@NonNull BrivoLixVideoData videoData) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("VIDEO_DATA", videoData);
        startActivity(intent);
    }

    @Override
    public void onMatchReport(@NonNull News matchReport) {
        Intent intent = new Intent(getActivity(), NativeNewsActivity.class);
        intent.putExtra("NEWS_ITEM", matchReport);
        startActivity(intent);
    }
}
