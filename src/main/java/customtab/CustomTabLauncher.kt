package customtab

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web address outside the app (the browser), for links the app cannot show itself.
 */
class CustomTabLauncher {
    /**
     * Throws ActivityNotFoundException if nothing on the device handles ACTION_VIEW for this URI.
     */
    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
