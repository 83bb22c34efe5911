/*
 * Describes each tracker tile with its JSON name, an icon drawable resource and a title string
 * resource, so one constant carries what is needed to draw and label a tile. Moshi matches tiles
 * by the @Json names, and every one of the sixteen names here also appears as an id in
 * TrackerType. Callers read the two resource ids through getDrawableRes and getTitleRes.
 */
package com.calnovex.patient.models;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TrackerTileType {
    @Json(name = "vital")
    VITAL(IconResIds.ic_vital, StringResIds.vital),
    @Json(name = "symptom")
    SYMPTOM(IconResIds.ic_symptom, StringResIds.symptom),
    @Json(name = "message")
    MESSAGE(IconResIds.ic_message, StringResIds.message),
    @Json(name = "medication")
    MEDICATION(IconResIds.ic_medication, StringResIds.medication),
    @Json(name = "activity")
    ACTIVITY(IconResIds.ic_activity, StringResIds.activity),
    @Json(name = "learn")
    LEARN(IconResIds.ic_learn, StringResIds.learn),
    @Json(name = "questionnaire")
    QUESTIONNAIRE(IconResIds.ic_questionnaire, StringResIds.questionnaire),
    @Json(name = "appointment")
    APPOINTMENT(IconResIds.ic_appointment, StringResIds.appointment),
    @Json(name = "food")
    FOOD(IconResIds.ic_food, StringResIds.food),
    @Json(name = "water")
    WATER(IconResIds.ic_water, StringResIds.water),
    @Json(name = "bowel_movement")
    BOWEL_MOVEMENT(IconResIds.ic_bowel_movement, StringResIds.bowel_movement),
    @Json(name = "mindfulness")
    MINDFULNESS(IconResIds.ic_mindfulness, StringResIds.mindfulness),
    @Json(name = "physical_activity")
    PHYSICAL_ACTIVITY(IconResIds.ic_physical_activity, StringResIds.physical_activity),
    @Json(name = "checklist")
    CHECKLIST(IconResIds.ic_checklist, StringResIds.checklist),
    @Json(name = "reach_out")
    REACH_OUT(IconResIds.ic_reach_out, StringResIds.reach_out),
    @Json(name = "help")
    HELP(IconResIds.ic_help, StringResIds.help);

    /**
     * Icon resource id from IconResIds, returned by getDrawableRes.
     */
    private final int drawableRes;
    /**
     * Holds a string resource id from StringResIds despite its plain name; getTitleRes returns it.
     */
    private final int title;

    /**
     * Takes the icon first and the title second; both are ints, so swapping them in a constant
     * still compiles and shows the wrong resource.
     */
    TrackerTileType(int drawableRes, int title) {
        this.drawableRes = drawableRes;
        this.title = title;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final int getTitleRes() {
        return this.title;
    }
}
