/*
 * Maps seven stool colors to lowercase JSON names, a fixed English name and a color resource id.
 */
package com.calnovex.patient.models.bowel;

import app.profile.common.ColorResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum StoolColor {
    @Json(name = "gray")
    GRAY("Gray", ColorResIds.stool_gray),
    @Json(name = "brown")
    BROWN("Brown", ColorResIds.stool_brown),
    @Json(name = "yellow")
    YELLOW("Yellow", ColorResIds.stool_yellow),
    @Json(name = "red")
    RED("Red", ColorResIds.stool_red),
    @Json(name = "dark green")
    DARK_GREEN("Dark Green", ColorResIds.stool_dark_green),
    @Json(name = "dark brown")
    DARK_BROWN("Dark Brown", ColorResIds.stool_dark_brown),
    @Json(name = "black")
    BLACK("Black", ColorResIds.stool_black);

    /**
     * Display text is stored directly rather than as a string resource, and uses title case such
     * as Dark Green while the JSON name is dark green.
     */
    private final String colorName;
    /**
     * Despite its name, holds the value from ColorResIds, a color resource id rather than a packed
     * color; resolve it before drawing.
     */
    private final int colorInt;

    StoolColor(String colorName, int colorInt) {
        this.colorName = colorName;
        this.colorInt = colorInt;
    }

    public final int getColorInt() {
        return this.colorInt;
    }

    public final String getColorName() {
        return this.colorName;
    }
}
