/*
 * A bottom-sheet prompt asking the user to sign in or register, which lists freemium membership
 * benefits and a description loaded through a memberships view model. The close button dismisses
 * the sheet. The login and register buttons open the auth method's UI on the host activity with
 * request code 1099 and leave the sheet open. onClick handles a further set of prompt button ids
 * and dismisses after each.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.LfcRegisterPromptBinding;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2MembershipAdapter;
import io.velbetia.gamechanger.viewmodels.Videos2MembershipsViewModel;

public class LFC_RegisterPromptBottomSheet extends BasePromptDialogFragment implements View.OnClickListener {

    private static final String TAG = "RegisterPrompt";

    private LfcRegisterPromptBinding binding;
    private Videos2MembershipAdapter adapter;

    private View view;
    private Context mContext;

    public static LFC_RegisterPromptBottomSheet newInstance() {
        LFC_RegisterPromptBottomSheet bottomSheet = new LFC_RegisterPromptBottomSheet();
        Bundle args = new Bundle();
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LfcRegisterPromptBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        binding.closeButton.setOnClickListener(v -> dismiss());

        binding.loginButton.setOnClickListener(v -> {
            // The auth UI is launched from the host activity rather than this fragment.
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
        });

        binding.registerButton.setOnClickListener(v -> {
            LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1099);
        });

        // The adapter is attached before observation starts, so the first response already has a
        // target.
        adapter = new Videos2MembershipAdapter(mContext, true);
        binding.recycler.setAdapter(adapter);

        Videos2MembershipsViewModel viewModel = new Videos2MembershipsViewModel(requireActivity().getApplication());
        // Observed with the view lifecycle, so updates stop when the sheet's view is destroyed;
        // each response replaces the benefit list in the adapter.
        viewModel.getMembershipsResponse().observe(getViewLifecycleOwner(), response -> {
            adapter.submitList(response.getData().getFreemium().getAndroidBenefits());
            if(response.getData().getFreemium().getDescription() != null) {
                // The HTML is flattened to plain text with toString, so formatting is dropped; a
                // null description keeps the layout's text.
                String description = HtmlCompat.fromHtml(response.getData().getFreemium().getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                binding.description.setText(description);
            }
        })   ;
    }

    @Override
    public void onClick(View v) {
        // Each branch opens its UI, if any, and then dismisses; registration here uses request
        // code 1089 and sign-in 1099.
        switch (v.getId()) {
            case R.id.register_prompt_register_button: {
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1089);
                dismiss();
                break;
            }
            case R.id.register_prompt_sign_in_button: {
                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
                dismiss();
                break;
            }
            case R.id.register_prompt_skip_button: {
                // No action required
                dismiss();
                break;
            }

        }
    }
}
