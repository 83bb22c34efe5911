/*
 * Carries one card's drawable resource, heading, optional subheading and log entry type.
 */
package app.profile.common

import androidx.annotation.DrawableRes
import com.calnovex.patient.models.LogEntryType

data class LifestyleCardModel(
    @DrawableRes val resId: Int,
    val heading: String,
    val subHeading: String?,
    val type: LogEntryType
)
