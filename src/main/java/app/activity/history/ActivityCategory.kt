package app.activity.history

import com.calnovex.patient.models.activities.GenericActivity

/**
 * A content category of exercise, mindfulness or yoga activities, shown to the listed profiles.
 */
abstract class ActivityCategory(
    val title: String,
    val type: String,
    val activities: List<GenericActivity>,
    val profiles: List<String>?
)
