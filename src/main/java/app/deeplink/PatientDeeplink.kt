/*
 * Wraps a non-null User as a UserDeeplink, passing it to the superclass.
 */
package app.deeplink

import com.calnovex.patient.models.User

class PatientDeeplink(override val user: User) : UserDeeplink(user)
