/*
 * Pairs a row's content with its view type and a Long id.
 */
package app.ixdanex.rows

import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType

data class IxdaNexAdapterItem(
    val viewType: IxdaNexItemType,
    val row: CardContent,
    val id: Long
)
