/*
 * Carries the full row list for the card as one emitted state.
 */
package app.ixdanex

import app.ixdanex.rows.IxdaNexAdapterItem

class IxdaNexItems(
    val items : List<IxdaNexAdapterItem>
) : IxdaNexState()
