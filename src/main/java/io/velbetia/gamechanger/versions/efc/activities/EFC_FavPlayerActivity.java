/*
 * Hosts the favourite players fragment full screen in the activity's content view.
 */
package io.velbetia.gamechanger.versions.efc.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBFavPlayersFragment;

/**
 * The favourite players chooser opened from the account screen, outside onboarding.
 */
public class EFC_FavPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new EFC_OBFavPlayersFragment())
                    .commit();
        }
    }
}
