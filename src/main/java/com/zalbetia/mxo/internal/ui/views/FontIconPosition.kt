/*
 * Puts font glyphs into a text view's compound drawable slots. The enum's ordinal indexes the
 * array that compoundDrawables returns and that setCompoundDrawables takes. setFontIconDrawable
 * builds a drawable that paints one glyph with the view's own font and size, and
 * compoundDrawableWidth reads the slot's width back.
 */
package com.zalbetia.mxo.internal.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The side of a text view a font icon is drawn on; the order is that of the compound drawables.
 */
internal enum class FontIconPosition {
    /**
     * Reordering these entries breaks every ordinal lookup, which relies on the order left, top,
     * right, bottom.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}

/**
 * Draws the icon glyph [resId] of the view's icon font, in colour [color], as the compound drawable
 * at [position]; the other compound drawables stay.
 */
internal fun TextView.setFontIconDrawable(position: FontIconPosition, @StringRes resId: Int, @ColorRes color: Int) {
    // Font, size and colour are copied once, so later changes to the view's typeface or text size
    // leave this icon as it was drawn.
    val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = this@setFontIconDrawable.typeface
        textSize = this@setFontIconDrawable.textSize
        this.color = ContextCompat.getColor(context, color)
        textAlign = Paint.Align.CENTER
    }
    val glyph = context.getString(resId)
    // Example: a text size of 42.6 px gives an icon 43 by 43.
    val size = Math.round(iconPaint.textSize)
    val icon = object : Drawable() {
        override fun draw(canvas: Canvas) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down to centre the glyph: ascent -40 and descent 10 put it 15 px below the centre.
            canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (iconPaint.descent() + iconPaint.ascent()) / 2, iconPaint)
        }
        override fun setAlpha(alpha: Int) { iconPaint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { iconPaint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
    }
    // setCompoundDrawables uses bounds as given, so they are set here; a new Drawable starts with
    // empty bounds.
    icon.setBounds(0, 0, size, size)
    val drawables = compoundDrawables
    drawables[position.ordinal] = icon
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

/** The width of the compound drawable at [position], 0 when there is none. */
internal fun TextView.compoundDrawableWidth(position: FontIconPosition): Int =
    compoundDrawables[position.ordinal]?.bounds?.width() ?: 0
