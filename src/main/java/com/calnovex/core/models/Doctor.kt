/*
 * Describes a doctor entry with nullable text fields and a mutable selection flag, which can be
 * decoded from JSON and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, and equals and hashCode both cover all seven
 * properties.
 */
package com.calnovex.core.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Doctor(
    val name: String?,
    val image: String?,
    val specialization: String?,
    var profileDisplayName: String?,
    val profile: String?,
    val provider: String?,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(specialization)
        parcel.writeString(profileDisplayName)
        parcel.writeString(profile)
        parcel.writeString(provider)
        // The Boolean is written as an int, 1 for true and 0 for false, and is read back as true
        // for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * isSelected and profileDisplayName are mutable and take part in equality, so changing them
     * alters the hash of an instance already held in a hash set or used as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Doctor) return false

        if (name != other.name) return false
        if (image != other.image) return false
        if (specialization != other.specialization) return false
        if (profileDisplayName != other.profileDisplayName) return false
        if (profile != other.profile) return false
        if (provider != other.provider) return false

        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // A null field contributes 0 and each step multiplies by 31. For example, a name hash of 5
        // with a null image gives 5 * 31 + 0 = 155 after the second step.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (specialization?.hashCode() ?: 0)
        result = 31 * result + (profileDisplayName?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            // The strings are read in the exact order writeToParcel wrote them; swapping two of
            // them would mix up fields without any error.
            return Doctor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Doctor?> {
            // Parcelable arrays start out empty, filled with nulls until entries are read.
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Doctor(name=$name, image=$image, specialization=$specialization, profileDisplayName=$profileDisplayName, profile=$profile, provider=$provider, isSelected=$isSelected)"
    }
}
