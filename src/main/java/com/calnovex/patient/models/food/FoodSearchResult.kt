/*
 * Holds one food search result and derives from it a per-serving nutrient value, an energy label,
 * a Food to record, and a one-line summary. Each helper treats only the first entry of
 * foodMeasures as the serving, and nutrients are matched by id against a NutrientType code.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass
import java.util.Locale
import nutrition.ServingMath
import ui.DpConverter
import app.utils.formatTitleCase

@JsonClass(generateAdapter = true)
@Suppress("unused")
data class FoodSearchResult(val foodClass: FoodSource?, val id: Int,
                            val description: String,
                            val brandOwner: String?,
                            val foodMeasures: List<FoodMeasure>?,
                            val categoryName: String?,
                            val foodNutrients: List<NutrientValue>?,
                            val servingSizeUnit: String?) {
    
    companion object
    
    /**
     * A nutrient absent from foodNutrients and a missing first measure each become 0F before
     * ServingMath.valueForServing combines them.
     */
    fun getNutrientPerServing(nutrientType: NutrientType): Float? {
        val energyValuePer100 = foodNutrients?.find { it.nutrient.id == nutrientType.code }?.value ?: 0F
        val servingSize = foodMeasures?.firstOrNull()?.measure ?: 0F
        return ServingMath.valueForServing(servingSize, energyValuePer100)
    }
    
    fun getEnergyLabel(): String? {
        // Returns null exactly when getNutrientPerServing does.
        val energyValue = getNutrientPerServing(NutrientType.ENERGY) ?: return null
        return "${DpConverter.round(energyValue)} cal"
    }
    
    fun toFood(time: Long, foodCategory: MealCategory, servingSize: Float?,
               quickAdd: Boolean, unitOverride: String?): Food {
        
        val nutrientsForPost = ArrayList<NutrientForPost>()
    
        // A null foodNutrients still yields an empty list, not null. Each unit comes from the
        // nutrient's unit name.
        foodNutrients?.forEach { nutrient ->
            nutrientsForPost.add(NutrientForPost(nutrient.nutrient.id,
                nutrient.value,
                nutrient.nutrient.nutrientUnit.name))
        
        }
        
        // Only the first measure is used. Its name is the serving unit unless unitOverride is
        // given, its measure becomes baseValue, and servingSizeUnit becomes baseUnit.
        val foodMeasure = foodMeasures?.firstOrNull()
        
        // healthPerception keeps its default value
        return Food(time = time,
            description = description,
            foodCategory = foodCategory,
            isQuickAdd = quickAdd,
            servingSize = servingSize,
            servingUnit = unitOverride ?: foodMeasure?.name,
            baseValue = foodMeasure?.measure,
            baseUnit = servingSizeUnit,
            nutrient = nutrientsForPost,
            foodId = id,
            portionSize = null,
            quickAddVersion = null,
            component = null,
            type = IntakeType.FOOD,
            id = null)
        
    }
    
    /**
     * Joins brand owner, serving name, and amount with unit, each prefixed by ", ", then strips
     * the single leading comma. Blank or missing parts are left out, and if none remain the result
     * is empty.
     */
    fun getSummary(): String {
        val stringBuilder = StringBuilder()
        brandOwner?.takeIf { !it.isBlank() }?.run {
            stringBuilder.append(", ${formatTitleCase()}")
        }
        
        val servingSize = foodMeasures?.firstOrNull()
        
        // The name is lowercased and its first letter capitalized, so "SLICED BREAD" becomes
        // "Sliced bread".
        servingSize?.name?.takeIf { !it.isBlank() }?.let { servingName ->
            val capitalizedName = servingName.lowercase(Locale.getDefault())
                .replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() }
            stringBuilder.append(", $capitalizedName")
        }
    
        // The amount is added whenever a first measure exists, even if its name was blank.
        servingSize?.let {
            val amount = ServingMath.formatAmount(it.measure).lowercase(Locale.getDefault())
                .replaceFirstChar { char -> if (char.isLowerCase()) char.uppercase(Locale.getDefault()) else char.toString() }
            stringBuilder.append(", $amount $servingSizeUnit")
        }
    
        return stringBuilder.trim().removePrefix(",").trim().toString()
    }
}
