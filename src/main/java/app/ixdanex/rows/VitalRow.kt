/*
 * Carries a vital's icon and title values, optional texts, history content, type and goal state,
 * plus a flag for the target-complete animation.
 */
package app.ixdanex.rows

import app.vitals.history.ContentModel
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexGoalStatus
import com.calnovex.patient.models.vitals.VitalType

data class VitalRow(
    val iconRes: Int,
    val titleRes: Int,
    val subtitle: String?,
    val progressString: String?,
    val vital: ContentModel?,
    val vitalType: VitalType,
    val state: IxdaNexGoalStatus,
    val animateTargetComplete: Boolean,
    val targetCompleteString: String?
) : CardContent()
