/*
 * Builds a fresh Spannable copy of the source on every call, so the source keeps its own spans.
 * Wherever a link was already present, it wins over anything Linkify added on that stretch.
 */
package io.velbetia.gamechanger.widgets;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

/**
 * Shows a TextView's text with plain web addresses and e-mail addresses turned into links, next
 * to the links the text already had (e.g. from HTML).
 */
public class LinkTransformationMethod implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return null;
        }
        Spannable text = new SpannableString(source);
        // Linkify drops existing URLSpans, so they are put back afterwards
        URLSpan[] existing = text.getSpans(0, text.length(), URLSpan.class);
        // Each entry holds the start, end and flags of the matching existing span, taken before
        // Linkify runs.
        int[][] ranges = new int[existing.length][];
        for (int i = 0; i < existing.length; i++) {
            ranges[i] = new int[]{text.getSpanStart(existing[i]), text.getSpanEnd(existing[i]), text.getSpanFlags(existing[i])};
        }
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        for (int i = 0; i < existing.length; i++) {
            // getSpans returns every URLSpan that overlaps the range, so a Linkify link that only
            // partly covers an existing one is removed whole.
            for (URLSpan added : text.getSpans(ranges[i][0], ranges[i][1], URLSpan.class)) {
                text.removeSpan(added);
            }
            text.setSpan(existing[i], ranges[i][0], ranges[i][1], ranges[i][2]);
        }
        return text;
    }

    /**
     * No focus-dependent change: the transformed text is the same whether or not the view has
     * focus.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
