package app.res.ids

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications at all (the app-wide switch in the system settings). */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/** Opens the app's store page, where the user can update it. */
fun Context.openAppUpdate() = openPlayStoreListing()
