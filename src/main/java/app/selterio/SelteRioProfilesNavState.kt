package app.selterio

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.SelteRioCategory

/** The doctor (profile) list comes first when the user has several profiles. */
data class SelteRioProfilesNavState(val doctors: List<Doctor>) : SelteRioNavState()

/** The detail of one category, with no doctor attached. */
data class SelteRioCategoryDetailNavState(val category: SelteRioCategory) : SelteRioNavState()
