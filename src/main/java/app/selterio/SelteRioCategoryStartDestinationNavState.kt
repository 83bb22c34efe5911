/*
 * Nav state that opens the category screen first for a doctor.
 */
package app.selterio

import com.calnovex.core.models.Doctor

data class SelteRioCategoryStartDestinationNavState(val doctor: Doctor?) : SelteRioNavState()
