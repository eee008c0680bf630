/*
 * Small view, date and text helpers for the FanScore screens. They colour a number picker's
 * answer, pick a streak ribbon by range, measure time to or since a date, check sign-up fields,
 * and style and show an error snackbar.
 */
package com.cysanix.fanscore2

import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.ui.common.ValidationHelper
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * A null result leaves the colour as it is. Child 0 must be the picker's EditText, or the cast
 * throws.
 */
fun NumberPicker.setTextColor(correct: Boolean?) {
    if (correct != null) {
        if (correct) {
            (getChildAt(0) as EditText).setTextColor(resources.getColor(R.color.fanscore_correct))
        } else {
            (getChildAt(0) as EditText).setTextColor(resources.getColor(R.color.fanscore_incorrect))
        }
    }
}

/**
 * Streaks are bucketed in fives. For example, 12 falls in 10..14 and gets pink, 3 clears the
 * image, and 30 or more gets yellow.
 */
fun ImageView.setStreakRibbon(streak: Int) {
    val drawable = when {
        0 <= streak && 4 >= streak -> null
        5 <= streak && 9 >= streak -> R.drawable.streak_ribbon_green
        10 <= streak && 14 >= streak -> R.drawable.streak_ribbon_pink
        15 <= streak && 19 >= streak -> R.drawable.streak_ribbon_blue
        20 <= streak && 24 >= streak -> R.drawable.streak_ribbon_red
        25 <= streak && 29 >= streak -> R.drawable.streak_ribbon_purple
        else -> R.drawable.streak_ribbon_yellow
    }
    if (drawable != null) {
        setImageDrawable(ContextCompat.getDrawable(context, drawable))
    } else {
        setImageDrawable(null)
    }
}

/**
 * A date already past gives a negative count. toMinutes truncates, so 90 seconds left reads as 1.
 */
fun Date.getMinutesRemaining(): Long {
    val difference = this.time - Date().time
    return TimeUnit.MILLISECONDS.toMinutes(difference)
}

/**
 * Truncation to whole hours means an end 59 minutes ago gives 0, which is true, and an end 60
 * minutes ago gives 1, which is false.
 */
fun Date.finishedWithinOneHour(): Boolean {
    val difference = Date().time - this.time
    return TimeUnit.MILLISECONDS.toHours(difference) < 1
}

fun String.isValidEmail() =
    this.isNotEmpty() && Pattern.matches(ValidationHelper.EMAIL_REGEX, this.lowercase().trim())

/**
 * The only rule is a length of at least 8 characters, so "abcdefgh" passes.
 */
fun String.isValidPassword() = this.isNotEmpty() && this.length >= 8

/**
 * This method calls show itself, so callers only build the snackbar with make before calling it.
 */
fun Snackbar.error() {
    with (view) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error_background_color))
    }
    setTextColor(ContextCompat.getColor(view.context, R.color.snackbar_error_text_color))
    show()
}
