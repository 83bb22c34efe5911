package app.logging

/** Log levels in rising order; a logger drops messages whose [priority] is below its own level. */
enum class LogLevel(val priority: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    /**
     * OFF has the highest priority, so a logger at OFF drops every level.
     */
    OFF(5)
}
