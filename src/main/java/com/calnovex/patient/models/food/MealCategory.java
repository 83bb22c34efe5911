/*
 * Lists the meal slots an entry can belong to. Moshi reads each one from its lowercase JSON
 * string, and each keeps a capitalised label for display.
 */
package com.calnovex.patient.models.food;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MealCategory {
    @Json(name = "breakfast")
    BREAKFAST("Breakfast"),
    @Json(name = "lunch")
    LUNCH("Lunch"),
    @Json(name = "dinner")
    DINNER("Dinner"),
    @Json(name = "snack")
    SNACK("Snack"),
    @Json(name = "beverage")
    BEVERAGE("Beverage");

    /**
     * Kept apart from the JSON name: "lunch" in JSON becomes "Lunch" here.
     */
    private final String categoryName;

    MealCategory(final String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Get the name of Category
     *
     * @return Category Name
     */
    public final String getCategoryName() {
        return categoryName;
    }

}
