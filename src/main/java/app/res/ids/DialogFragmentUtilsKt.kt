package app.res.ids

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

fun DialogFragment.setDialogWidth(widthRes: Int) {
    // Width comes from the view's screen size; before the view exists it is null and the dialog
    // falls back to MATCH_PARENT.
    val dialogWidth = this.view?.getScreenSize()?.first

    // Get the padding values from resources
    val horizontalPadding = resources.getDimensionPixelSize(widthRes)
    val verticalPadding = resources.getDimensionPixelSize(DividerIds.resId)

    // Subtract the base padding only when the requested padding exceeds it
    val padding = if (horizontalPadding > verticalPadding) horizontalPadding - verticalPadding else if (horizontalPadding < verticalPadding) horizontalPadding else horizontalPadding

    // Calculate the new width after padding is applied
    val finalWidth = dialogWidth?.minus(2 * padding)

    // Set the final dialog width
    this.dialog?.window?.setLayout(finalWidth ?: WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
}
