package app.profile.common

/** A failed call whose answer carries no readable server error. */
class UnknownApiException : Throwable()
