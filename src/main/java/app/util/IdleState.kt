package app.util

/** The name SessionInfoProvider implements SessionInfo under. */
typealias IdleState = app.update.SessionInfo
