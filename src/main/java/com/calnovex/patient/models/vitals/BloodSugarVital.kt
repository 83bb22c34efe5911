/*
 * Models one blood sugar reading that Moshi reads from JSON and Parcelize passes between screens,
 * and feeds the vital history through the ContentModel getters below. A reading made on the device
 * comes from the secondary constructor, and validate checks it on meal alone.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcelable
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A blood sugar reading; meal labels when it was taken, e.g. "before breakfast".
 */
@JsonClass(generateAdapter = true)
@Parcelize
class BloodSugarVital(
    val id: String?,
    val type: String?,
    val time: Long?,
    val protocol: @RawValue List<VitalHistoryBase>?,
    val meal: String?,
    val unit: String?,
    val value: Int?
) : ContentModel(), Parcelable {

    /**
     * id and protocol start null here, so getKey and getItems return null for such a reading.
     */
    constructor(bloodGlucose: BloodGlucose, time: Long?, meal: String?, type: String?) :
        this(null, type, time, null, meal, bloodGlucose.unit, bloodGlucose.value)

    enum class ValidationError { NO_ERROR, TEMPORAL_RELATIONSHIP_NOT_PRESENT }

    /** A reading needs its meal label (a meal and before/after). */
    fun validate(): ValidationError =
        if (meal.isNullOrBlank()) ValidationError.TEMPORAL_RELATIONSHIP_NOT_PRESENT else ValidationError.NO_ERROR

    override fun getKey(): String? = id
    override fun getLabel(): String? = type
    override fun getTimestamp(): Long? = time
    override fun getItems(): List<VitalHistoryBase>? = protocol
    override fun getDisplayName(context: Context): String = ""
    /**
     * Example: value 120 with unit mg/dL gives "120 mg/dL", a null unit gives "120" after trim,
     * and a null value gives "".
     */
    override fun getDescription(context: Context): String = value?.let { "$it ${unit.orEmpty()}".trim() } ?: ""
}
