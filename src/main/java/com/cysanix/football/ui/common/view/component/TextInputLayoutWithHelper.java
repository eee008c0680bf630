/*
 * A TextInputLayout that shows a helper line under its field and never shows it together with the
 * error line. The helper text and its colour are read from XML attributes at construction. When
 * the EditText child is added, any non-empty helper text is shown. setHelperText creates the
 * helper TextView on demand through setHelperTextEnabled and fades it in or out. setErrorEnabled
 * and setHelperTextEnabled switch each other off. The errorShown and helperTextShown flags make
 * these mutual calls stop after one round instead of recursing.
 */
package com.cysanix.football.ui.common.view.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.widget.TextViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.textfield.TextInputLayout;
import com.cysanix.football.FootballStyleables;

import uk.co.tallevel.fli.huddersfield.R;

public class TextInputLayoutWithHelper extends TextInputLayout {

    /**
     * Both the fade-in and fade-out animations in setHelperText use this interpolator.
     */
    static final Interpolator HELPER_ANIMATION_INTERPOLATOR = new FastOutSlowInInterpolator();

    private CharSequence helperText;
    private ColorStateList helperTextColor;

    private TextView helperTextView;

    /**
     * True exactly while helperTextView exists and is attached. Disabling the helper sets the view
     * back to null.
     */
    private boolean helperTextShown = false;
    /**
     * Mirrors the last value that reached setErrorEnabled, so that repeated calls with the same
     * value return early.
     */
    private boolean errorShown = false;

    public TextInputLayoutWithHelper(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, FootballStyleables.Styleable.CustomTextInputLayout,
                0, 0);

        try {
            // index 1: helper text colour, index 0: helper text
            helperTextColor = a.getColorStateList(1);
            helperText = a.getText(0);
        } finally {
            // The recycle call sits in finally so the TypedArray is returned even if reading an
            // attribute throws.
            a.recycle();
        }
    }

    @Override
    public void addView(View child, int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The helper line is attached only once the EditText exists, so its padding can be copied
        // from the field. The helper TextView added by setHelperTextEnabled also passes through
        // here, but it fails the instanceof check, so there is no loop.
        if (child instanceof EditText) {
            if(!TextUtils.isEmpty(helperText)){
                setHelperText(helperText);
            }
        }
    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextShown == enabled) {
            return;
        }

        // Enabling the helper hides the error first, so the two lines stay exclusive.
        if (enabled && errorShown) {
            setErrorEnabled(false);
        }

        // This is checked again because setErrorEnabled(false) above can call setHelperText, which
        // enables the helper itself. In that case helperTextShown is already true, so this block
        // is skipped and no second TextView is added.
        if (helperTextShown != enabled) {
            if (enabled) {
                helperTextView = new TextView(getContext());
                TextViewCompat.setTextAppearance(helperTextView, R.style.HelperTextAppearance);
                if (helperTextColor != null) {
                    helperTextView.setTextColor(helperTextColor);
                }

                helperTextView.setText(helperText);
                helperTextView.setVisibility(VISIBLE);
                addView(helperTextView);
                if (helperTextView != null) {
                    EditText editText = getEditText();
                    // Copies the field's start, end and bottom padding so the helper text lines up
                    // with the input text. Zero padding is used when there is no EditText yet.
                    int paddingStart = editText == null ? 0 : ViewCompat.getPaddingStart(editText);
                    int paddingEnd = editText == null ? 0 : ViewCompat.getPaddingEnd(editText);
                    int paddingBottom = editText == null ? 0 : editText.getPaddingBottom();
                    ViewCompat.setPaddingRelative(helperTextView, paddingStart, 0, paddingEnd,
                            paddingBottom);
                }
            } else {
                // Disabling drops the view. A later enable builds a new TextView and applies the
                // colour and padding again.
                removeView(helperTextView);
                helperTextView = null;
            }
            helperTextShown = enabled;
        }
    }

    @Override
    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;

        // With no helper view shown, empty text is only stored. Non-empty text first creates the
        // view, so helperTextView is non-null below.
        if (!helperTextShown) {
            if (TextUtils.isEmpty(this.helperText)) {
                return;
            }

            setHelperTextEnabled(true);
        }

        if (!TextUtils.isEmpty(this.helperText)) {
            helperTextView.setText(this.helperText);
            helperTextView.setVisibility(VISIBLE);
            // Alpha is reset to 0 before fading to 1 over 200 ms, so each new text fades in even
            // if the view was already visible.
            ViewCompat.setAlpha(helperTextView, 0f);
            ViewCompat.animate(helperTextView)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(HELPER_ANIMATION_INTERPOLATOR)
                    .setListener(null)
                    .start();

        } else if (helperTextView.getVisibility() == VISIBLE) {
            // Empty text on a visible helper fades it out over 200 ms. Only when the fade ends is
            // the text cleared and the view made INVISIBLE, which keeps its space in the layout.
            ViewCompat.animate(helperTextView)
                    .alpha(0f)
                    .setDuration(200L)
                    .setInterpolator(HELPER_ANIMATION_INTERPOLATOR)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            ((TextView) view).setText(null);
                            view.setVisibility(INVISIBLE);
                        }
                    })
                    .start();
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // errorShown is updated before the helper is disabled and before super runs, so any call
        // that re-enters sees the new state.
        if (errorShown == enabled) return;

        errorShown = enabled;
        if (enabled && helperTextShown) {
            setHelperTextEnabled(false);
        }

        super.setErrorEnabled(enabled);

        // Turning the error off brings back a stored non-empty helper text, which re-creates the
        // helper view and fades it in.
        if (!enabled && !TextUtils.isEmpty(helperText)) {
            setHelperText(helperText);
        }
    }
}
