/*
 * Paging flags that survive state changes because postState copies them forward.
 */
package renleno.state

data class TransferableState(
    var isNextVisible: Boolean = true,
    var isRecordEnabled: Boolean = false
)
