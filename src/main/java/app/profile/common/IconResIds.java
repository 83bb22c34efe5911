/*
 * Gathers the drawable resource ids that the model enums return as their icons, each copied from
 * the generated R class. They come in groups: habits, vitals, tracker kinds, intensity levels,
 * activities, muscles, postures and the seven stool types. An enum value shows its picture by
 * pointing at one of these constants, so adding a kind means adding its drawable and a constant
 * here. The constants are static and final, so they are read straight from the class.
 */
package app.profile.common;

import com.calnovex.patient.R;

/**
 * Icon resource ids of the model enums.
 */
public final class IconResIds {
    /**
     * J, K, L, M and N point at the alcohol, caffeine, exercise, medicine and nap habit drawables.
     */
    public static final int J = R.drawable.ic_habit_alcohol;
    public static final int K = R.drawable.ic_habit_caffeine;
    public static final int L = R.drawable.ic_habit_exercise;
    public static final int M = R.drawable.ic_habit_medicine;
    public static final int N = R.drawable.ic_habit_nap;
    /**
     * Icons for each kind of vital reading, from blood pressure to sleep.
     */
    public static final int bloodPressure = R.drawable.ic_vital_blood_pressure;
    public static final int bloodSugar = R.drawable.ic_vital_blood_sugar;
    public static final int weight = R.drawable.ic_vital_weight;
    public static final int temperature = R.drawable.ic_vital_temperature;
    public static final int pulse = R.drawable.ic_vital_pulse;
    public static final int stress = R.drawable.ic_vital_stress;
    public static final int mood = R.drawable.ic_vital_mood;
    public static final int sleep = R.drawable.ic_vital_sleep;
    /**
     * Icons for each tracker kind, from vitals through help, one drawable per kind.
     */
    public static final int ic_vital = R.drawable.ic_tracker_vital;
    public static final int ic_symptom = R.drawable.ic_tracker_symptom;
    public static final int ic_message = R.drawable.ic_tracker_message;
    public static final int ic_medication = R.drawable.ic_tracker_medication;
    public static final int ic_activity = R.drawable.ic_tracker_activity;
    public static final int ic_learn = R.drawable.ic_tracker_learn;
    public static final int ic_questionnaire = R.drawable.ic_tracker_questionnaire;
    public static final int ic_appointment = R.drawable.ic_tracker_appointment;
    public static final int ic_food = R.drawable.ic_tracker_food;
    public static final int ic_water = R.drawable.ic_tracker_water;
    public static final int ic_bowel_movement = R.drawable.ic_tracker_bowel_movement;
    public static final int ic_mindfulness = R.drawable.ic_tracker_mindfulness;
    public static final int ic_physical_activity = R.drawable.ic_tracker_physical_activity;
    public static final int ic_checklist = R.drawable.ic_tracker_checklist;
    public static final int ic_reach_out = R.drawable.ic_tracker_reach_out;
    public static final int ic_help = R.drawable.ic_tracker_help;
    /**
     * Low, medium and high intensity icons, in rising order.
     */
    public static final int ic_intensity_low = R.drawable.ic_intensity_low;
    public static final int ic_intensity_medium = R.drawable.ic_intensity_medium;
    public static final int ic_intensity_high = R.drawable.ic_intensity_high;
    /**
     * Activity icons, kept apart from the tracker icons of the same names above, which point at
     * other drawables.
     */
    public static final int yoga = R.drawable.ic_activity_yoga;
    public static final int exercise = R.drawable.ic_activity_exercise;
    public static final int mindfulness = R.drawable.ic_activity_mindfulness;
    public static final int physicalActivity = R.drawable.ic_activity_physical;
    /**
     * Muscle and body part icons.
     */
    public static final int ic_arm = R.drawable.ic_muscle_arm;
    public static final int ic_shoulder = R.drawable.ic_muscle_shoulder;
    public static final int ic_chest = R.drawable.ic_muscle_chest;
    public static final int ic_back = R.drawable.ic_muscle_back;
    public static final int ic_quads = R.drawable.ic_muscle_quads;
    public static final int ic_hamstring = R.drawable.ic_muscle_hamstring;
    public static final int ic_leg = R.drawable.ic_muscle_leg;
    public static final int ic_ankle = R.drawable.ic_muscle_ankle;
    public static final int ic_wrist = R.drawable.ic_muscle_wrist;
    public static final int ic_abdominal = R.drawable.ic_muscle_abdominal;
    public static final int ic_neck = R.drawable.ic_muscle_neck;
    /**
     * Posture icons for resting, sitting and standing.
     */
    public static final int ic_resting = R.drawable.ic_posture_resting;
    public static final int ic_sitting = R.drawable.ic_posture_sitting;
    public static final int ic_standing = R.drawable.ic_posture_standing;
    /**
     * Stool type icons numbered 1 to 7, each constant matching the drawable of the same number.
     */
    public static final int ic_stool_type_1 = R.drawable.ic_stool_type_1;
    public static final int ic_stool_type_2 = R.drawable.ic_stool_type_2;
    public static final int ic_stool_type_3 = R.drawable.ic_stool_type_3;
    public static final int ic_stool_type_4 = R.drawable.ic_stool_type_4;
    public static final int ic_stool_type_5 = R.drawable.ic_stool_type_5;
    public static final int ic_stool_type_6 = R.drawable.ic_stool_type_6;
    public static final int ic_stool_type_7 = R.drawable.ic_stool_type_7;
}
