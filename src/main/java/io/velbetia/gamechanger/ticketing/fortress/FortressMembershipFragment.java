/*
 * Fills the membership card from the current login method, asking it once for the name and again
 * for the customer number. Each field keeps its layout text when its value is null.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.TicketingMembershipFragmentBinding;

/**
 * Membership card page: the signed-in user's name and customer number from the login method.
 */
public class FortressMembershipFragment extends Fragment {

    private TicketingMembershipFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TicketingMembershipFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireContext is valid here because the view exists, so the fragment is attached.
        String name = LoginManager.INSTANCE.getAuthMethod(requireContext()).getUsername();
        if (name != null) {
            binding.membershipFragmentName.setText(name);
        }
        // The customer number lookup needs a context, unlike the name lookup.
        String number = LoginManager.INSTANCE.getAuthMethod(requireContext()).getCustomerNumber(requireContext());
        if (number != null) {
            binding.membershipFragmentNumber.setText(number);
        }
    }
}
