/*
 * Helpers that build styled Spanned text. The label and optional caption are placed on two lines
 * and each can be ellipsized. The label gets a text appearance and extra line height, and the
 * caption gets its own appearance. Other helpers load the icon font as a span and append the key
 * icon string after a text.
 */
package com.zalbetia.mxo.internal.ui.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.text.style.TextAppearanceSpan
import com.zalbetia.mxo.internal.ui.R

public fun Context.createLabelWithCaption(
    label: String,
    caption: String?,
    labelStyle: Int,
    captionStyle: Int?,
    extraLineHeight: Int? = null,
    truncate: TextUtils.TruncateAt? = null,
    paint: TextPaint? = null,
    availableLabel: Float? = null,
    availableCaption: Float? = null,
): Spanned {
    // The label is ellipsized only when truncate, paint and availableLabel are all given.
    // Otherwise it is used as is.
    val labelForDisplay = if (truncate != null && paint != null && availableLabel != null) {
        TextUtils.ellipsize(label, paint, availableLabel, truncate)
    } else {
        label
    }
    // A null or empty caption becomes "", which drops the second line. The caption is ellipsized
    // only when truncate, paint and availableCaption are all present.
    val captionForDisplay = caption
        ?.takeIf { text -> text.isNotEmpty() && truncate != null && paint != null && availableCaption != null }
        ?.let { text -> TextUtils.ellipsize(text, paint, availableCaption ?: 0f, truncate) }
        ?: caption.orEmpty()

    var labelLength: Int = labelForDisplay.length
    var minInclusiveEnd: Int = labelForDisplay.length
    // Example: label "Pay" and caption "Now" give "Pay\nNow", with labelLength 3 and
    // minInclusiveEnd 7. Without a caption, both stay at the label's length.
    val spannableText = when {
        captionForDisplay.isNotEmpty() -> {
            """
                |$labelForDisplay
                |$captionForDisplay
        """.trimMargin().also { text: String ->
                labelLength = text.indexOf('\n')
                minInclusiveEnd = text.length
            }
        }

        else -> labelForDisplay
    }

    // labelStyle is a style resource applied only over the label range.
    val fontFamilySpan = TextAppearanceSpan(this, labelStyle)
    // extraLineHeight is a dimension resource id turned into pixels. Null means no padding.
    val padding: Int = extraLineHeight?.let { res -> resources.getDimensionPixelSize(res) } ?: 0
    // Extra padding is added to the bottom and descent of the font metrics, so label lines get
    // taller.
    val lineHeightSpan = LineHeightSpan { _, _, _, _, _, fm ->
        fm.bottom += padding
        fm.descent += padding
    }

    return SpannableStringBuilder(spannableText).apply {
        setSpan(fontFamilySpan, 0, labelLength, 0)
        setSpan(lineHeightSpan, 0, labelLength, 0)
        when {
            captionForDisplay.isNotEmpty() && captionStyle != null -> {
                // The caption span starts at the newline index, so it covers the line break and
                // the whole caption.
                setSpan(TextAppearanceSpan(this@createLabelWithCaption, captionStyle), labelLength, minInclusiveEnd, 0)
            }
        }
    }
}

/**
 * A null context yields null, while a missing icon font throws IllegalArgumentException.
 */
public fun Context?.sdkTypeFaceSpan(): CustomTypeFaceSpan? {
    return this?.let { context ->
        context.resources.getFont(R.font.mxo_font_icons)?.let { typeface ->
            CustomTypeFaceSpan(typeface)
        } ?: throw IllegalArgumentException("Required value was null.")
    }
}

/**
 * A null context yields an empty string.
 */
public fun Context?.sdkKeyIcon(): String {
    return this?.getString(R.string.th_icon_key).orEmpty()
}

public fun String.withSdkKeyIconAppended(context: Context): SpannableStringBuilder {
    val iconText: String = context.sdkKeyIcon()
    // Four spaces separate the text from the icon.
    val textWithIconId = "$this    $iconText"

    return SpannableStringBuilder(textWithIconId).apply {
        // The icon-font span runs from where iconText is found to the end of the text.
        // sdkTypeFaceSpan may throw here.
        setSpan(context.sdkTypeFaceSpan(), textWithIconId.indexOf(iconText), textWithIconId.length, 0)
    }
}
