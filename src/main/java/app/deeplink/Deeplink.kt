/*
 * Root of the deeplinks that carry an optional user through the abstract user property.
 */
package app.deeplink

import com.calnovex.patient.models.User

sealed class Deeplink {
    abstract val user: User?
}
