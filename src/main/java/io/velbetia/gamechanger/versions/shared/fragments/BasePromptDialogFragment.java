/*
 * Lets a bottom sheet prompt open at a fixed share of the screen height. setScreenHeightPercent
 * stores the percent, and onViewCreated, when that percent is positive, installs a show listener
 * that sizes the sheet container and expands it. A percent of zero or less, or a dialog that is
 * not a BottomSheetDialog, leaves the default behaviour.
 */
package io.velbetia.gamechanger.versions.shared.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base for the prompts. When a height percent is set, the sheet opens expanded at
 * that share of the screen height; otherwise it keeps the default wrap-content behaviour.
 */
public class BasePromptDialogFragment extends BottomSheetDialogFragment {

    /**
     * Zero means unset; values above 100 are not clamped here.
     */
    private int screenHeightPercent = 0;

    /** Must be called before the sheet is shown. */
    public void setScreenHeightPercent(int percent) {
        screenHeightPercent = percent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (screenHeightPercent <= 0 || !(getDialog() instanceof BottomSheetDialog)) return;
        // Sizing waits for the show event because the sheet container is looked up inside the
        // shown dialog.
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet == null) return;
            // Multiplying before dividing keeps the integer math from losing the fraction: 2000 px
            // at 60 percent gives 120000 / 100 = 1200 px.
            int height = getResources().getDisplayMetrics().heightPixels * screenHeightPercent / 100;
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = height;
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Peek is set to the full height so collapsing shows the same height as expanding, and
            // the state is then forced to expanded.
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
