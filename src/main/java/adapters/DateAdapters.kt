/*
 * Serves only a plain, unannotated java.util.Date, using the RFC 3339 adapter made null-safe; any
 * other type returns null, so Moshi tries the next factory.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * java.util.Date as an RFC 3339 string, e.g. "2021-03-04T10:15:30Z".
 */
object DateAdapters {
    @JvmField
    val FACTORY = JsonAdapter.Factory { type, annotations, _ ->
        if (type == Date::class.java && annotations.isEmpty()) Rfc3339DateJsonAdapter().nullSafe() else null
    }
}
