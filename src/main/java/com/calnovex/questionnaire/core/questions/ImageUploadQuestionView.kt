/*
 * A vertical questionnaire view that takes one picture and a text description and reports them
 * together as a single answer. Tapping add picture makes the view model create an image file and
 * then asks for the CAMERA permission. Once it is granted, a picker intent goes to the question
 * listener, and the result comes back through onActivityResult to the view model. The view model's
 * uiState drives the upload widget. A UrlSource state stores serverUrl and submits. Description
 * edits, remove and cancel also rebuild the answer, then report Continue or InvalidAnswer based on
 * required and serverUrl.
 */
package com.calnovex.questionnaire.core.questions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnovex.core.dialog.SimpleConfirmationDialog
import com.calnovex.models.questionnaire.question.ImageUploadOption
import com.calnovex.views.ImageUploadView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import androidx.fragment.app.FragmentActivity
import databinding.FragmentBindingDelegates
import extensions.getString
import extensions.openAppSettings
import java.io.File
import java.util.UUID
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import questionnaire.mapper.ClearAnswerAction
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DismissAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.LaunchIntentAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.R
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.UploadSuccessAction
import text.fromHtml
import hc.UploadActionListener
import app.util.ImagePickerIntents

/**
 * The view is its own TextWatcher, so edits to the description go straight into submitAnswer.
 * KoinComponent supplies the by inject() delegates below.
 */
class ImageUploadQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    TextWatcher,
    QuestionView,
    UploadActionListener,
    KoinComponent {

    override var questionActionListener: QuestionActionListener? = null

    override var responseChangeListener: ResponseChangeListener? = null

    private var brandName: String? = null

    private var serverUrl: String? = null

    private var required: Boolean = false

    /**
     * The same value goes out in LaunchIntentAction and is checked in onActivityResult, so results
     * carrying any other code are ignored.
     */
    private val requestCode = 199
    private var trackingCategory: String? = null
    private var trackingLabel: String? = null

    private val imageUploadViewModel: ImageUploadViewModel by inject()

    private val contextUtils: ImagePickerIntents by inject()

    /**
     * The layout is inflated with this view as its root, so it is attached here. It is first
     * touched in init, so inflation happens during construction.
     */
    private val binding: FragmentBindingDelegates by lazy {
        FragmentBindingDelegates.bind(LayoutInflater.from(context).inflate(R.layout.question_image, this))
    }

    init {
        orientation = VERTICAL
        binding.uploadView.uploadActionListener = this
        // The cast requires the view to be built with a FragmentActivity context, and ties the
        // observation to that activity's lifecycle.
        imageUploadViewModel.uiState.observe(context as FragmentActivity) {
            this.handleUploadState(it)
        }
    }

    fun setBrandName(name: String) {
        brandName = name
    }

    /**
     * Each call makes a fresh UUID and trims the description, so "  roof leak " is sent as "roof
     * leak". serverUrl stays null until an upload succeeds.
     */
    private fun submitAnswer() {
        val answer = ImageUploadOption(
            UUID.randomUUID().toString(),
            null,
            binding.descriptionInput.text.toString().trim(),
            serverUrl
        )
        responseChangeListener?.onResponseChanged(setOf(answer))
        dispatchQuestionState()
    }

    /**
     * Only the upload decides validity, not the description. With required true and no serverUrl
     * the result is InvalidAnswerAction. An optional question, or any stored URL, gives
     * ContinueAction.
     */
    private fun dispatchQuestionState() {
        when {
            required && serverUrl == null ->
                questionActionListener?.onAction(InvalidAnswerAction())
            else ->
                questionActionListener?.onAction(ContinueAction)
        }
    }

    /**
     * The upload state is stored as an enum ordinal and restoreState indexes values() with it, so
     * the order of the UploadState constants must not change. The description is stored untrimmed.
     */
    override fun getSavedState(): Bundle = Bundle().apply {
        putInt(UPLOAD_STATE_KEY, binding.uploadView.currentState.ordinal)
        putString(IMAGE_FILE_KEY, imageUploadViewModel.getImageUri()?.path)
        putString(SERVER_URL_KEY, serverUrl)
        putString(IMAGE_DESCRIPTION_KEY, binding.descriptionInput.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * This runs on every keystroke, so the full answer is resent after each change.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        submitAnswer()
    }

    override fun afterTextChanged(s: Editable?) = Unit

    @SuppressLint("CheckResult")
    fun bindOption(imageOption: ImageUploadOption?, required: Boolean) {
        // Assigning the array replaces any filters the input already had.
        binding.descriptionInput.filters = arrayOf(
            InputFilter.LengthFilter(100000)
        )
        // The saved answer is set before the listener is attached, so filling in the initial text
        // does not submit an answer.
        imageOption?.answer?.let {
            binding.descriptionInput.setText(it)
        }
        binding.descriptionInput.addTextChangedListener(this)

        // value takes priority over imageUrl, and an option with neither leaves the widget in its
        // current state.
        val uploadUrl =
            imageOption?.value ?: imageOption?.imageUrl
        if (uploadUrl != null) {
            serverUrl = uploadUrl
            // SUCCESS is shown at once, while Glide loads the image asynchronously. Returning true
            // from both callbacks tells Glide the event is handled. The listener itself puts the
            // drawable into the widget, and a failed load leaves SUCCESS showing with no image.
            binding.uploadView.setState(ImageUploadView.UploadState.SUCCESS)
            Glide.with(this).asDrawable().load(uploadUrl).listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.uploadView.setImage(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ) = true
            }).submit()
        }

        // This is stored last and read by dispatchQuestionState.
        this.required = required
    }

    private fun requestCameraPermission() {
        // The permission is only requested when this leaves imageFile non-null. If no file is
        // created, tapping add picture does nothing.
        imageUploadViewModel.createImageFile()
        val permissionListener = object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                // The provider authority is the app package name followed by ".fileprovider".
                val intent = contextUtils.createPickerIntent(
                    context,
                    "${context.packageName}.fileprovider",
                    imageUploadViewModel.imageFile!!
                )
                questionActionListener?.onAction(
                    LaunchIntentAction(
                        intent,
                        requestCode
                    )
                )
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                // A permanent denial uses the settings title and hasSettings = true, so OK opens
                // the app settings. An ordinary denial shows the default title and only dismisses.
                if (response!!.isPermanentlyDenied) {
                    context.let {
                        // Because let is inline, this return leaves onPermissionDenied itself.
                        if (it !is FragmentActivity) return
                        it.openPermissionDenyMesssageDialog(
                            String.format(
                                this@ImageUploadQuestionView.getString(R.string.camera_permission_permanently_denied),
                                brandName?.fromHtml()
                            ),
                            R.string.permission_settings_title,
                            true
                        )
                    }
                } else {
                    context.let {
                        if (it !is FragmentActivity) return
                        it.openPermissionDenyMesssageDialog(
                            String.format(
                                this@ImageUploadQuestionView.getString(R.string.camera_permission_denied),
                                brandName?.fromHtml()
                            )
                        )
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
            ) {
                // Continuing the token lets Dexter go on to the system prompt without showing a
                // rationale of its own.
                token?.continuePermissionRequest()
            }
        }

        imageUploadViewModel.imageFile?.let {
            Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(permissionListener).withErrorListener {
                    Logger.logError(it.toString())
                }
                .check()
        }
    }

    /**
     * This is declared as a member extension, so it can only be called from inside this class.
     * Both buttons dismiss the dialog, and the positive one also opens settings when hasSettings
     * is true.
     */
    fun FragmentActivity.openPermissionDenyMesssageDialog(
        message: String,
        title: Int = R.string.permission_title,
        hasSettings: Boolean = false
    ) {
        val mDialog = SimpleConfirmationDialog.newInstance(
            message,
            null,
            title,
            R.string.ok
        )
        mDialog.positiveListener = View.OnClickListener {
            if (hasSettings)
                this@openPermissionDenyMesssageDialog.openAppSettings()
            mDialog.dismiss()
        }
        mDialog.negativeListener = View.OnClickListener {
            mDialog.dismiss()
        }
        mDialog.show(this.supportFragmentManager, "")
    }

    /**
     * The when has no else, so other states are ignored. Only the UrlSource branch changes
     * serverUrl or submits an answer.
     */
    private fun handleUploadState(newState: SealedBase) {
        when (newState) {
            is OpenEndedQuestion -> {
                questionActionListener?.onAction(ClearAnswerAction)
                binding.uploadView.setState(ImageUploadView.UploadState.IDLE)
            }
            is FilePathSource -> {
                questionActionListener?.onAction(DismissAction)
                binding.uploadView.setState(ImageUploadView.UploadState.UPLOADING)
            }
            is FilePathQuestionView -> {
                questionActionListener?.onAction(ClearAnswerAction)
                binding.uploadView.setState(ImageUploadView.UploadState.FAILED)
            }
            is UrlSource -> {
                questionActionListener?.onAction(UploadSuccessAction)
                binding.uploadView.setState(ImageUploadView.UploadState.SUCCESS)
                // The preview is loaded from the local image file, not from the server URL.
                binding.uploadView.findViewById<ImageView>(
                    R.id.image_preview
                )?.let {
                    Glide.with(context)
                        .load(imageUploadViewModel.imageFile).into(it)
                }

                // serverUrl is set before submitAnswer, so the answer carries the URL and the
                // dispatch reports ContinueAction.
                serverUrl = newState.url
                submitAnswer()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The explicit qualifier picks the LinearLayout supertype's implementation. A possibly
        // null data?.data is passed on unchanged.
        super<LinearLayout>.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
            imageUploadViewModel.onImagePicked(data?.data, trackingCategory, trackingLabel)
    }

    fun setTrackingInfo(category: String?, label: String?) {
        this.trackingCategory = category
        this.trackingLabel = label
    }

    override fun restoreState(bundle: Bundle) {
        // getInt returns 0 when the key is missing, which restores the first UploadState constant.
        val currentState = bundle.getInt(UPLOAD_STATE_KEY)
        binding.uploadView.setState(
            ImageUploadView.UploadState.values().get(currentState)
        )

        bundle.getString(IMAGE_FILE_KEY)?.let {
            // The saved path is turned back into a file URI so the view model points at the same
            // image again.
            imageUploadViewModel.setImageFromUri(Uri.fromFile(File(it)))
            binding.uploadView.findViewById<ImageView>(
                R.id.image_preview
            )?.let {
                Glide.with(context)
                    .load(imageUploadViewModel.imageFile).into(it)
            }
        }

        // Restored before the description: the answer that setText sends, once bindOption has
        // attached the text listener, carries it.
        serverUrl = bundle.getString(SERVER_URL_KEY)

        bundle.getString(IMAGE_DESCRIPTION_KEY)?.let {
            binding.descriptionInput.setText(it)
        }
    }

    /**
     * Remove and cancel both reset the view model and clear serverUrl before submitting, so a
     * required question turns invalid again.
     */
    override fun onRemoveClicked() {
        imageUploadViewModel.resetState()
        serverUrl = null
        submitAnswer()
    }

    override fun onCancelUploadClicked() {
        imageUploadViewModel.cancelUpload()
        serverUrl = null
        submitAnswer()
    }

    override fun onUploadClicked() {
        // This sends no answer. The answer follows only when the view model emits UrlSource.
        imageUploadViewModel.uploadFile(trackingCategory, trackingLabel)
    }

    override fun onAddPictureClicked() {
        requestCameraPermission()
    }

    override fun onResume() {
        super<QuestionView>.onResume()
        // This re-sends validity on resume, so the listener sees the current Continue or Invalid
        // state.
        dispatchQuestionState()
    }

    companion object {
        /**
         * These keys are shared by getSavedState and restoreState.
         */
        private const val UPLOAD_STATE_KEY = "current_image_upload_state"
        private const val IMAGE_FILE_KEY = "image_file_path"
        private const val SERVER_URL_KEY = "server_url_key"
        private const val IMAGE_DESCRIPTION_KEY = "image_description_key"
    }
}
