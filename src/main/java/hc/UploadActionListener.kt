package hc

/** Receives the taps on the photo upload widget's controls. */
interface UploadActionListener {
    /**
     * None of these callbacks take arguments or return a value.
     */
    fun onAddPictureClicked()
    fun onUploadClicked()
    fun onCancelUploadClicked()
    fun onRemoveClicked()
}
