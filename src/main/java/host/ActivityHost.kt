package host

/** A screen that hosts the food flow's fragments. */
interface ActivityHost {
    /** Implemented by the hosting activity. */
    interface Callback
}
