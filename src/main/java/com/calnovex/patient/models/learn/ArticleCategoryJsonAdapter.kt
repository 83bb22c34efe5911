/*
 * Reads and writes ArticleCategory as a JSON object, reusing one String adapter for id, title and
 * type, plus list adapters for the nested articles and the optional profile strings. fromJson
 * fills one local per key in whatever order the keys arrive and skips keys it does not know. Only
 * after the closing brace does it check that every required field was seen. toJson names the keys
 * in declaration order.
 */
package com.calnovex.patient.models.learn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCategory>() {
    /**
     * Position in this list is the number selectName returns, so the when branches in fromJson
     * depend on this order; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type",
        "article", "profiles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * Each nested article goes through whatever adapter the Moshi instance holds for Article.
     */
    private val articleListAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
            "article")

    private val profilesListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "profiles")

    override fun fromJson(reader: JsonReader): ArticleCategory {
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var article: List<Article>? = null
        var profiles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // A JSON null for article throws immediately, whereas a missing article key throws
                // missingProperty only after endObject.
                3 -> article = articleListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("article", "article", reader)
                // Only profiles accepts null, so a null value and a missing key both leave the
                // field null.
                4 -> profiles = profilesListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            article = article ?: throw Util.missingProperty("article", "article", reader),
            profiles = profiles
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleCategory?) {
        // A null category is rejected; callers that need null output must use the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("article")
        articleListAdapter.toJson(writer, value_.article)
        writer.name("profiles")
        profilesListAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCategory)"
}
