/*
 * A frame layout that inflates the countdown layout and fills its day, hour, minute and second
 * text fields from a remaining time in milliseconds.
 */
package com.cysanix.fs.common.ui.countdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.cysanix.fs.common.ui.R

import java.util.concurrent.TimeUnit

class CountdownBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_countdown_bar, this)
    }

    fun setTimeRemaining(millis: Long) {
        // Each unit is taken whole and its millis subtracted before the next smaller unit is
        // computed, so each field shows only its remainder. For example, 90,061,000 ms gives 01,
        // 01, 01 and 01.
        var time = millis

        val days = TimeUnit.MILLISECONDS.toDays(time)
        time -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(time)
        time -= TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        time -= TimeUnit.MINUTES.toMillis(minutes)
        // Any millis left below one second are dropped, not rounded.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)

        // %02d pads each value to at least two digits; 100 or more days shows all digits.
        findViewById<TextView>(R.id.countdown_days).text = String.format("%02d", days)
        findViewById<TextView>(R.id.countdown_hours).text = String.format("%02d", hours)
        findViewById<TextView>(R.id.countdown_minutes).text = String.format("%02d", minutes)
        findViewById<TextView>(R.id.countdown_seconds).text = String.format("%02d", seconds)
    }
}
