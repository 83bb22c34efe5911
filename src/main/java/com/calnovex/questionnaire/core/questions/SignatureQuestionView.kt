/*
 * Shows a document in a WebView with a status label that opens SignatureActivity to sign it. The
 * label's tag holds the current signature image URL, or null when unsigned. updateSignState reads
 * this tag to decide between continuing and flagging the answer as invalid. loadQuestion sets the
 * initial content and state. updateSignedAttachment regenerates the document and voids a signature
 * given for different text. onActivityResult records what the signature screen returns and reports
 * a SignatureOption carrying the current htmlContent. setAuthData supplies the credentials
 * forwarded to the signature screen.
 */
package com.calnovex.questionnaire.core.questions

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import calendar.WeekDates
import com.calnovex.models.questionnaire.question.SignatureOption
import databinding.QuestionSignBinding
import extensions.applyFont
import extensions.getString
import extensions.lock
import extensions.visible
import logging.Logger
import model.QuestionItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.NavigateWithAnimation
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes
import java.util.UUID

class SignatureQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), QuestionView, View.OnTouchListener,
    KoinComponent {

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    /**
     * This is set in loadQuestion. While it is false, updateSignState always sends ContinueAction.
     */
    private var requireSignature = false
    /**
     * This code is matched in onActivityResult to recognise the result of the signature screen.
     */
    private val requestCode = 1000
    private var userId: String? = null
    private var handoffToken: String? = null

    private val dateUtils by inject<WeekDates>()
    private val signedQuestionHelper by inject<QuestionAnswerFormatter>()
    /**
     * Holds the HTML last loaded into the WebView. It is stored as SignatureOption.text and
     * compared against saved signatures in updateSignedAttachment.
     */
    private var htmlContent: String = ""

    fun setAuthData(userId: String?, handoffToken: String?) {
        this.userId = userId
        this.handoffToken = handoffToken
    }

    /**
     * The layout is inflated into this view the first time binding is accessed.
     */
    private val binding: QuestionSignBinding by lazy {
        QuestionSignBinding.inflate(LayoutInflater.from(context), this)
    }

    fun loadQuestion(htmlString: String, signatureUrl: String?, signatureDate: Long?, required: Boolean) {
        binding.contentWv.isNestedScrollingEnabled = true
        requireSignature = required
        binding.contentWv.setOnTouchListener(this)
        htmlContent = htmlString
        binding.contentWv.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)
        // The signed time is shown only for a non-blank URL; otherwise the label keeps its text
        // from the layout.
        if (!signatureUrl.isNullOrBlank()) {
            showSignedTime(signatureDate)
        }
        // A blank URL is stored as null, so the tag is non-null only when a signature exists.
        binding.signStatusTv.tag = if (signatureUrl.isNullOrBlank()) null else signatureUrl
        binding.signStatusTv.setOnClickListener {
            launchSignature(it)
        }
    }

    fun updateSignedAttachment(
        indexedQuestionResponseList: List<QuestionItem?>,
        currentQuestion: QuestionItem?,
        answerRadioOption: String?,
        signatureUrl: String?,
    ) {
        // Null entries are dropped before the responses, current answer and signature URL are
        // merged into one HTML document.
        val mergedJsonHtml = signedQuestionHelper.buildSignDocumentText(
            indexedQuestionResponseList.filterNotNull(),
            currentQuestion,
            answerRadioOption,
            signatureUrl,
            context
        )
        when (mergedJsonHtml) {
            // On a null result the previous htmlContent and page stay in place.
            null -> Logger.error("generated Signed Attachment is null")
            else -> {
                htmlContent = mergedJsonHtml
                binding.contentWv.loadDataWithBaseURL(
                    null, mergedJsonHtml,
                    "text/html",
                    "UTF-8", null
                )
                val signatures =
                    currentQuestion?.response?.answer?.firstOrNull()
                if (signatures is SignatureOption) {
                    // A signature made for other content has to be given again
                    when {
                        // An empty stored text is not compared, so the current sign state is left
                        // unchanged.
                        signatures.text.isEmpty() -> {}

                        // For example, a signature saved against the old HTML no longer matches
                        // once other answers change the regenerated text. The tag is then cleared,
                        // the prompt and error are shown, and updateSignState reports
                        // InvalidAnswerAction if a signature is required.
                        signatures.text != htmlContent -> {
                            binding.signStatusTv.tag = null
                            showSignPrompt()
                            updateSignState()
                            binding.signErrorTv.visible = true
                        }

                        signatures.text == htmlContent -> {
                            binding.signErrorTv.visible = false
                        }
                    }
                }
            }
        }
    }

    private fun updateSignState() {
        // The answer is accepted when a signature is optional, or when the tag holds a URL.
        if (!requireSignature || binding.signStatusTv.tag != null) {
            questionActionListener?.onAction(ContinueAction)
        } else {
            questionActionListener?.onAction(InvalidAnswerAction())
        }
    }

    private fun showSignPrompt() {
        binding.signStatusTv.text = binding.signStatusTv.getString(StringRes.signPrompt)
        binding.signStatusTv.setTextColor(
            ContextCompat.getColor(
                binding.signStatusTv.context, ColorRes.signPrompt
            )
        )
        binding.signStatusTv.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.signIcon, 0, 0, 0)
        binding.signStatusTv.applyFont(FontRes.highlight)
        binding.signStatusTv.paintFlags = binding.signStatusTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun launchSignature(view: View) {
        // Passes the existing signature URL, or null when unsigned, together with the auth data
        // from setAuthData.
        val imageUrl = view.tag?.toString()
        val intent = Intent(context, SignatureActivity::class.java)
        intent.putExtra("key_image_url", imageUrl)
        intent.putExtra("key_userid_auth", userId)
        intent.putExtra("key_handoff_token", handoffToken)
        questionActionListener?.onAction(
            NavigateWithAnimation(
                intent,
                requestCode = requestCode,
            )
        )
    }

    private fun showSignedTime(signatureDate: Long?) {
        val date = if (signatureDate != null) {
            // A null date passes null to the format string.
            dateUtils.formatDateAdaptive(signatureDate, "MMM d, h:mm a")
        } else {
            null
        }
        binding.signStatusTv.text =
            String.format(
                binding.signStatusTv.getString(StringRes.signedAtFormat), date
            )
        binding.signStatusTv.setTextColor(
            ContextCompat.getColor(
                binding.signStatusTv.context, ColorRes.signedText
            )
        )
        binding.signStatusTv.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.signedIcon, 0, 0, 0)
        binding.signStatusTv.applyFont(FontRes.signedTime)
        binding.signStatusTv.paintFlags = binding.signStatusTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onResume() {
        super.onResume()
        updateSignState()

    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Stops parents from intercepting touches so the WebView can scroll inside nested layouts.
        // Returning false lets the WebView still handle the event.
        requestDisallowInterceptTouchEvent(true)
        binding.gradientIv.lock()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<ConstraintLayout>.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            val imageUrl = data?.getStringExtra("key_image_url")
            // Defaults to 0 when the extra is missing, and is null when data is null.
            val signatureDate = data?.getLongExtra("key_server_time", 0)
            // The value "CLEARED" is handled the same as a missing URL: the tag is reset and the
            // prompt is shown again.
            if (!imageUrl.isNullOrBlank() && imageUrl != "CLEARED") {
                binding.signStatusTv.tag = imageUrl
                // The label shows the upload time, while the reported response carries the server
                // time read above. The continue state is not recalculated here, only in onResume
                // and updateSignedAttachment.
                val signatureNotSubmitted = data?.getLongExtra("key_upload_time", 0)
                showSignedTime(signatureNotSubmitted)
                binding.signErrorTv.visible = false
            } else {
                binding.signStatusTv.tag = null
                showSignPrompt()
            }
            // The response is sent on both the signed and the cleared paths. Each call uses a new
            // random id, and a cleared signature gets an empty value.
            responseChangeListener?.onResponseChanged(
                listOf(
                    SignatureOption(
                        id = UUID.randomUUID().toString(),
                        serverTime = signatureDate,
                        meta = null,
                        value = imageUrl ?: "",
                        imageUrl = imageUrl,
                        text = htmlContent
                    )
                )
            )
        }
    }
}
