/*
 * Slider flags that mergeState carries from each screen state to the next.
 */
package app.physicalactivity

data class TransferableState(
    var isNextVisible: Boolean = true,
    var isRecordEnabled: Boolean = false
)
