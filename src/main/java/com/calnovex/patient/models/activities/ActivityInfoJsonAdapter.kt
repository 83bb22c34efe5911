/*
 * Reads and writes ActivityInfo as a JSON object with the keys unread, suggest, data and count
 * through Moshi, handing each key to its own adapter. fromJson gathers the keys into locals and
 * records in a bit mask which tracked keys arrived. That mask decides between a direct constructor
 * call and a cached reflective one, while toJson writes all four keys in a fixed order.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ActivityInfoJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ActivityInfo<T>>() {
  /**
   * Only types[0] is used (it supplies the adapter for suggest), so any other count is rejected
   * here with IllegalArgumentException before the adapters are built.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("unread", "suggest", "data",
      "count")

  private val unreadAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "unread")

  private val suggestAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "suggest")

  private val dataAdapter: JsonAdapter<List<PhysicalActivity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhysicalActivity::class.java),
      emptySet(), "data")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<ActivityInfo<T>>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ActivityInfo").append(')') }

  override fun fromJson(reader: JsonReader): ActivityInfo<T> {
    var unread: List<String>? = null
    var suggest: T? = null
    var data_: List<PhysicalActivity>? = null
    var count: Int? = 0
    // Starts with every bit set; reading unread, data and count clears bits 0, 2 and 3, while
    // suggest leaves the mask unchanged.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          unread = unreadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread",
                "unread", reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> suggest = suggestAdapter.fromJson(reader)
        2 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared, so this branch runs only when all three
    // tracked keys appeared; an object without count, for example, leaves 0xfffffffa and takes the
    // reflective path.
    return if (_mask == 0xfffffff2.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ActivityInfo(
        unread = unread as List<String>,
        suggest = suggest as T,
        data = data_ as List<PhysicalActivity>,
        count = count!!
      )
    } else {
      // The lookup matches a Kotlin defaults constructor: the four fields, an int mask and a
      // marker, which is passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivityInfo<T>> = this.constructorRef
          ?: (ActivityInfo::class.java.getDeclaredConstructor(List::class.java,
          Any::class.java, List::class.java, Int::class.javaPrimitiveType, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ActivityInfo<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
          unread, suggest, data_, count, _mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivityInfo<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unread")
    unreadAdapter.toJson(writer, value_.unread)
    writer.name("suggest")
    suggestAdapter.toJson(writer, value_.suggest)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
