/*
 * Pairs a category with the layout id used to show it.
 */
package app.activity.list

import com.calnovex.patient.models.activities.CategoryWithActivityList

data class CategoryLayoutWrapper(val category : CategoryWithActivityList, val layoutId : Int) {


}
