package com.calnovex.patient.models.food

import android.os.Parcel
import android.os.Parcelable
import app.profile.common.StringResIds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import formatting.formatValue
import formatting.scale
import kotlin.math.roundToInt
import text.join
import strings.wrapWithStrong

@JsonClass(generateAdapter = true)
data class Food(
    var time: Long?,
    var description: String?,
    @Json(name = "meal") var foodCategory: MealCategory,
    @Json(name = "size") val portionSize: PortionSize?,
    @Json(name = "health") val healthPerception: HealthPerception? = null,
    @Json(name = "food_id") val foodId: Int?,
    @Json(name = "quick_add") var isQuickAdd: Boolean?,
    @Json(name = "quick_add_version") var quickAddVersion: Int?,
    @Json(name = "serving_size") var servingSize: Float?,
    @Json(name = "serving_unit") var servingUnit: String?,
    @Json(name = "base_value") var baseValue: Float?,
    @Json(name = "base_unit") var baseUnit: String?,
    var nutrient: List<NutrientForPost>?,
    val component: List<String>? = null,
    var type: IntakeType? = IntakeType.FOOD,
    var id: String?
) : Parcelable {

    constructor(
        baseUnit: String?,
        servingUnit: String,
        servingSize: Float,
        baseValue: Float?,
        name: String,
        foodCategory: MealCategory,
        time: Long?,
        isQuickAdd: Boolean,
        quickAddVersion: Int?,
        nutrients: List<NutrientForPost>?,
        type: IntakeType? = IntakeType.FOOD
    ) : this(
        time,
        name,
        foodCategory,
        null,
        null,
        null,
        isQuickAdd,
        quickAddVersion,
        servingSize,
        servingUnit,
        baseValue,
        baseUnit,
        nutrients,
        null,
        type,
        null
    )

    enum class ValidationError {
        NONE,
        VALIDATION_FAILED_DESCRIPTION,
        VALIDATION_FAILED_PORTION_SIZE,
        VALIDATION_FAILED_SERVING_SIZE,
        VALIDATION_FAILED_SERVING_UNIT,
        VALIDATION_FAILED_HEALTH_PERCEPTION
    }

    private fun isQuickAddVersion2() = quickAddVersion == 2

    fun formatNutrient(nutrientType: NutrientType): String? {

        // Only the first entry with a matching id is used; later duplicates are ignored.
        return nutrient?.firstOrNull { it.id == nutrientType.code }?.value?.let {
            formatValue(it)
        }
    }

    fun isServingSizeMissing() = servingSize == null

    fun formatDisplay(): String {
        return when {
            // Version 2 quick adds show only the serving unit, without base value or base unit.
            isQuickAdd == true && isQuickAddVersion2() -> servingUnit ?: ""
            // A quick add with a base unit but no base value shows a count of 1, e.g. "1 g". With
            // no base unit the text is empty.
            isQuickAdd == true -> baseUnit?.let { "${baseValue?.toInt() ?: 1} $it" }
                .orEmpty()
                .trim()
                .removePrefix(",")
                .trim()
                .toString()

            else -> buildString {
                // Each part is prefixed with ", " and the leading comma is stripped after
                // trimming, so a missing serving unit leaves "150 g" rather than ", 150 g".
                servingUnit?.takeIf { !it.isBlank() }?.let { append(", $it") }
                baseValue?.let {
                    val number = it.roundToInt()
                    // The base unit is interpolated as is, so a null unit prints as "null".
                    append(", $number $baseUnit")
                }
            }
                .trim()
                .removePrefix(",")
                .trim()
                .toString()
        }
    }

    // Quick add version 2 stores energy per serving, so it is multiplied by the serving size
    fun getCalories(): Float? {
        val calories =
            nutrient?.firstOrNull { it.id == NutrientType.ENERGY.code }?.value
        return when {
            // With no serving size the per-serving value is taken once, as if for one serving.
            isQuickAddVersion2() -> calories?.times(servingSize ?: 1f)
            else -> calories
        }
    }

    fun calculateEnergy(baseValue: Float?, servingSize: Float?): Float? {
        val nutrientPer100G =
            nutrient?.firstOrNull { it.id == NutrientType.ENERGY.code }?.value
                ?: return null
        // A missing base value falls back to 0 here, and a null result from scale makes the whole
        // result null. Arguments win over the stored fields, and servings default to 1.
        return ((baseValue ?: this.baseValue ?: 0f).scale(nutrientPer100G) ?: return null) * (servingSize
            ?: this.servingSize ?: 1f)
    }

    /**
     * Returns every failing check paired with its message resource, in a fixed order; an empty
     * list means all checks passed.
     */
    fun validate(): List<Pair<ValidationError, Int>> {
        val errors = mutableListOf<Pair<ValidationError, Int>>()
        if (description.isNullOrBlank()) {
            errors.add(ValidationError.VALIDATION_FAILED_DESCRIPTION to StringResIds.missingDescription)
        }
        if (servingUnit.isNullOrBlank()) {
            errors.add(ValidationError.VALIDATION_FAILED_SERVING_UNIT to StringResIds.missingServingUnit)
        }
        // Zero and negative sizes are rejected along with a missing one. Health perception and
        // portion size are not checked here, so those error values are never produced by this
        // method.
        if (servingSize == null || servingSize!! <= 0)
            errors.add(ValidationError.VALIDATION_FAILED_SERVING_SIZE to StringResIds.invalidServingSize)

        return errors
    }

    fun calculateNutrient(
        nutrientType: NutrientType,
        baseValue: Float?,
        servingSize: Float?
    ): Float? {
        val nutrientPer100G =
            nutrient?.firstOrNull { it.id == nutrientType.code }?.value ?: return null
        // Per-100 value times base value times servings, over 100. For example, base 150, 20 per
        // 100 and 2 servings give 150 * 20 * 2 / 100 = 60. A missing base value falls back to 1,
        // not 0, unlike calculateEnergy.
        return ((baseValue ?: this.baseValue ?: 1f) * nutrientPer100G * (servingSize
            ?: this.servingSize ?: 1f)) / 100
    }

    /**
     * Returns a copy; this instance keeps its health perception.
     */
    fun withoutHealthPerception(): Food =
        this.copy(healthPerception = null)

    // Any component matching "caffine" collapses the whole text to "Caffeine"
    fun formatComponents(): String {
        // A null or empty component list yields plain text with no strong wrapping.
        val list = component?.takeIf { it.isNotEmpty() } ?: return ""
        val filteredComponents =
            list.map { if (it.contains("caffine", ignoreCase = true)) return "Caffeine" else it }
        val result = when (filteredComponents.size) {
            1 -> filteredComponents[0]
            2 -> buildString {
                append(filteredComponents[0])
                append(" & ")
                append(filteredComponents[1])
            }

            else -> buildString {
                // All but the last item are joined and the last is added after " & ", giving for
                // example "A, B & C" if join separates items with commas.
                append(
                    filteredComponents
                        .subList(0, filteredComponents.size - 1)
                        .join()
                )
                append(" & ")
                append(filteredComponents.last())
            }
        }
        return result.wrapWithStrong()
    }

    fun getServingSizeText() = servingSize?.let { formatValue(it) }
    fun formatNutrientWithUnit(nutrientType: NutrientType): String {
        val nutrient = this.nutrient?.find { it.id == nutrientType.code }
        val value = nutrient?.value ?: 0f
        // A missing nutrient prints as "0 " with no unit rather than returning null.
        return "${value.roundToInt()} ${nutrient?.unit ?: ""}"
    }

    /**
     * Each nullable primitive or enum is preceded by an int flag (0 absent, 1 present); strings
     * and the string list carry their own nulls. Any new field must be added at the same position
     * here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time!!)
        }
        parcel.writeString(description)
        parcel.writeString(foodCategory.name)
        if (portionSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(portionSize.name)
        }
        if (healthPerception == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(healthPerception.name)
        }
        if (foodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(foodId!!)
        }
        if (isQuickAdd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as 1 or 0 under its own presence flag, so null, false and true stay
            // distinct.
            parcel.writeInt(if (isQuickAdd == true) 1 else 0)
        }
        if (quickAddVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quickAddVersion!!)
        }
        if (servingSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(servingSize!!)
        }
        parcel.writeString(servingUnit)
        if (baseValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(baseValue!!)
        }
        parcel.writeString(baseUnit)
        if (nutrient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the items so createFromParcel knows how many
            // NutrientForPost entries to read back.
            parcel.writeInt(nutrient!!.size)
            for (i in nutrient!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(component)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Food> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, one presence flag per
         * nullable field; an enum written by name is read back with valueOf, so renaming a
         * constant breaks parcels made before the rename.
         */
        override fun createFromParcel(parcel: Parcel): Food {
            return Food(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                MealCategory.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PortionSize.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else HealthPerception.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<NutrientForPost>().apply {
                    // An empty nutrient list comes back as an empty list, not null, because the
                    // presence flag was 1.
                    repeat(parcel.readInt()) {
                        add(NutrientForPost.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else IntakeType.valueOf(parcel.readString()!!),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Food?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "Food(time=$time, description=$description, foodCategory=$foodCategory, portionSize=$portionSize, healthPerception=$healthPerception, foodId=$foodId, isQuickAdd=$isQuickAdd, quickAddVersion=$quickAddVersion, servingSize=$servingSize, servingUnit=$servingUnit, baseValue=$baseValue, baseUnit=$baseUnit, nutrient=$nutrient, component=$component, type=$type, id=$id)"
    }

}
