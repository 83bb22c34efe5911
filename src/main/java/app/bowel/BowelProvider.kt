package app.bowel

import com.calnovex.patient.models.bowel.Bowel

/** A state of the bowel home screen: the bowel movements it holds (none while still loading). */
abstract class BowelProvider {
    /**
     * This is null, not an empty list, while the screen is still loading.
     */
    abstract val bowels: List<Bowel>?
}

/** The bowel home view model's state is a [BowelProvider]. */
typealias BowelState = BowelProvider
