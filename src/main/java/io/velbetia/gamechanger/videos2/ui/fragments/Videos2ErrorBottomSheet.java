/*
 * Shows an error bottom sheet built from a JSON error object. newInstance stores the object as a
 * string argument. onViewCreated parses it back, and handleErrorCodes fills the title, detail and
 * status-code text, or a generic title when no error was given.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.velbetia.gamechanger.databinding.Videos2ErrorBottomSheetBinding;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Videos2ErrorBottomSheet extends BasePromptDialogFragment {
    private static final String TAG = "Videos2ErrorBottomSheet";

    // UI
    private Videos2ErrorBottomSheetBinding binding;
    private View view;
    private Context mContext;

    public static Videos2ErrorBottomSheet newInstance(JSONObject error) {
        Videos2ErrorBottomSheet videos2ErrorBottomSheet = new Videos2ErrorBottomSheet();
        Bundle args = new Bundle();
        // JSONObject is not Parcelable, so it travels in the Bundle as its string form; a null
        // error stays null.
        args.putString("ERROR", error != null ? error.toString() : null);
        videos2ErrorBottomSheet.setArguments(args);
        return videos2ErrorBottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = Videos2ErrorBottomSheetBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        // Setup close button
        binding.closeButton.setOnClickListener(closeButton -> {
            dismiss();
        });

        // Pull and display error
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                String errorString = bundle.getString("ERROR");
                // A null string yields a null object, which handleErrorCodes treats as an unknown
                // error.
                JSONObject error = errorString != null ? new JSONObject(errorString) : null;
                handleErrorCodes(error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleErrorCodes(JSONObject error) throws JSONException {
        if (error != null) {
            // If any of the four keys is absent, getString throws before any text is set, and the
            // catch in onViewCreated only prints the stack trace.
            String title = error.getString("title");
            String detail = error.getString("detail");
            String status = error.getString("status");
            String code = error.getString("code");

            if (title != null) binding.title.setText(title);
            if (detail != null) binding.detail.setText(detail);
            // Status and code are joined with a colon; for example, status 404 and code NOT_FOUND
            // show as "404: NOT_FOUND".
            if (status != null && code != null) binding.code.setText(status + ": " + code);
        } else {
            // Only the title is replaced here; detail and code keep the text from the layout.
            binding.title.setText("An unknown error has occurred.");
        }
    }
}
