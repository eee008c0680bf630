/*
 * Offline screen with one retry button, whose view is inflated through view binding; a tap checks
 * the network and asks the hosting MainActivity to restart.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.databinding.FragmentConnectionErrorBinding;
import io.velbetia.gamechanger.utils.NetworkUtil;

/**
 * Shown in place of the tabs while there is no network. Retry restarts the main screen once the
 * network is back, so every tab loads afresh; while still offline it does nothing.
 */
public class ConnectionErrorFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by the click listener set up in onViewCreated, so it must be
     * inflated before onViewCreated runs.
     */
    private FragmentConnectionErrorBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionErrorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.connectionRetry.setOnClickListener(v -> {
            // Both checks must pass. A tap while still offline, or while hosted by another
            // activity, is ignored, so repeated taps change nothing until the network returns.
            if (NetworkUtil.isNetworkAvailable(requireContext()) && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).restartActivity();
            }
        });
    }
}
