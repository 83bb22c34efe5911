package app.auth

/**
 * The doctor code entered at sign-up was rejected; [errorCode] says why.
 */
class CodeErrorState(
        override val email: String?,
        val errorCode: Int
) : RegisterState()
