/*
 * Converts ContentResponse to and from a JSON object with eleven list fields, using one Moshi list
 * adapter for each element type. Reading stores each known key in a local and skips unknown keys.
 * It then builds the response in one of two ways: the ordinary constructor when "feature"
 * appeared, or the default-arguments constructor when it did not, so that its default applies.
 * Writing emits every field in the fixed option order.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.Menu
import com.calnovex.patient.models.Profile
import com.calnovex.patient.models.Provider
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentResponse>() {
    /**
     * The constructor is cached after the first reflective lookup. The field is volatile so that a
     * reference stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentResponse>? = null

    /**
     * Order matters: selectName returns the key's position in this list, and the when branches in
     * fromJson use the same numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appointment_question",
            "article", "exercise", "feature", "menu", "mindfulness", "other_symptom", "symptom",
            "yoga", "profiles", "providers")

    /**
     * The trailing string of each moshi.adapter call names the property in the error Moshi raises
     * if it cannot build an adapter for that type.
     */
    private val appointmentQuestionAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "appointmentQuestion")

    private val articleAdapter: JsonAdapter<List<ArticleCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCategory::class.java),
                    emptySet(), "article")

    private val exerciseAdapter: JsonAdapter<List<ExerciseCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExerciseCategory::class.java),
                    emptySet(), "exercise")

    /**
     * The element type is Any, so each item is read as Moshi's plain values: maps, lists, strings,
     * doubles or booleans.
     */
    private val featureAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
                    "feature")

    private val menuAdapter: JsonAdapter<List<Menu>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Menu::class.java),
                    emptySet(), "menu")

    private val mindfulnessAdapter: JsonAdapter<List<MindfulnessCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MindfulnessCategory::class.java),
                    emptySet(), "mindfulness")

    /**
     * One adapter serves both other_symptom and symptom, because they share the element type
     * SymptomContent.
     */
    private val symptomContentListAdapter: JsonAdapter<List<SymptomContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SymptomContent::class.java),
                    emptySet(), "otherSymptom")

    private val yogaAdapter: JsonAdapter<List<YogaCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, YogaCategory::class.java),
                    emptySet(), "yoga")

    private val profilesAdapter: JsonAdapter<List<Profile>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java),
                    emptySet(), "profiles")

    private val providersAdapter: JsonAdapter<List<Provider>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Provider::class.java),
                    emptySet(), "providers")

    /**
     * No field is required here, so even an empty object decodes, with every list null.
     */
    override fun fromJson(reader: JsonReader): ContentResponse {
        reader.beginObject()
        // Each set bit means "use the default for that constructor parameter". Starting at -1
        // marks all of them, and only bit 3 (feature, value 8) is ever cleared.
        var mask0 = -1
        var _appointmentQuestions: List<String>? = null
        var _articles: List<ArticleCategory>? = null
        var _exercises: List<ExerciseCategory>? = null
        var _features: List<Any>? = null
        var _menus: List<Menu>? = null
        var _mindfulnesses: List<MindfulnessCategory>? = null
        var _otherSymptoms: List<SymptomContent>? = null
        var _symptoms: List<SymptomContent>? = null
        var _yogaes: List<YogaCategory>? = null
        var _profiles: List<Profile>? = null
        var _providers: List<Provider>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is JSON null or absent leaves its local null either way, and a
                // repeated key keeps the last value.
                0 -> _appointmentQuestions = appointmentQuestionAdapter.fromJson(reader)
                1 -> _articles = articleAdapter.fromJson(reader)
                2 -> _exercises = exerciseAdapter.fromJson(reader)
                3 -> {
                    _features = featureAdapter.fromJson(reader)
                    // "feature" was present, so its default must not be applied
                    mask0 = mask0 and 8.inv()
                }
                4 -> _menus = menuAdapter.fromJson(reader)
                5 -> _mindfulnesses = mindfulnessAdapter.fromJson(reader)
                6 -> _otherSymptoms = symptomContentListAdapter.fromJson(reader)
                7 -> _symptoms = symptomContentListAdapter.fromJson(reader)
                8 -> _yogaes = yogaAdapter.fromJson(reader)
                9 -> _profiles = profilesAdapter.fromJson(reader)
                10 -> _providers = providersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "feature" present, mask0 is -1 and ~8, which equals 8.inv() (-9), so this
        // direct call is taken. If "feature" is absent, mask0 stays -1 and the code falls through.
        if (mask0 == 8.inv()) {
            return ContentResponse(
                    appointmentQuestion = _appointmentQuestions,
                    article = _articles,
                    exercise = _exercises,
                    feature = _features,
                    menu = _menus,
                    mindfulness = _mindfulnesses,
                    otherSymptom = _otherSymptoms,
                    symptom = _symptoms,
                    yoga = _yogaes,
                    profiles = _profiles,
                    providers = _providers
            )
        }
        // Missing optional values go through the synthetic default-arguments constructor
        val localConstructor: Constructor<ContentResponse> = this.constructorRef
                ?: ContentResponse::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, List::class.java, List::class.java, List::class.java,
                        List::class.java, List::class.java, List::class.java, List::class.java,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask and null marker fill the synthetic parameters. With mask -1 the
        // constructor substitutes the feature default of null, and the other parameters take the
        // passed locals because they have no defaults.
        return localConstructor.newInstance(
                _appointmentQuestions,
                _articles,
                _exercises,
                _features,
                _menus,
                _mindfulnesses,
                _otherSymptoms,
                _symptoms,
                _yogaes,
                _profiles,
                _providers,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentResponse?) {
        // A top-level null is rejected; nullable output needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its list is null. Null lists go out as JSON null, and
        // whether the name is kept depends on the writer's serializeNulls setting.
        writer.name("appointment_question")
        appointmentQuestionAdapter.toJson(writer, value.appointmentQuestion)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value.exercise)
        writer.name("feature")
        featureAdapter.toJson(writer, value.feature)
        writer.name("menu")
        menuAdapter.toJson(writer, value.menu)
        writer.name("mindfulness")
        mindfulnessAdapter.toJson(writer, value.mindfulness)
        writer.name("other_symptom")
        symptomContentListAdapter.toJson(writer, value.otherSymptom)
        writer.name("symptom")
        symptomContentListAdapter.toJson(writer, value.symptom)
        writer.name("yoga")
        yogaAdapter.toJson(writer, value.yoga)
        writer.name("profiles")
        profilesAdapter.toJson(writer, value.profiles)
        writer.name("providers")
        providersAdapter.toJson(writer, value.providers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentResponse)"
}
