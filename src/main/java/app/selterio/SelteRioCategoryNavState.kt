package app.selterio

import com.calnovex.core.models.Doctor

/**
 * doctor - selected doctor
 * fromFragment - previous screen from which you are navigating
 * for back navigation to the same screen
 */
data class SelteRioCategoryNavState(val doctor: Doctor?, val fromFragment: Int?) : SelteRioNavState()
