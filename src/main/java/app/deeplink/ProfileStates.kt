package app.deeplink

import com.calnovex.patient.models.User

/** A profile state that always names its user. */
sealed class UserDeeplink(override val user: User?) : Deeplink()

/** The profile home with the user as last loaded or changed. */
class ProfileHomeLoaded(override val user: User?) : Deeplink()

/** The session ended; the user of the last state is kept. */
class LogoutSuccess(override val user: User?) : Deeplink()

/** The phone number is to be edited. */
class PhoneEditRequested(override val user: User) : UserDeeplink(user)

/** The insurance details are to be edited. */
class InsuranceEditRequested(override val user: User) : UserDeeplink(user)
