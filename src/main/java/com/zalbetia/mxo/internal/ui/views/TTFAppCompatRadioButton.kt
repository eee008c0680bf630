/*
 * Radio button in the icon font that can keep its first text line to one row.
 * treatFirstLineAsSingleLine sets a flag. While the flag is on, setText shortens the text before
 * the first newline to the width between the compound paddings and leaves later lines as they are.
 */
package com.zalbetia.mxo.internal.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat

import com.zalbetia.mxo.internal.ui.R

/**
 * A radio button that draws its text in the SDK's icon font, so icon characters show as icons.
 */
internal open class TTFAppCompatRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.mxo_font_icons)
    }

    /** Shows the icon-font glyph [resId] in colour [color] as the compound drawable at [position]. */
    fun setFontIcon(position: FontIconPosition, resId: Int, color: Int) = setFontIconDrawable(position, resId, color)

    /** The width of the compound drawable at [position], 0 when there is none. */
    fun getDrawableWidth(position: FontIconPosition): Int = compoundDrawableWidth(position)

    private var firstLineSingle = false

    /** When [single], a first text line wider than the button is ellipsized instead of wrapped. */
    fun treatFirstLineAsSingleLine(single: Boolean) {
        firstLineSingle = single
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val available = (width - totalPaddingLeft - totalPaddingRight).toFloat()
        // Text passes through unchanged when the flag is off, when the text is null, or when the
        // button has no width yet, as before its first layout; the cut uses the width at the time
        // of the call.
        if (!firstLineSingle || text == null || available <= 0f) return super.setText(text, type)
        // Example: "Long title\nSub" gives end 10; if only "Long ti…" fits, the text set is "Long
        // ti…\nSub".
        val end = text.indexOf('\n').takeIf { it >= 0 } ?: text.length
        val first = TextUtils.ellipsize(text.subSequence(0, end), paint, available, TextUtils.TruncateAt.END)
        super.setText(SpannableStringBuilder(text).replace(0, end, first), type)
    }
}
