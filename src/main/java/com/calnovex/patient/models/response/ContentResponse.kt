/*
 * Holds the content payload as nullable lists under their JSON names. From those lists it derives
 * lists that are never null and a flat list of Doctor entries built from providers and profiles.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.Menu
import com.calnovex.patient.models.Profile
import com.calnovex.patient.models.Provider
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only feature has a default, so a payload without "feature" still builds. Every other list must
 * be passed in, though it may be null.
 */
@JsonClass(generateAdapter = true)
data class ContentResponse(
    @Json(name = "appointment_question") val appointmentQuestion: List<String>?,
    val article: List<ArticleCategory>?,
    val exercise: List<ExerciseCategory>?,
    val feature: List<Any>? = null,
    val menu: List<Menu>?,
    val mindfulness: List<MindfulnessCategory>?,
    @Json(name = "other_symptom") val otherSymptom: List<SymptomContent>?,
    val symptom: List<SymptomContent>?,
    val yoga: List<YogaCategory>?,
    val profiles: List<Profile>?,
    val providers: List<Provider>?,
) {
    // The lists under the names the content readers use; a missing list reads as empty.
    val articles: List<ArticleCategory> get() = article.orEmpty()
    val exercises: List<ExerciseCategory> get() = exercise.orEmpty()
    val mindfulnesses: List<MindfulnessCategory> get() = mindfulness.orEmpty()
    val symptoms: List<SymptomContent> get() = symptom.orEmpty()
    val otherSymptoms: List<SymptomContent> get() = otherSymptom.orEmpty()

    // One doctor per provider/profile pair; the specialty falls back to the provider's specialization
    val doctors: List<Doctor>
        get() {
            // The getter builds a new list on each read of doctors, so repeated reads never share
            // one instance.
            return mutableListOf<Doctor>().apply {
                // Example: a provider whose profile list is [a, b], with profiles holding only a
                // (displayName "Cardio"), gives two doctors. Doctor a is shown as "Cardio", and
                // doctor b falls back to the provider's specialization. Null providers give an
                // empty list.
                providers?.forEach { provider ->
                    provider.profile.forEach { profileId ->
                        add(
                            Doctor(
                                name = provider.name,
                                image = provider.image,
                                specialization = provider.specialization,
                                profileDisplayName = profiles?.find { it.id == profileId }?.displayName ?: provider.specialization,
                                provider = provider.provider,
                                profile = profileId
                            )
                        )
                    }
                }
            }
        }
}
