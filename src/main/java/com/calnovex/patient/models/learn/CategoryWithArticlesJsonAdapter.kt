/*
 * Converts a JSON object to a CategoryWithArticles and back with Moshi. fromJson walks the
 * object's names, matches each by position against options and hands its value to the String or
 * List<Article> adapter. It builds the instance only after the object is closed, so all three
 * properties are required and none may be null. toJson writes the same three names in a fixed
 * order.
 */
package com.calnovex.patient.models.learn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CategoryWithArticlesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryWithArticles>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "categoryId",
      "articles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  /**
   * The List<Article> adapter is resolved once, at construction, and each element is then read and
   * written by the adapter that the Moshi instance holds for Article.
   */
  private val articlesAdapter: JsonAdapter<List<Article>> = moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CategoryWithArticles").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryWithArticles {
    var categoryName: String? = null
    var categoryId: String? = null
    var articles: List<Article>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that name is skipped along with its
      // value, whatever its shape. A repeated known name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> categoryName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryName", "categoryName", reader)
        1 -> categoryId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryId", "categoryId", reader)
        2 -> articles = articlesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articles", "articles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name absent from the JSON leaves its local null and fails here with missingProperty,
    // unlike an explicit JSON null, which already failed above with unexpectedNull. For example,
    // {"categoryName":"A","categoryId":"1"} fails on articles.
    return CategoryWithArticles(
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
            reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CategoryWithArticles?) {
    // A null value is refused instead of being written as JSON null, and callers that need null
    // output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("articles")
    articlesAdapter.toJson(writer, value.articles)
    writer.endObject()
  }
}
