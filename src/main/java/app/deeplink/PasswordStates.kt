package app.deeplink

import androidx.annotation.StringRes

/** The password was changed ([success] as the server answered). */
class PasswordChanged(val success: Boolean?) : DeeplinkBase()

/** A request failed: the server's message [value], else the string [errorStr]. */
class RequestError(@StringRes val errorStr: Int?, val value: String?) : DeeplinkBase()

/** A field's input is not accepted: [errorRes] names the field (null: none), [value] why. */
class ValidationError(@StringRes val errorRes: Int?, @StringRes val value: Int) : DeeplinkBase()
