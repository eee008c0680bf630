/*
 * Shows a player's biography as sections in a recycler view. onCreate reads the player, the team
 * id and the dark-mode flag from the arguments. onViewCreated builds the adapter with those and
 * fetches full player details by player and team id. The response always adds the bio section.
 * When the enable_advanced_player_bio resource is true, it also adds gallery, career history and
 * awards sections, each only when that data is present and non-empty. Gallery taps reach the
 * callback field, which opens the gallery screen at the tapped image.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.versions.gamechanger.activities.GalleryActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.PlayerBioAdapter;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

public class PlayerBioFragment extends Fragment {

    private static final String TAG = "PlayerBioFragment";

    private Context mContext;

    private View view;

    private Player player;
    private String teamID;

    private LinearLayout biographyContainer;
    private LinearLayout birthDateContainer;
    private LinearLayout nationalityContainer;
    private LinearLayout joinedClubContainer;
    private LinearLayout positionContainer;
    private LinearLayout sponsorsContainer;
    private AppCompatTextView biography;
    private AppCompatTextView birthDate;
    private AppCompatTextView nationality;
    private AppCompatTextView joinedClub;
    private AppCompatTextView position;
    private AppCompatImageView sponsor1;
    private AppCompatImageView sponsor2;
    private WebView webView;
    private RelativeLayout progressContainer;
    private Boolean isDarkMode;
    private RecyclerView recyclerView;
    private PlayerBioAdapter playerBioAdapter;

    /**
     * Passed to the adapter; opens the gallery screen with all images and the tapped index.
     */
    PlayerBioAdapter.ClickListener callback = new PlayerBioAdapter.ClickListener() {
        @Override
        public void galleryClicked(List<? extends ImageData> images, int startingPosition) {
            Intent intent = new Intent(requireActivity(), GalleryActivity.class);
            // The cast throws ClassCastException unless the list given by the adapter is actually
            // Serializable.
            intent.putExtra("GALLERY", (Serializable) images);
            intent.putExtra("STARTING_POSITION", startingPosition);
            startActivity(intent);
        }
    };

    public PlayerBioFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_bio, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();

        final Bundle args = getArguments();

        if (args != null) {
            player = (Player) args.getSerializable("PLAYER");
            teamID = args.getString("TEAM_ID");
            // getBoolean yields false when the key is absent; without arguments at all, the field
            // stays null.
            isDarkMode = args.getBoolean("isDarkMode");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler);

        // The callback and the dark-mode flag go to the adapter before any data arrives, and
        // sections are added to it later.
        playerBioAdapter = new PlayerBioAdapter(callback, isDarkMode);
        recyclerView.setAdapter(playerBioAdapter);

        // Uses the player from the arguments, so onCreate must have found one.
        loadPlayerDetails(player.getPlayerID(), teamID);

    }

    private void loadPlayerDetails(String playerID, String teamID) {
        // The lambda's player is the freshly loaded one and hides the field of the same name.
        OldVolleyRequests.INSTANCE.loadPlayerDetails(playerID, teamID, player -> {
            if (player != null) {
                    // The bio section is added first, before any optional section.
                    playerBioAdapter.addBio(player);

                // Gallery, history and awards appear only when this resource flag is enabled.
                if (mContext.getResources().getBoolean(R.bool.enable_advanced_player_bio)) {

                    // Each section is added only when its list is non-null and non-empty, so empty
                    // data adds no section.
                    if (player.getPlayerProfileData().getGallery() != null && !player.getPlayerProfileData().getGallery().isEmpty()) {
                        playerBioAdapter.addGallery(player);
                    }

                    if (player.getPlayerProfileData().getCareerHistory() != null && !player.getPlayerProfileData().getCareerHistory().isEmpty()) {
                        playerBioAdapter.addHistory(player);
                    }

                    if (player.getPlayerProfileData().getCareerAwards() != null && !player.getPlayerProfileData().getCareerAwards().isEmpty()) {
                        playerBioAdapter.addAwards(player);
                    }
                }

            }

            // The callback is a Kotlin function returning Unit, so Java code must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

}
