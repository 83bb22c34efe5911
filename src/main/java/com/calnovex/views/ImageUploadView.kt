/*
 * Shows an image upload slot that switches between four visual states, each backed by its own view
 * group in the inflated binding. setState is where currentState changes: it hides every group,
 * shows the one for the new state and attaches this view as click handler to that state's views.
 * onClick reports taps to uploadActionListener and moves the state. setImage only swaps the avatar
 * drawable. The init block recolors the add-picture background from a themed attribute.
 */
package com.calnovex.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.meeting.res.AttrIds
import app.meeting.res.ImageUploadViewIds
import app.meeting.res.MenuIds
import app.meeting.ui.MeetingControlsBinding
import hc.UploadActionListener

class ImageUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Declared above init so the binding already exists when init calls setState, because Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    private val binding: MeetingControlsBinding = MeetingControlsBinding.inflate(LayoutInflater.from(context), this, true)

    enum class UploadState { IDLE, UPLOADING, FAILED, SUCCESS }

    var currentState: UploadState = UploadState.IDLE
    var uploadActionListener: UploadActionListener? = null

    init {
        setState(currentState) // Initialize the state

        // Apply background color from attrs
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.styleableAttrs, 0, 0)
        val themeRes: Int = array.getResourceId(AttrIds.noneValue, MenuIds.resId)

        // mutate gives this view its own drawable state, so setColor does not recolor other views
        // sharing the same background; the safe cast skips recoloring when the background is not a
        // GradientDrawable.
        val dra = binding.addPictureTv.background?.mutate() as? GradientDrawable
        dra?.run {
            setColor(ContextCompat.getColor(context, themeRes))
            binding.addPictureTv.background = this
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden groups take no layout space; setState then shows
     * exactly one group.
     */
    private fun resetVisibility() {
        binding.addPictureTv.setViewVisible(false) // STATE: IDLE
        binding.loadingGroup.setViewVisible(false) // STATE: UPLOADING
        binding.failedGroup.setViewVisible(false) // STATE: FAILED
        binding.successGroup.setViewVisible(false) // STATE: SUCCESS
    }

    fun View.setViewVisible(isVisible: Boolean) {
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ImageUploadViewIds.addPictureId -> uploadActionListener?.onAddPictureClicked()
            ImageUploadViewIds.uploadId -> {
                uploadActionListener?.onUploadClicked()
                setState(UploadState.UPLOADING)
            }
            ImageUploadViewIds.cancelId -> {
                uploadActionListener?.onCancelUploadClicked()
                setState(UploadState.IDLE)
            }
            ImageUploadViewIds.retryId -> {
                setState(UploadState.IDLE)
            }
            ImageUploadViewIds.removeId -> {
                // Unlike the upload and cancel branches, the state is reset before the listener
                // runs, so the listener already sees IDLE.
                setState(UploadState.IDLE)
                uploadActionListener?.onRemoveClicked()
            }
        }
    }

    fun setImage(drawable: Drawable?) {
        binding.avatarImage.setImageDrawable(drawable)
    }

    // Method to set state
    fun setState(state: UploadState) {
        currentState = state
        resetVisibility()

        // Only uploadContainer's click listener is switched on and off per state; listeners set on
        // other views in earlier states stay attached after leaving those states.
        when (currentState) {
            UploadState.IDLE -> {
                binding.uploadContainer.setOnClickListener(this)
                binding.addPictureTv.setViewVisible(true)
                // Entering IDLE also clears any image set through setImage.
                binding.avatarImage.setImageDrawable(null)
            }

            UploadState.UPLOADING -> {
                binding.uploadContainer.setOnClickListener(null)
                binding.durationText.setOnClickListener(this)
                binding.loadingGroup.setViewVisible(true)
            }

            UploadState.FAILED -> {
                binding.failedGroup.setViewVisible(true)
                binding.uploadContainer.setOnClickListener(null)
                binding.nameText.setOnClickListener(this)
                binding.muteButton.setOnClickListener(this)
            }
            UploadState.SUCCESS -> {
                binding.successGroup.setViewVisible(true)
                binding.statusText.setOnClickListener(this)
            }
        }
    }
}
