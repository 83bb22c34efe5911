/*
 * Extension helpers on Context and Activity that read notification state, theme colors, display
 * size and package version, or launch system screens such as notification settings, app details,
 * the store listing and the email app. Each function stands alone. The color helpers resolve an
 * attribute through the current theme. The two request codes at the bottom tag the results of the
 * for-result launches.
 */
package app.res.ids

import androidx.activity.ComponentActivity
import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Display
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.PluralsRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Requires both the app-wide notification switch and, on Android O and later, a channel not set to
 * IMPORTANCE_NONE. A channel that was never created makes getNotificationChannel return null, and
 * null != IMPORTANCE_NONE is true, so a missing channel counts as enabled.
 */
fun Context.isChannelEnabled (channelId :String = NOTIFICATION_CHANNEL_ID ) :Boolean {
    val notificationsEnabled =NotificationManagerCompat.from(this).areNotificationsEnabled()
    val channelEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE
    } else true
    return notificationsEnabled && channelEnabled
}

    fun Context.getAccentColor(): Int {
        val typedValue = TypedValue()
        // resolveAttribute follows references to the final value. Its Boolean result is ignored,
        // so an attribute absent from the theme yields the untouched default data.
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)
        return typedValue.data
    }

    fun Context.createAppNotificationSettingsIntent(): Intent {
        return Intent().apply {
            // The package goes under both the app_package/app_uid keys and the EXTRA_APP_PACKAGE
            // key, so settings screens that read either set of keys find it.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo?.uid)
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
    }

    fun Context.getRealDisplayMetrics(): DisplayMetrics {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        // getRealMetrics covers the full display including system bars, unlike the getMetrics call
        // in getScreenSizeInches.
        display.getRealMetrics(metrics)
        return metrics
    }

    fun Context.getPluralString(@PluralsRes res: Int, cnt: Int): String {
        // getQuantityText picks the plural form for cnt, then format inserts cnt; e.g. cnt 3 with
        // an "other" form of "%d files" yields "3 files".
        return String.format((resources?.getQuantityText(res, cnt)).toString(), cnt)
    }

    fun Context.getThemeColor(): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(BackgroundIds.resId, typedValue, true)
        return typedValue.data // Returns the color like 0xFFFFFFFF or similar
    }

    fun Context.getScreenSizeInches(): Pair<Double, Double> {
        val displayMetrics = DisplayMetrics()
        val activityContext : Activity= if (this is Activity) this as Activity else (this as ContextThemeWrapper).baseContext as Activity
        activityContext.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val widthInPixels = displayMetrics.widthPixels
        val heightInPixels = displayMetrics.heightPixels

        // Pixels are divided by the physical dots per inch on each axis, e.g. 1080 px at 420 xdpi
        // gives about 2.57 inches.
        val widthInInches = widthInPixels.toDouble() / displayMetrics.xdpi
        val heightInInches = heightInPixels.toDouble() / displayMetrics.ydpi

        return Pair(widthInInches, heightInInches)
    }

   @ColorInt
    fun Context.resolveThemeColor(@AttrRes attrColor: Int) = TypedValue().let {
        theme.resolveAttribute(attrColor, it, true)
        it.data
    }

    /**
     * Uses the system density rather than the context's, and truncates: at density 2.625, 16 gives
     * 42, and 3 gives 7 (from 7.875).
     */
    inline val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()



    @Suppress("deprecation")
    fun Context.getVersionCode(): Int {
        val pInfo = packageManager.getPackageInfo(packageName, 0)

        return pInfo.versionCode
    }

    fun Context.getVersionName(): String {
        return packageManager.getPackageInfo(packageName, 0).versionName
    }

    fun Context.openPlayStoreListing(pkgName: String = packageName) : Unit{
        // Tries the store app's market scheme first. If no activity handles it, the web listing
        // for the same package opens instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$pkgName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
            ))
        }
    }

    fun Activity.openEmailAppForResult() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen, and its result
        // comes back under REQUEST_CODE_EMAIL.
        val emailIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
        }
        startActivityForResult(emailIntent, REQUEST_CODE_EMAIL)
    }

    fun Context.openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }.also {
            // The cast requires this to be a ComponentActivity; any other context throws
            // ClassCastException.
            ActivityCompat.startActivityForResult(this as ComponentActivity, it, REQUEST_CODE_SETTINGS, null)
        }
    }

    /**
     * Distinct codes let onActivityResult tell the email launch and the settings launch apart.
     */
    const val REQUEST_CODE_EMAIL = 1002
    const val REQUEST_CODE_SETTINGS = 1001

const val NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel"
