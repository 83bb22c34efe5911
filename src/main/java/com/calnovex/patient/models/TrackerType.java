/*
 * Lists tracker kinds, each with a string id that equals its Moshi @Json name, so getId returns
 * the same text that appears in JSON. The list mixes broad kinds such as vital and activity with
 * specific ones whose constant names carry a VITAL_ or ACTIVITY_ prefix that the id leaves out.
 */
package com.calnovex.patient.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TrackerType {

    @Json(name = "vital")
    VITAL("vital"),

    @Json(name = "symptom")
    SYMPTOM("symptom"),

    @Json(name = "medication")
    MEDICATION("medication"),

    @Json(name = "food")
    FOOD("food"),

    @Json(name = "water")
    WATER("water"),

    @Json(name = "bowel_movement")
    BOWEL_MOVEMENT("bowel_movement"),

    @Json(name = "message")
    MESSAGE("message"),

    @Json(name = "learn")
    LEARN("learn"),

    /**
     * The constant is ACTIVITIES, but both its JSON name and id are the singular activity.
     */
    @Json(name = "activity")
    ACTIVITIES("activity"),

    @Json(name = "appointment")
    APPOINTMENT("appointment"),

    @Json(name = "questionnaire")
    QUESTIONNAIRE("questionnaire"),

    @Json(name = "checklist")
    CHECKLIST("checklist"),

    @Json(name = "reach_out")
    REACH_OUT("reach_out"),

    /**
     * From here the prefixed constants drop their prefix in the id: VITAL_BLOOD_PRESSURE has id
     * blood_pressure.
     */
    @Json(name = "blood_pressure")
    VITAL_BLOOD_PRESSURE("blood_pressure"),

    @Json(name = "blood_glucose")
    VITAL_BLOOD_GLUCOSE("blood_glucose"),

    @Json(name = "body_temperature")
    VITAL_BODY_TEMPERATURE("body_temperature"),

    @Json(name = "body_weight")
    VITAL_BODY_WEIGHT("body_weight"),

    @Json(name = "heart_rate")
    VITAL_HEART_RATE("heart_rate"),

    @Json(name = "stress")
    VITAL_STRESS("stress"),

    @Json(name = "physical_activity")
    ACTIVITY_PHYSICAL_ACTIVITY("physical_activity"),

    @Json(name = "mindfulness")
    ACTIVITY_MINDFULNESS("mindfulness"),

    @Json(name = "exercise")
    ACTIVITY_EXERCISE("exercise"),

    @Json(name = "yoga")
    ACTIVITY_YOGA("yoga"),

    @Json(name = "help")
    HELP("help");

    private final String id;

    TrackerType(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
