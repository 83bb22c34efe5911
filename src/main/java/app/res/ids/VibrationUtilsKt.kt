/*
 * Vibrates for the mode's duration, using a one-shot effect with amplitude on Android O and later,
 * and a plain timed vibration before that.
 */
package app.res.ids

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import com.calnovex.ktx.android.VibrationMode

@SuppressLint("MissingPermission")
fun View.vibrate(mode: VibrationMode = VibrationMode.MEDIUM, amplitude: Int = 255) {
    try {
        val vibrator = context?.applicationContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // amplitude must be between 1 and 255 or DEFAULT_AMPLITUDE; 255 is the strongest.
            vibrator?.vibrate(VibrationEffect.createOneShot(mode.duration, amplitude))
        } else {
            vibrator?.vibrate(mode.duration)
        }
    }catch (e : SecurityException){
        // A missing VIBRATE permission surfaces as a SecurityException, which is logged instead of
        // thrown.
        Log.w("NoPermission", e.message, e)
    }
}
