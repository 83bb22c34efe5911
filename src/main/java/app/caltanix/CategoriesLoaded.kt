package app.caltanix

import com.calnovex.patient.models.SelteRioCategory

/** The reach-out categories to list. */
data class CategoriesLoaded(val categories: List<SelteRioCategory>) : SelteRioState()
