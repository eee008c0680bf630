/*
 * Gives predictor screens a haptic pulse of a chosen length through the system vibrator.
 */
package io.velbetia.gamechanger.fan_engagement

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the score and lineup predictors: a short vibration as pickers scroll and when a
 * prediction is saved. Needs the VIBRATE permission.
 */
@Suppress("DEPRECATION")
open class PredictorActivity : AppCompatActivity() {

    var vib: Vibrator? = null

    fun getVibrator(): Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun performHaptic(ms: Long) {
        // The vibrator is looked up once and cached in vib. When the device offers none, the
        // method returns without vibrating.
        if (vib == null) vib = getVibrator()
        val vibrator = vib ?: return
        // From API 26 a one-shot effect at default amplitude is used; older releases take the
        // plain millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(ms)
        }
    }

    companion object {
        const val PERFORM_SCROLL_MS = 10L
        const val PERFORM_SAVE_MS = 50L
    }
}
