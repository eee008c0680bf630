/*
 * A dialog whose toolbar title comes from the "title" argument set by newInstance. Its layout is
 * inflated through view binding, and the close button ends the dialog.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import io.velbetia.gamechanger.databinding.TicketingFortressInfoDialogBinding;

/**
 * Dialog explaining the ticket screen; the close button dismisses it.
 */
public class FortressInfoFragment extends DialogFragment {

    /**
     * Set in onCreateView, which the framework calls before onViewCreated reads it.
     */
    private TicketingFortressInfoDialogBinding binding;

    public static FortressInfoFragment newInstance(String title) {
        FortressInfoFragment fragment = new FortressInfoFragment();
        Bundle args = new Bundle();
        // Stored as arguments so that the title survives the framework recreating the fragment.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TicketingFortressInfoDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, as when the fragment is built by its default constructor, the toolbar
        // keeps its layout title.
        if (getArguments() != null) {
            binding.toolbar.setTitle(getArguments().getString("title"));
        }
        binding.ticketInfoDialogClose.setOnClickListener(v -> dismiss());
    }
}
