/*
 * Lists the habits a patient can log. Moshi matches each one to its lowercase JSON string. Each
 * carries three Android resource ids, given in the constructor in the order display string, icon,
 * then prompt string, so a swap in that order shows the wrong text or picture.
 */
package com.calnovex.patient.models.vitals;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HabitType {
    @Json(name = "caffeine")
    CAFFEINE(StringResIds.t, IconResIds.K, StringResIds.y0),
    @Json(name = "alcohol")
    ALCOHOL(StringResIds.c, IconResIds.J, StringResIds.w0),
    @Json(name = "medicine")
    MEDICINE(StringResIds.b0, IconResIds.M, StringResIds.z0),
    @Json(name = "exercise")
    EXERCISE(StringResIds.G, IconResIds.L, StringResIds.x0),
    @Json(name = "nap")
    NAP(StringResIds.k0, IconResIds.N, StringResIds.A0),
    /**
     * The lone semicolon ends the constant list before the fields.
     */
    ;

    /**
     * String resource id for the habit's name.
     */
    private final int displayString;
    private final int icon;
    /**
     * String resource id for the question asking about the habit.
     */
    private final int promptString;

    HabitType(final int displayString, final int icon, final int promptString) {
        this.displayString = displayString;
        this.icon = icon;
        this.promptString = promptString;
    }

    public final int getDisplayString() {
        return displayString;
    }

    public final int getPromptString() {
        return promptString;
    }
}
