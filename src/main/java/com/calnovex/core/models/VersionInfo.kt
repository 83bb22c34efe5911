/*
 * Holds a version number with optional notes and update priority, orders versions by major, then
 * minor, then build, and parses delimited strings into instances with empty text and priority
 * NONE.
 */
package com.calnovex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfo(
        val major: Int,
        val minor: Int?,
        val build: Int?,
        val title: String?,
        val description: String?,
        @Json(name = "update_priority") val priority: UpdatePriority?
) : Comparable<VersionInfo> {
    /**
     * A null minor or build counts as 0. For example, 1.2.null against 1.2.3 compares build 0 with
     * 3 and returns negative.
     */
    override fun compareTo(other: VersionInfo): Int {
        return when {
            major != other.major -> major.compareTo(other.major)
            minor != other.minor -> (minor ?: 0).compareTo(other.minor ?: 0)
            build != other.build -> (build ?: 0).compareTo(other.build ?: 0)
            else -> 0
        }
    }

    fun isNewerThan(other: VersionInfo): Boolean {
        return (compareTo(other) >= 1)
    }

    fun isSameVersion(other: VersionInfo): Boolean {
        return (compareTo(other) == 0)
    }

    companion object VersionParser {
        /**
         * "3.4" gives build 0, "3" throws IndexOutOfBoundsException, and a non-numeric part throws
         * NumberFormatException.
         */
        fun parse(versionName: String, delimiter: String = "."): VersionInfo {
            val splittedVersion = versionName.split(delimiter)
            val major = splittedVersion[0].toInt()
            val minor = splittedVersion[1].toInt()
            val patch = if (splittedVersion.size >= 3) splittedVersion[2].toInt() else 0
            return VersionInfo(
                    major = major, minor = minor, build = patch,
                    title = "", description = "", priority = UpdatePriority.NONE
            )
        }
    }
}
