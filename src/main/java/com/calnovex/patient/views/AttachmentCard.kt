/*
 * Builds an inflated icon-row view for a message attachment, picking colours, icon and fallback
 * title from the message content type and then size, padding, radius and text styling from the
 * card style. createView inflates the row, asks getProperties for the type-specific resource ids,
 * and only then applies the style branch, so the style settings are written last. getProperties
 * can also be called on its own; it needs the Context only to load the fallback title strings.
 */
package com.calnovex.patient.views

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ids.ViewUtils
import extensions.dpToPx
import com.calnovex.patient.models.message.MessageContentType
import ui.binding.IconRowBinding
import res.ColorRes
import res.DimenRes
import res.IconRes
import res.LayoutRes
import res.StringRes
import res.TextColorRes

class AttachmentCard {
    enum class CardStyle { HOME_CARD, MESSAGE_LIST }

    /**
     * Every Int here is a resource id, not a resolved colour or drawable; createView never reads
     * bgTintDarkShade.
     */
    data class AttachmentProperties(
        val bgTint: Int,
        val bgTintDarkShade: Int,
        val chevronTint: Int,
        val icon: Int,
        val fallbackTitle: String
    )

    companion object {
        fun createView(
            messageType: MessageContentType?,
            title: String?,
            context: Context,
            parent: ViewGroup,
            style: CardStyle = CardStyle.MESSAGE_LIST,
            completed: Boolean? = null
        ): View {
            // The row is inflated with attachToRoot false, so parent only supplies layout params,
            // and the caller has to add the returned root to a hierarchy itself.
            val binding = IconRowBinding.bind(
                LayoutInflater.from(context).inflate(LayoutRes.iconRow, parent, false)
            )

            val properties = getProperties(messageType, context)

            // A null title falls back to the type's text; for a null or unlisted type that text is
            // the empty string, so the label shows nothing.
            binding.label.text = title ?: properties.fallbackTitle
            binding.root.setBgColor(properties.bgTint)
            binding.errorIcon.setImageResource(properties.icon)
            // chevronTint is a colour resource id, so it is resolved against the root view before
            // being wrapped as a single-colour tint for contactIcon.
            binding.contactIcon.imageTintList =
                ColorStateList.valueOf(ViewUtils.resolveColor(binding.root, properties.chevronTint))

            // Apply style-specific overrides
            when (style) {
                CardStyle.HOME_CARD -> {
                    binding.root.setRadius(context.resources.getDimension(DimenRes.homeCardRadius))
                    val padding = context.resources.getDimensionPixelSize(DimenRes.homeCardPadding)
                    binding.root.setPadding(padding, padding, padding, padding)
                    ViewUtils.setTextAppearance(binding.label, DimenRes.homeTitleStyle)
                    ViewUtils.setTextColor(binding.label, TextColorRes.homeTitle)
                    // The existing layout params are changed in place; because the view was just
                    // inflated and is not yet attached, the new icon size applies when it is first
                    // laid out.
                    val iconParams = binding.errorIcon.layoutParams
                    iconParams.width = dpToPx(26)
                    iconParams.height = dpToPx(26)
                }

                CardStyle.MESSAGE_LIST -> {
                    binding.root.setRadius(0f)
                    val padding =
                        context.resources.getDimensionPixelSize(DimenRes.messageCardPadding)
                    binding.root.setPadding(padding, padding, padding, padding)
                    ViewUtils.setTextAppearance(binding.label, DimenRes.messageTitleStyle)
                    ViewUtils.setTextColor(binding.label, TextColorRes.messageTitle)
                    val iconParams = binding.errorIcon.layoutParams
                    iconParams.width = dpToPx(28)
                    iconParams.height = dpToPx(28)

                    // A null or false completed shows contactIcon and hides retryIcon, and only
                    // true swaps them; HOME_CARD leaves both icons as the layout inflated them.
                    ViewUtils.setVisible(binding.contactIcon, completed != true)
                    ViewUtils.setVisible(binding.retryIcon, completed == true)
                }
            }
            return binding.root
        }

        /**
         * Starts from default values and overwrites only what the matching branch sets. For
         * example, YOGA changes bgTint, title and icon but keeps the default chevronTint and dark
         * shade, and APPOINTMENT keeps the default bgTint and chevronTint while setting its own
         * dark shade.
         */
        fun getProperties(messageType: MessageContentType?, context: Context): AttachmentProperties {
            var bgTint = ColorRes.defaultBgTint
            var bgTintDarkShade = ColorRes.defaultDarkShade
            var chevronTint = ColorRes.defaultChevronTint
            var icon = IconRes.defaultIcon
            var fallbackTitle = ""

            // Because messageType is nullable, the else branch also catches null, which returns
            // all defaults.
            when (messageType) {
                MessageContentType.CATEGORY, MessageContentType.ARTICLE -> {
                    bgTint = ColorRes.actionBgTint
                    fallbackTitle = context.getString(StringRes.learnMore)
                    icon = IconRes.learnMore
                    chevronTint = ColorRes.actionChevronTint
                    bgTintDarkShade = ColorRes.actionDarkShade
                }

                MessageContentType.QUESTIONNAIRE -> {
                    bgTint = ColorRes.actionBgTint
                    fallbackTitle = context.getString(StringRes.questionnaire)
                    icon = IconRes.questionnaire
                    chevronTint = ColorRes.actionChevronTint
                    bgTintDarkShade = ColorRes.actionDarkShade
                }

                MessageContentType.SYMPTOM -> {
                    bgTint = ColorRes.symptomBgTint
                    fallbackTitle = context.getString(StringRes.symptom)
                    icon = IconRes.symptom
                    chevronTint = ColorRes.symptomChevronTint
                    bgTintDarkShade = ColorRes.symptomDarkShade
                }

                MessageContentType.YOGA -> {
                    bgTint = ColorRes.plainBgTint
                    fallbackTitle = context.getString(StringRes.seeYoga)
                    icon = IconRes.yoga
                }

                MessageContentType.MINDFULNESS -> {
                    bgTint = ColorRes.plainBgTint
                    fallbackTitle = context.getString(StringRes.seeMindfulness)
                    icon = IconRes.mindfulness
                }

                MessageContentType.EXERCISE -> {
                    bgTint = ColorRes.plainBgTint
                    fallbackTitle = context.getString(StringRes.seeExercise)
                    icon = IconRes.exercise
                }

                MessageContentType.VITAL -> {
                    bgTint = ColorRes.vitalBgTint
                    fallbackTitle = context.getString(StringRes.logVitals)
                    icon = IconRes.vitals
                    chevronTint = ColorRes.vitalChevronTint
                    bgTintDarkShade = ColorRes.vitalDarkShade
                }

                MessageContentType.CHECKLIST -> {
                    bgTint = ColorRes.checklistBgTint
                    fallbackTitle = context.getString(StringRes.goToChecklist)
                    icon = IconRes.checklist
                    chevronTint = ColorRes.checklistChevronTint
                    bgTintDarkShade = ColorRes.checklistDarkShade
                }

                MessageContentType.APPOINTMENT -> {
                    fallbackTitle = context.getString(StringRes.planAppointment)
                    icon = IconRes.appointment
                    bgTintDarkShade = ColorRes.appointmentDarkShade
                }

                MessageContentType.EXCRETION -> {
                    bgTint = ColorRes.plainBgTint
                    fallbackTitle = context.getString(StringRes.bowelMovement)
                    icon = IconRes.bowelMovement
                }

                // No or unknown type: default colours, default icon and an empty title
                else -> {}
            }

            return AttachmentProperties(bgTint, bgTintDarkShade, chevronTint, icon, fallbackTitle)
        }
    }
}
