/*
 * A single toggle button that switches captions between channel 0 and channel 1 instead of
 * offering a list. An internal click listener holds the button's click slot. It reports the new
 * channel, updates local state through resetClosedCaption, and then forwards the click to the
 * caller's listener. Player callbacks use the same reset path, and each reset pushes the checked
 * state through VideoController.setChecked. Without an icon from XML, the button builds a
 * two-level drawable with an unchecked tint and an accent tint.
 */
package com.garlavo.media.control.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

@SuppressLint("AppCompatCustomView")
public class CommonClosedCaptionSwitchSelector extends ImageButton implements VideoController.ClosedCaptionSelector {
    private View.OnClickListener mClickListener;
    private VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;
    private boolean mHasClosedCaption;
    private int mChannel;
    /**
     * Reads the state before updating it: a checked button, meaning any channel above 0, selects
     * 0, otherwise 1. Example: mChannel 2 is checked, so the click selects 0.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Without detected captions or a listener, the click is only forwarded.
            if (mHasClosedCaption && mOnClosedCaptionChangeListener != null) {
                final int channel = isChecked() ? 0 : 1;
                mOnClosedCaptionChangeListener.onClosedCaptionSelected(channel);
                // Local state updates immediately with captions marked available, without waiting
                // for onClosedCaptionSwitched.
                resetClosedCaption(true, channel);
            }

            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        }
    };

    public CommonClosedCaptionSwitchSelector(@NonNull final Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonClosedCaptionSwitchSelector(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        // Calls super so the internal listener is installed; the overridden setter only stores the
        // caller's one.
        super.setOnClickListener(mOnClickListener);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.colorControlActivated
        });
        // The tinted icon is built only when no src drawable was supplied; the fallback colour
        // applies when the theme lacks colorControlActivated.
        if (getDrawable() == null) {
            tintSrc(context, typedArray.getColor(0, Color.parseColor("#e6003e")));
        }
        typedArray.recycle();
    }

    @SuppressLint("RestrictedApi")
    private void tintSrc(@NonNull final Context context, final int color) {
        // Level 0 uses the fixed tint list for the off look, and level 1 uses the accent tint for
        // the on look.
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, TintHelper.tintDrawable(ContextCompat.getDrawable(context, R.drawable.m_closed_caption_switch),
                AppCompatResources.getColorStateList(context, R.color.m_closed_caption_switch_tint_colors)));
        drawable.addLevel(1, 1, TintHelper.tintDrawable(ContextCompat.getDrawable(context, R.drawable.m_closed_caption_switch),
                getOnSwitchColorStateList(context, color)));
        setImageDrawable(drawable);
    }

    private ColorStateList getOnSwitchColorStateList(final Context context, final int accentColor) {
        // ColorStateList takes the first entry whose state set matches, so disabled beats pressed
        // and the accent colour comes last.
        int[][] states = new int[][]{TintHelper.DISABLED_STATE_SET, TintHelper.PRESSED_STATE_SET, TintHelper.EMPTY_STATE_SET};
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.m_closed_caption_switch_disabled_tint_color),
                ContextCompat.getColor(context, R.color.m_closed_caption_switch_pressed_tint_color),
                accentColor
        };

        return new ColorStateList(states, colors);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setOnSelectorChangeListener(final VideoController.Selector.OnSelectorChangeListener listener) {
    }

    @Override
    public void setOnClosedCaptionChangeListener(final VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener listener) {
        mOnClosedCaptionChangeListener = listener;
    }

    @Override
    public void onReset() {
        // Marks captions unavailable but keeps the channel, so the checked state follows mChannel.
        resetClosedCaption(false, mChannel);
    }

    @Override
    public void onClosedCaptionDetected(final int channel) {
        resetClosedCaption(true, channel);
    }

    @Override
    public void onClosedCaptionSwitched(final int channel) {
        resetClosedCaption(mHasClosedCaption, channel);
    }

    /**
     * Always assigns and pushes the checked state, without comparing against the previous values.
     */
    protected void resetClosedCaption(final boolean hasClosedCaption, final int channel) {
        mHasClosedCaption = hasClosedCaption;
        mChannel = channel;
        VideoController.setChecked(this, isChecked());
    }

    protected boolean isChecked() {
        return mChannel > 0;
    }
}
