package app.deeplink

import androidx.annotation.StringRes

/** The password was changed ([changed] as the server answered). */
class PasswordChanged(val changed: Boolean?) : DeeplinkBase()

/** A request failed: the server's [message], else the string [messageRes]. */
class RequestError(@StringRes val messageRes: Int?, val message: String?) : DeeplinkBase()

/** A field's input is not accepted: [fieldRes] names the field (null: none), [messageRes] why. */
class ValidationError(@StringRes val fieldRes: Int?, @StringRes val messageRes: Int) : DeeplinkBase()
