/*
 * Nav state that opens the form for a category and provider.
 */
package app.selterio

import com.calnovex.patient.models.SelteRioCategory

data class SelteRioFormNavState(val category: SelteRioCategory, val provider: String?) : SelteRioNavState()
