/*
 * Holds a named category with its list of articles, which Moshi can read from JSON and Android can
 * pass between components as a Parcelable. writeToParcel writes the name, the id, the article
 * count and then each article. CREATOR reads them back in exactly that order, so a change to one
 * side must be matched on the other or later fields are read misaligned.
 */
package com.calnovex.patient.models.learn

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithArticles(
    val categoryName: String,
    val categoryId: String,
    val articles: List<Article>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryWithArticles> =
            object : Parcelable.Creator<CategoryWithArticles> {
                override fun createFromParcel(`in`: Parcel): CategoryWithArticles {
                    // The !! throws if the parcel holds a null string at this position, so the
                    // reader must stay in step with writeToParcel.
                    val categoryName = `in`.readString()!!
                    val categoryId = `in`.readString()!!
                    // The count written by writeToParcel sizes the list and bounds the loop, so a
                    // count of 0 yields an empty list.
                    val size = `in`.readInt()
                    val articles = ArrayList<Article>(size)
                    for (i in 0 until size) {
                        // Each article is rebuilt with Article's own creator, which must consume
                        // exactly what Article.writeToParcel wrote so that the next article starts
                        // at the right offset.
                        articles.add(parcelableCreator<Article>().createFromParcel(`in`))
                    }
                    return CategoryWithArticles(categoryName, categoryId, articles)
                }

                override fun newArray(size: Int): Array<CategoryWithArticles?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryName)
        out.writeString(categoryId)
        out.writeInt(articles.size)
        for (a in articles) {
            a.writeToParcel(out, flags)
        }
    }
}
