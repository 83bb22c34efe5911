/*
 * Converts Food to and from a JSON object whose snake_case keys, such as "meal", "food_id" and
 * "serving_size", map onto Food's properties. fromJson matches each key by its index in options
 * and hands the value to a per-type adapter built once from the Moshi instance. It also records in
 * a bitmask which defaulted parameters appeared. When all of them appeared it calls Food's
 * constructor directly; otherwise it reflects Kotlin's defaults constructor, caches it in
 * constructorRef and passes the mask so absent parameters take their defaults. toJson writes the
 * same keys in the same order.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class FoodJsonAdapter(moshi: Moshi) : JsonAdapter<Food>() {
    /**
     * Holds the defaults constructor, looked up on the first fromJson call that lacks a defaulted
     * key. It is volatile so a value stored by one thread is seen by others; concurrent first
     * calls at worst each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Food>? = null

    /**
     * A name's position here is the index selectName returns and the when branch in fromJson
     * handles it. For health, component and type it is also the bit cleared in the mask, so
     * inserting or reordering a name shifts all of these together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "description",
        "meal",
        "size",
        "health",
        "food_id",
        "quick_add",
        "quick_add_version",
        "serving_size",
        "serving_unit",
        "base_value",
        "base_unit",
        "nutrient",
        "component",
        "type",
        "id"
    )

    /**
     * Each adapter is fetched once per FoodJsonAdapter and reused. The last argument only names
     * the property in Moshi's error messages, so keys of the same type share one adapter;
     * intAdapter reads both food_id and quick_add_version.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "time"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val foodCategoryAdapter: JsonAdapter<MealCategory> = moshi.adapter(
        MealCategory::class.java,
        emptySet(),
        "foodCategory"
    )

    private val portionSizeAdapter: JsonAdapter<PortionSize?> = moshi.adapter(
        PortionSize::class.java,
        emptySet(),
        "portionSize"
    )

    private val healthPerceptionAdapter: JsonAdapter<HealthPerception?> = moshi.adapter(
        HealthPerception::class.java,
        emptySet(),
        "healthPerception"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "foodId"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isQuickAdd"
    )

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "servingSize"
    )

    private val nutrientListAdapter: JsonAdapter<List<NutrientForPost>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NutrientForPost::class.java),
        emptySet(),
        "nutrient"
    )

    private val componentListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "component"
    )

    private val typeAdapter: JsonAdapter<IntakeType?> = moshi.adapter(
        IntakeType::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): Food {
        reader.beginObject()

        var timeStamp: Long? = null
        var description: String? = null
        var category: MealCategory? = null
        var portionSize: PortionSize? = null
        var perception: HealthPerception? = null
        var intLike: Int? = null
        var mLike: Boolean? = null
        var intLike2: Int? = null
        var floatLike: Float? = null
        var stringToFilter: String? = null
        var floatLike2: Float? = null
        var stringToFilter2: String? = null
        var nutrients: List<NutrientForPost>? = null
        var components: List<String>? = null
        var type: IntakeType? = null
        var id: String? = null

        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        // Keys may arrive in any order, a repeated key overwrites the earlier value, and unknown
        // keys are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> timeStamp = longAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                // An explicit JSON null for meal fails here with unexpectedNull, while an absent
                // meal key fails later with missingProperty.
                2 -> category = foodCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "foodCategory",
                        "meal",
                        reader
                    )
                3 -> portionSize = portionSizeAdapter.fromJson(reader)
                // The bit is cleared even when the value is JSON null, so an explicit null reaches
                // the constructor instead of the default.
                4 -> {
                    perception = healthPerceptionAdapter.fromJson(reader)
                    val idx = 4
                    mask = mask and (1 shl idx).inv()
                }
                5 -> intLike = intAdapter.fromJson(reader)
                6 -> mLike = booleanAdapter.fromJson(reader)
                7 -> intLike2 = intAdapter.fromJson(reader)
                8 -> floatLike = floatAdapter.fromJson(reader)
                9 -> stringToFilter = stringAdapter.fromJson(reader)
                10 -> floatLike2 = floatAdapter.fromJson(reader)
                11 -> stringToFilter2 = stringAdapter.fromJson(reader)
                12 -> nutrients = nutrientListAdapter.fromJson(reader)
                13 -> {
                    components = componentListAdapter.fromJson(reader)
                    val idx = 13
                    mask = mask and (1 shl idx).inv()
                }
                14 -> {
                    type = typeAdapter.fromJson(reader)
                    val idx = 14
                    mask = mask and (1 shl idx).inv()
                }
                15 -> id = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // All parameters with default values were read, so the primary constructor can be used
        if (mask == -24593) {
            val foodCategoryNonNull =
                category ?: throw Util.missingProperty(
                    "foodCategory",
                    "meal",
                    reader
                )
            return Food(
                timeStamp,
                description,
                foodCategoryNonNull,
                portionSize,
                perception,
                intLike,
                mLike,
                intLike2,
                floatLike,
                stringToFilter,
                floatLike2,
                stringToFilter2,
                nutrients,
                components,
                type,
                id
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The parameter list mirrors Food's sixteen properties followed by the int mask
                // and the marker type Kotlin adds to its defaults constructor. Any change to
                // Food's constructor must be matched here, or the lookup throws
                // NoSuchMethodException.
                ctor = Food::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    MealCategory::class.java,
                    PortionSize::class.java,
                    HealthPerception::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    IntakeType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }

            // Set bits in mask tell the constructor which arguments to replace with their
            // defaults, so the nulls passed in those slots are ignored; the trailing null fills
            // the marker parameter.
            val args = arrayOf<Any?>(
                timeStamp,
                description,
                category ?: throw Util.missingProperty(
                    "foodCategory",
                    "meal",
                    reader
                ),
                portionSize,
                perception,
                intLike,
                mLike,
                intLike2,
                floatLike,
                stringToFilter,
                floatLike2,
                stringToFilter2,
                nutrients,
                components,
                type,
                id,
                mask,
                null
            )

            // An exception thrown while constructing Food reaches the caller wrapped in
            // InvocationTargetException.
            val newInstance = ctor.newInstance(*args)

            return newInstance
        }
    }

    /**
     * Null properties go through their adapters as JSON null, which JsonWriter drops together with
     * the key unless serializeNulls is enabled; a null Food itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: Food?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("meal")
        foodCategoryAdapter.toJson(writer, value_.foodCategory)
        writer.name("size")
        portionSizeAdapter.toJson(writer, value_.portionSize)
        writer.name("health")
        healthPerceptionAdapter.toJson(writer, value_.healthPerception)
        writer.name("food_id")
        intAdapter.toJson(writer, value_.foodId)
        writer.name("quick_add")
        booleanAdapter.toJson(writer, value_.isQuickAdd)
        writer.name("quick_add_version")
        intAdapter.toJson(writer, value_.quickAddVersion)
        writer.name("serving_size")
        floatAdapter.toJson(writer, value_.servingSize)
        writer.name("serving_unit")
        stringAdapter.toJson(writer, value_.servingUnit)
        writer.name("base_value")
        floatAdapter.toJson(writer, value_.baseValue)
        writer.name("base_unit")
        stringAdapter.toJson(writer, value_.baseUnit)
        writer.name("nutrient")
        nutrientListAdapter.toJson(writer, value_.nutrient)
        writer.name("component")
        componentListAdapter.toJson(writer, value_.component)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of "GeneratedJsonAdapter(Food)": 21 + 4 + 1 characters.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("Food").append(')')
        return sb.toString()
    }
}
