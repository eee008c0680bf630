/*
 * Builds its view in code, with no layout file: a vertical LinearLayout holding two plain text
 * views, the title above the description.
 */
package io.velbetia.gamechanger.onboarding.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.onboarding.TutorialPage;

/**
 * Shows the title and text of the TutorialPage passed under "TUTORIAL_PAGE" by
 * TutorialPageAdapter. Without that argument the page is blank.
 */
public class TutorialFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // The stored value is cast to TutorialPage, so any other type stored under this key throws
        // ClassCastException.
        TutorialPage page = getArguments() != null ? (TutorialPage) getArguments().getSerializable("TUTORIAL_PAGE") : null;
        if (page != null) {
            AppCompatTextView title = new AppCompatTextView(requireContext());
            // A null title or description shows as empty text.
            title.setText(page.getTitle());
            layout.addView(title);
            AppCompatTextView description = new AppCompatTextView(requireContext());
            description.setText(page.getDescription());
            layout.addView(description);
        }
        // The layout is returned even when there is no page, so this method always returns a view.
        return layout;
    }
}
