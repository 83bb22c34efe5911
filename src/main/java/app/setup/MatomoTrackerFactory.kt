/*
 * Creates a new AnalyticsTracker on each call, passing the application, the value 2, the tracking
 * endpoint and the stored isWhitelistedEmail flag.
 */
package app.setup

import android.app.Application
import app.storage.UserPreferences
import v3.AnalyticsTracker

object MatomoTrackerFactory {
  fun createTracker(applicationContext : Application, localStorage : UserPreferences) : AnalyticsTracker {
    AnalyticsTracker(applicationContext, 2, "https://analytics.example/matomo.php", localStorage.isWhitelistedEmail).also { tracker ->
      return tracker
    }
  }
}
