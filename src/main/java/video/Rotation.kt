package video

/**
 * [Rotation] with the multiples of degrees. See also [VideoFrame]
 */
enum class Rotation(val degrees: Int) {
    Rotation0(0),
    Rotation90(90),
    Rotation180(180),
    Rotation270(270);

    companion object {
        /**
         * Only exact multiples listed here match; 360, -90 or 45 return null rather than being
         * normalised.
         */
        fun fromDegrees(degrees: Int): Rotation? {
            for (rotation in Rotation.values()) {
                if (rotation.degrees == degrees) {
                    return rotation
                }
            }

            return null
        }
    }
}
