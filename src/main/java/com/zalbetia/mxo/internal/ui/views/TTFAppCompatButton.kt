/*
 * Button whose typeface becomes the SDK's icon font right after construction. Its two methods
 * forward to the shared font-icon helpers, so compound icons are drawn in that same font at the
 * button's text size.
 */
package com.zalbetia.mxo.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.zalbetia.mxo.internal.ui.R

/**
 * A button that draws its text in the SDK's icon font, so icon characters show as icons.
 */
internal open class TTFAppCompatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so this font replaces any typeface set from XML
     * attributes or styles.
     */
    init {
        typeface = ResourcesCompat.getFont(context, R.font.mxo_font_icons)
    }

    /** Shows the icon-font glyph [resId] in colour [color] as the compound drawable at [position]. */
    fun setFontIcon(position: FontIconPosition, resId: Int, color: Int) = setFontIconDrawable(position, resId, color)

    /** The width of the compound drawable at [position], 0 when there is none. */
    fun getDrawableWidth(position: FontIconPosition): Int = compoundDrawableWidth(position)
}
