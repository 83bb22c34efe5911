package support

/** The support request is on its way. */
object SupportLoading : SupportState()

/** The server took the support request. */
object SupportSuccess : SupportState()
