package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcelable
import app.profile.common.StringResIds
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A mood entry: the mood level and what the patient said affected it (the preset chips of
 * [stringResIds] or their own words).
 */
@JsonClass(generateAdapter = true)
@Parcelize
class MoodVital(
    val id: String?,
    val type: String?,
    val time: Long?,
    val protocol: @RawValue List<VitalHistoryBase>?,
    @Json(name = "value") val mood: MoodLevel,
    @Json(name = "impact") val description: List<String>?
) : ContentModel(), Parcelable {

    /**
     * For a new entry, so id and protocol start null. Serialized, mood is written under "value"
     * and description under "impact".
     */
    constructor(mood: MoodLevel, description: List<String>?, time: Long?, type: String?) :
        this(null, type, time, null, mood, description)

    override fun getKey(): String? = id
    override fun getLabel(): String? = type
    override fun getTimestamp(): Long? = time
    override fun getItems(): List<VitalHistoryBase>? = protocol
    override fun getDisplayName(context: Context): String = ""
    /**
     * Only the mood label is shown; the impact list is left out of the description.
     */
    override fun getDescription(context: Context): String = context.getString(mood.stringRes)

    /**
     * Builds a new list on each call, in the order listed here.
     */
    companion object {
        /** The preset mood-impact labels offered on the log screen. */
        fun stringResIds() = listOf(
            StringResIds.moodImpactWork, StringResIds.moodImpactFamily, StringResIds.moodImpactFriends,
            StringResIds.moodImpactHealth, StringResIds.moodImpactSleep
        )
    }
}
