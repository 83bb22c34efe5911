/*
 * Converts Layout to and from a JSON object with "menu" and "feature" keys. While reading, a bit
 * mask records whether "feature" appeared, and that decides between Layout's plain constructor and
 * a reflected, cached constructor overload that fills in defaults.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.Menu
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LayoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Layout>() {
  /**
   * The order sets the indices selectName returns: 0 for "menu" and 1 for "feature", matching the
   * when branches below.
   */
  private val options: Options = Options.of("menu", "feature")

  private val menuAdapter: JsonAdapter<List<Menu>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Menu::class.java), emptySet(), "menu")

  private val featureAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "feature")

  /**
   * Holds the defaults-aware constructor after the first lookup; volatile so a lookup made on one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Layout>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Layout").append(')')
  }

  override fun fromJson(reader: JsonReader): Layout {
    var menu: List<Menu>? = null
    var feature: List<Any>? = null

    // All bits set means every parameter still counts as using its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null or missing "menu" is passed on as null, and Layout falls back to its default
          // menus.
          menu = menuAdapter.fromJson(reader)

        }

        1 -> {
          feature = featureAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 1 turns -1 into 0xFFFFFFFD, so this is true only when "feature" was read, and
    // both values go to the normal constructor.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      return Layout(
          menu = menu,
          feature = feature
      )
    } else {
      // Without "feature", mask0 stays -1, and this overload, given that mask plus a null marker,
      // applies feature's default of null.
      val localConstructor = this.constructorRef ?:
          Layout::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(menu, feature, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Layout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("menu")
    // Writes the getter's value, so a null or empty menu list comes out as the default menus.
    menuAdapter.toJson(writer, value_.menu)

    writer.name("feature")
    featureAdapter.toJson(writer, value_.feature)

    writer.endObject()
  }
}
