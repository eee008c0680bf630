/*
 * Inflates a layout whose fragment_frame holds the ticketing fragment, and acts as
 * FragmentCallbackListener for that fragment's requests. onLoadDetailFragment swaps detail screens
 * into the same frame and adds each one to the back stack. onFragmentBackPressed hands back
 * presses to the activity, which pops those detail screens before it closes.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.TicketingFortressMainActivityBinding;
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

/**
 * The in-app ticketing screen opened on its own (FFC_MenuFragment's "InAppTicketingFragment"): hosts
 * FortressTicketingMainFragment, whose arguments are the intent's extras (showBackButton, loadDataNow).
 */
public class FortressTicketingActivity extends BaseActivity implements BaseFragment.FragmentCallbackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TicketingFortressMainActivityBinding binding = TicketingFortressMainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and a second one would be added to the same frame.
        if (savedInstanceState == null) {
            FortressTicketingMainFragment fragment = new FortressTicketingMainFragment();
            // The whole extras bundle becomes the fragment's arguments, and it is null when the
            // intent carries no extras.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_frame, fragment, "FortressTicketingMainFragment")
                    .commit();
        }
    }

    @Override
    public void onLoadDetailFragment(Fragment fragment, String tag) {
        // addToBackStack(tag) lets back return to the previous screen. The four animations are
        // enter, exit, pop-enter and pop-exit, so moving forward slides in from the right and
        // going back slides in from the left.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragment_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** The fragment's back button closes the screen. */
    @Override
    public void onFragmentBackPressed() {
        onBackPressed();
    }
}
