/*
 * Update prompt content: a priority plus optional title and description.
 */
package app.update

import com.calnovex.core.models.UpdatePriority

data class UpdateData(val priority: UpdatePriority, val title: String?, val description: String?)
