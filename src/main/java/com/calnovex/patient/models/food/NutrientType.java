package com.calnovex.patient.models.food;

import app.profile.common.StringResIds;

import com.squareup.moshi.JsonClass;

/**
 * Each nutrient holds a numeric code, a short-name string resource id and a calories-per-gram
 * factor, for example protein is 1003 with 4 kcal per gram.
 */
@JsonClass(generateAdapter = false)
public enum NutrientType {

    PROTEIN(1003, StringResIds.C0, 4),
    CARBOHYDRATES(1005, StringResIds.u, 4),
    SUGAR(2000, StringResIds.Z0, 4),
    /**
     * A factor of -1 marks a nutrient with no calories-per-gram value, so check for it before
     * multiplying.
     */
    FIBER(1079, StringResIds.L, -1),
    /**
     * Fats use 9 kcal per gram, so 10 g of total fat gives 90 kcal.
     */
    TOTAL_FAT(1004, StringResIds.J, 9),
    SATURATED(1258, StringResIds.M0, 9),
    POLYUNSATURATED(1293, StringResIds.B0, 9),
    MONOUNSATURATED(1292, StringResIds.h0, 9),
    TRANS(1257, StringResIds.d1, 9),
    CHOLESTEROL(1253, StringResIds.x, 9),
    SODIUM(1093, StringResIds.R0, -1),
    ENERGY(1008, StringResIds.D, -1);

    private final int caloriePerGram;
    private final int code;
    private final int shortNameId;

    NutrientType(final int code,
                 final int shortNameId,
                 final int caloriePerGram) {
        this.code = code;
        this.shortNameId = shortNameId;
        this.caloriePerGram = caloriePerGram;
    }

    /**
     * Get the number of calories per gram of each Nutrient Type
     *
     * @return Calorie per gram
     */
    public final int getCaloriePerGram() {
        // May be -1 for fiber, sodium and energy.
        return caloriePerGram;
    }

    /**
     * Get the code of each Nutrient Type
     *
     * @return Nutrient Id
     */
    public final int getCode() {
        return code;
    }

    /**
     * Get the Short Name Resource Id of each Nutrient Type.
     *
     * @return Short Name Resource Id
     */
    public final int getShortNameId() {
        return shortNameId;
    }

}
