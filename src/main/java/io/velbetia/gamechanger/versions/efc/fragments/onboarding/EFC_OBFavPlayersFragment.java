/*
 * Keeps the chosen favourite players in a list that is loaded from StorageUtil each time the view
 * is created, and shows the first three in fixed avatar slots. The position grids reached through
 * EFC_FavPlayerPagerAdapter call back through ClickListener to add or remove a player, redraw the
 * slots or show the warning. Only playersConfirmed writes the list back to storage; the toolbar
 * back button also leaves storage unchanged. The static count is reset to the loaded size on every
 * view creation, before the grids are built.
 */
package io.velbetia.gamechanger.versions.efc.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.EfcFragmentObFavPlayersBinding;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_FavPlayerPagerAdapter;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_OBFavPlayerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite players chooser: a page of position grids per saved team (EFC_FavPlayerPagerAdapter)
 * over the up to three players chosen so far. Continue saves the choice and closes the screen;
 * skip closes it unchanged. The "IS_BOARDING" argument hides the toolbar inside onboarding.
 */
public class EFC_OBFavPlayersFragment extends Fragment implements EFC_OBFavPlayerAdapter.ClickListener {

    /**
     * The number of players chosen, shared by every position grid and team page, which count
     * through it.
     */
    public static int totalSelected = 0;

    private EfcFragmentObFavPlayersBinding binding;
    /**
     * The order of this list is the order of the slots; it starts as the saved favourites and
     * afterwards changes only through the add and remove callbacks.
     */
    private final List<Player> selectedPlayers = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EfcFragmentObFavPlayersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or no "IS_BOARDING" key, the toolbar is shown.
        boolean isOnBoarding = getArguments() != null && getArguments().getBoolean("IS_BOARDING", false);
        binding.toolbar.setVisibility(isOnBoarding ? View.GONE : View.VISIBLE);
        binding.toolbarBack.setOnClickListener(v -> requireActivity().onBackPressed());

        StorageUtil storage = StorageUtil.getInstance(requireContext());
        // Cleared first, so a view recreated on the same fragment instance does not load the
        // stored players twice.
        selectedPlayers.clear();
        if (storage.getFavouritePlayers() != null) {
            selectedPlayers.addAll(storage.getFavouritePlayers());
        }
        // Example: three saved favourites set the shared count to 3 before any grid reads it.
        totalSelected = selectedPlayers.size();

        // The pager shows two team pages, so it is set up only when two teams are saved.
        List<Team> teams = storage.getSavedTeamsListDataV2();
        if (teams != null && teams.size() >= 2) {
            // This fragment serves as both the pager's host and its click listener.
            binding.pager.setAdapter(new EFC_FavPlayerPagerAdapter(this, teams, this));
            new TabLayoutMediator(binding.tabLayout, binding.pager,
                    (tab, position) -> tab.setText(teams.get(position).getAttributes().teamName)).attach();
        }

        binding.obFavPlayerContinue.setOnClickListener(v -> playersConfirmed());
        binding.obFavPlayerSkip.setOnClickListener(v -> requireActivity().finish());
        // Fills the slots from the loaded list before any callback arrives.
        displaySelectedPlayers();
    }

    public int getTotalSelected() {
        return totalSelected;
    }

    @Override
    public void displaySelectedPlayers() {
        // Every redraw hides the warning, so it stays visible only until the next selection
        // change.
        binding.warningText.setVisibility(View.GONE);
        CircleImageView[] pics = {binding.obFavPlayerItemPic1, binding.obFavPlayerItemPic2, binding.obFavPlayerItemPic3};
        AppCompatTextView[] names = {binding.obFavPlayerItemName1, binding.obFavPlayerItemName2, binding.obFavPlayerItemName3};
        AppCompatTextView[] numbers = {binding.obFavPlayerItemNumber1, binding.obFavPlayerItemNumber2, binding.obFavPlayerItemNumber3};
        // There are always three slots: a slot past the end of the list is blanked, and players
        // beyond the third stay in the list but are not shown.
        for (int i = 0; i < 3; i++) {
            Player player = i < selectedPlayers.size() ? selectedPlayers.get(i) : null;
            // The known name is shown when present; otherwise the surname is shown.
            names[i].setText(player == null ? "" : player.getKnownName() != null ? player.getKnownName() : player.getSurname());
            // Example: a shirt number of "9" shows as "9."; null, or any value containing
            // "Unknown", shows nothing.
            numbers[i].setText(player == null || player.getShirtNumber() == null || player.getShirtNumber().contains("Unknown") ? "" : player.getShirtNumber() + ".");
            // Cleared first, so a slot does not keep the previous player's picture while loading
            // or when the new player has no image.
            pics[i].setImageDrawable(null);
            if (player != null && player.getPlayerProfileData() != null && player.getPlayerProfileData().getPlayerProfileImage() != null) {
                // The stored image value is appended to the image handler URL.
                Glide.with(this)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage())
                        .fitCenter()
                        .into(pics[i]);
            }
        }
    }

    @Override
    public void removePlayerFromList(Player player) {
        // The loop walks backwards so that removing at i does not shift entries still to be
        // checked. Every entry with that player ID is removed, and equals is called on each stored
        // player's ID.
        for (int i = selectedPlayers.size() - 1; i >= 0; i--) {
            if (selectedPlayers.get(i).getPlayerID().equals(player.getPlayerID())) {
                selectedPlayers.remove(i);
            }
        }
        displaySelectedPlayers();
    }

    @Override
    public void addPlayerToList(Player player) {
        // Adds without checking for duplicates or for the three-slot limit.
        selectedPlayers.add(player);
        displaySelectedPlayers();
    }

    @Override
    public void playerSelected(Player player) {
        // The player argument is not used; the call only redraws the slots.
        displaySelectedPlayers();
    }

    @Override
    public void playersConfirmed() {
        // Saves the whole list as it stands, which may hold none, or more than three, players.
        StorageUtil.getInstance(requireContext()).saveFavouritePlayers(selectedPlayers);
        requireActivity().finish();
    }

    @Override
    public void showWarningMessage() {
        binding.warningText.setVisibility(View.VISIBLE);
    }
}
