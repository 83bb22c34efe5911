package app.deeplink

import com.calnovex.patient.models.User

/** A profile state about a loaded user. */
open class UserDeeplink(override val user: User?) : Deeplink()

/** The profile home with the user as loaded or last changed. */
class ProfileHomeLoaded(override val user: User?) : Deeplink()

/** The user asked to change the phone number. */
class PhoneEditRequested(override val user: User) : UserDeeplink(user)

/** The user asked to change the insurance. */
class InsuranceEditRequested(override val user: User) : UserDeeplink(user)

/** The session was closed. */
class LogoutSuccess(override val user: User?) : Deeplink()
