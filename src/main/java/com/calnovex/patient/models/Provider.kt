/*
 * Provider data class that Moshi maps from JSON and that Android can pass through a Parcel,
 * writing and reading its five fields in declaration order.
 */
package com.calnovex.patient.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Provider(
    val profile: List<String>,
    val specialization: String,
    val name: String,
    val image: String?,
    val provider: String
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match the read order in ProviderCreator.createFromParcel; image is the
         * only field read back as possibly null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(profile)
            out.writeString(specialization)
            out.writeString(name)
            out.writeString(image)
            out.writeString(provider)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Provider> = ProviderCreator()
        }
        private class ProviderCreator : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel): Provider {
                // The !! assertions throw if a non-null field comes back null, for example from a
                // parcel that writeToParcel did not produce.
                return Provider(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Provider?> {
                return arrayOfNulls(size)
            }

        }
    }
