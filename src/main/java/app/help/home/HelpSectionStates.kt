package app.help.home

import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem as DisplayData

/** The help list is loading. */
object HelpSectionLoading : HelpSectionBase(null)

/** The help sections to show. */
class HelpSectionItems(items: List<DisplayData>) : HelpSectionBase(items)
