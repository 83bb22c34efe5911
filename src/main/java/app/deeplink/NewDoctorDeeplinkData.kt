/*
 * Holds three required strings for a new-doctor deeplink, with value equality and copy.
 */
package app.deeplink

data class NewDoctorDeeplinkData(val auth: String, val confirmationToken: String, val provider: String)
