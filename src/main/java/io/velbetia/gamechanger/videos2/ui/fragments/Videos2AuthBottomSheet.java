/*
 * Shows a bottom sheet that asks the user to log in or, when the current auth method supports it,
 * to register before using videos. onCreateView builds the view and shows the logo through
 * setLogo. It then wires each button to open the auth method's login or registration screen and
 * closes the sheet. setLogo reads mContext, so onCreateView must assign it first.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2AuthBottomSheetBinding;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;

public class Videos2AuthBottomSheet extends BasePromptDialogFragment {
    private static final String TAG = "AuthBottomSheet";

    // UI
    private Videos2AuthBottomSheetBinding binding;
    private View view;
    private Context mContext;

    /**
     * Creates the sheet with an empty argument bundle; nothing in this class reads arguments back.
     */
    public static Videos2AuthBottomSheet newInstance() {
        Videos2AuthBottomSheet fragment = new Videos2AuthBottomSheet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = Videos2AuthBottomSheetBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        mContext = getContext();

        setLogo();

        binding.closeButton.setOnClickListener(view -> {
            dismiss();
        });

        // Registration is offered only when the auth method reports it; otherwise the button is
        // set to GONE, so it takes no space in the layout.
        if (LoginManager.INSTANCE.getAuthMethod(requireContext()).hasRegistration()) {
            binding.registerButton.setVisibility(View.VISIBLE);
            binding.registerButton.setOnClickListener(view -> {
                // Opens the registration screen with request code 1089, distinct from the 1099
                // used for login, then closes the sheet.
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1089);
                dismiss();
            });
        } else {
            binding.registerButton.setVisibility(View.GONE);
        }

        binding.loginButton.setOnClickListener(view -> {
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
            dismiss();
        });

        return view;
    }

    private void setLogo() {
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        // The boolean resource chooses between the dark and light logo keys from the provider
        // config.
        String key = mContext.getResources().getBoolean(R.bool.videos2_auth_use_logo_dark)
                ? config.getLogoDarkKey()
                : config.getLogoLightKey();

        // A null or empty key skips loading, so the logo view keeps whatever visibility the layout
        // gives it.
        if (key != null && !key.isEmpty()) {
            ImageHandler imageHandler = ImageHandler.INSTANCE;
            // The image is loaded at the dimension resources' pixel width and height before the
            // view is made visible.
            imageHandler.loadImage(mContext, binding.tvLogo, key,
                    mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
            binding.tvLogo.setVisibility(View.VISIBLE);
        }
    }
}
