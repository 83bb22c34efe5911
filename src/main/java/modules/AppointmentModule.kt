package modules

import android.content.Context
import com.calnovex.patient.R

/**
 * A topic a patient can prepare for an appointment. [id] is the module id of the feature
 * configuration and the pager's module argument; [key] names the topic in the summary's edit events.
 */
enum class AppointmentModule(
    val id: String,
    val key: String,
    val iconRes: Int,
    val titleRes: Int,
    val colorRes: Int
) {
    /**
     * id and key differ for some entries, e.g. SYMPTOMS has id "symptoms" and key "symptom", so
     * use the lookup that matches the string you hold.
     */
    SYMPTOMS("symptoms", "symptom", R.drawable.ic_topic_symptoms, R.string.topic_symptoms, R.color.topic_symptoms),
    VITALS("vitals", "vital", R.drawable.ic_topic_vitals, R.string.topic_vitals, R.color.topic_vitals),
    ACTIVITIES("activities", "activity", R.drawable.ic_topic_activities, R.string.topic_activities, R.color.topic_activities),
    LIFESTYLE("lifestyle", "lifestyle", R.drawable.ic_topic_lifestyle, R.string.topic_lifestyle, R.color.topic_lifestyle),
    MEDICATION("medication", "medication", R.drawable.ic_topic_medication, R.string.topic_medication, R.color.topic_medication),
    CAUSES_RISK_FACTORS("causes_risk_factors", "cause_risk", R.drawable.ic_topic_causes, R.string.topic_causes_risk_factors, R.color.topic_causes),
    DIAGNOSIS_TREATMENT("diagnosis_treatment", "diagnosis_treatment", R.drawable.ic_topic_diagnosis, R.string.topic_diagnosis_treatment, R.color.topic_diagnosis),
    COPING_LIVING("coping_living", "coping_living", R.drawable.ic_topic_coping, R.string.topic_coping_living, R.color.topic_coping);

    /** The subtitle the feature configuration gives this module, shown under its title. */
    private var subtitle: String? = null

    val icon: Int get() = iconRes
    val moduleType: String get() = id
    /**
     * Built from the constant name: CAUSES_RISK_FACTORS gives "Causes risk factors".
     */
    val title: String get() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * An enum entry exists once, so this subtitle is shared app-wide until it is set again; null
     * makes titleFor fall back to titleRes.
     */
    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    /** The topic card's heading (SelectableCardView.bind's title), above its description. */
    fun backgroundRes(): Int = titleRes
    fun tintRes(): Int = colorRes
    fun trackingName(): String = id

    companion object {
        /**
         * Null when no entry matches; fromModuleId does the same lookup.
         */
        fun fromId(id: String): AppointmentModule? = values().find { it.id == id }
        fun fromModuleId(id: String): AppointmentModule? = fromId(id)
        /**
         * Matches key, not id: fromKey("symptom") gives SYMPTOMS, but fromKey("symptoms") gives
         * null.
         */
        fun fromKey(key: String): AppointmentModule? = values().find { it.key == key }

        /** The card's description: the configured subtitle, else the module's own. */
        fun titleFor(module: AppointmentModule, context: Context): String =
            module.subtitle ?: context.getString(module.titleRes)

        /** The question above a module's options. */
        fun formatTitle(module: AppointmentModule, context: Context): String =
            context.getString(R.string.topic_questions_s, titleFor(module, context))
    }
}
