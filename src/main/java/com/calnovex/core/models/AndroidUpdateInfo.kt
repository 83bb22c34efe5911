/*
 * Holds the minimum and current versions decoded from JSON, together with optional text, and turns
 * them into an UpdateData for the running app's version.
 */
package com.calnovex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.update.UpdateData

@JsonClass(generateAdapter = true)
data class AndroidUpdateInfo(
    @Json(name = "min") val minVersion: VersionInfo,
    @Json(name = "current") val currentVersion: VersionInfo,
    val text: String?,
) {
    // Below the minimum version the update is always forced; otherwise the current version decides.
    fun checkForUpdate(appVersionInfo: VersionInfo): UpdateData {
        // An update is offered only when the current version is newer. For example, an app already
        // on the current version takes the outer else branch and gets NONE with no texts.
        val priority = if (currentVersion.isNewerThan(appVersionInfo)) {
            // Falling below min forces the update and uses min's title and description, even when
            // current is not flagged FORCED.
            if (minVersion.isNewerThan(appVersionInfo)) {
                UpdateData(
                    priority = UpdatePriority.FORCED,
                    title = minVersion.title,
                    description = minVersion.description
                )
            } else if (currentVersion.priority == UpdatePriority.FORCED) {
                UpdateData(
                    priority = UpdatePriority.FORCED,
                    title = currentVersion.title,
                    description = currentVersion.description
                )
            } else if (currentVersion.isSameVersion(appVersionInfo)) {
                UpdateData(
                    priority = UpdatePriority.NONE,
                    title = null,
                    description = null
                )
            } else {
                // A null priority on current counts as NONE, yet its title and description are
                // still passed along.
                UpdateData(
                    priority = currentVersion.priority ?: UpdatePriority.NONE,
                    title = currentVersion.title,
                    description = currentVersion.description
                )
            }
        } else {
            UpdateData(
                priority = UpdatePriority.NONE,
                title = null,
                description = null
            )
        }

        return priority
    }
}
