/*
 * Starts the app's screens by action string instead of by class. Every method builds an implicit
 * Intent through buildIntent, which pins the package to the caller's own, and then adds extras and
 * sometimes task flags. Most methods start the activity right away from the given Context, while
 * the two create methods only return the Intent for the caller to start. The article, meditation
 * and yoga detail screens each have two entry points that share one action: one carries the
 * Parcelable item and the other only an id. The Parcelable variants add a shared-element
 * transition when a view and a name are supplied. The object keeps no state.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import com.calnovex.patient.models.medication.ScheduledCompliance

import base.ComponentActivityAlias

object Navigator {

    /**
     * Sets the action and limits resolution to this app's package, so only an activity in the same
     * package that declares the action can receive it. If none matches, startActivity throws
     * ActivityNotFoundException.
     */
    private fun buildIntent(context: Context, action: String): Intent {
        return Intent(action).setPackage(context.packageName)
    }

    /**
     * Returns the Intent without starting it, as createSymptomLogIntent does, and the caller must
     * start it.
     */
    fun createActivityLogIntent(context: Context): Intent {
        return buildIntent(context, "patient.navigation.activity.log.open")
    }

    fun createSymptomLogIntent(context: Context, symptom: Parcelable): Intent {
        return buildIntent(context, "patient.navigation.symptom.log.open").apply { putExtra("key_symptom_data", symptom) }
    }

    fun openOnboarding(context: Context) {
        val intent = buildIntent(context, "patient.navigation.onboarding.open")
        // NEW_TASK together with CLEAR_TASK empties the current task before onboarding starts, so
        // onboarding becomes the root and Back cannot return to earlier screens. NEW_TASK also
        // lets a non-Activity Context start it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)
    }

    fun openActivityHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.activity.home.open"))
    }

    fun openAppointmentHome(context: Context, appointmentData: String?) {
        val intent = buildIntent(context, "patient.navigation.appointment.home.open")
        // A null appointmentData is still written, as a key with a null value.
        intent.putExtra("appointment_bundle_key", appointmentData)
        context.startActivity(intent)
    }

    fun openArticleCategory(context: Context, categoryTitle: String?) {
        context.startActivity(buildIntent(context, "patient.navigation.article.category.open").apply {
            putExtra("key_category_id", categoryTitle)
        })
    }

    fun openArticleDetail(
        context: Context,
        article: Parcelable,
        categoryTitle: String? = null,
        transitionName: String? = null,
        lastClickedView: View? = null,
    ) {
        val intent = buildIntent(context, "patient.navigation.article.detail.open").apply {
            putExtra("article_key", article)
            putExtra("article_id_category_key", categoryTitle)
        }
        // The transition is used only when both the name and the clicked view are given; otherwise
        // the screen opens through a plain startActivity.
        if (transitionName != null && lastClickedView != null) {
            intent.putExtra("article_shared_element_transition_key", transitionName)
            // With both set, context must be a ComponentActivityAlias, or the cast throws
            // ClassCastException.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context as ComponentActivityAlias,
                lastClickedView,
                transitionName
            )
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same action as openArticleDetail but sends only article_id_key, with no article
     * parcel or category, so the receiving screen gets one form or the other.
     */
    fun openArticleDetailById(context: Context, articleId: String) {
        val intent = buildIntent(context, "patient.navigation.article.detail.open").apply {
            putExtra("article_id_key", articleId)
        }
        context.startActivity(intent)
    }

    fun openBowelHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.bowel.home.open"))
    }

    fun openChecklistHome(
        context: Context,
        checklistIdWithDueDate: String?,
        afterLogin: Boolean = false
    ) {
        val intent = buildIntent(context, "patient.navigation.checklist.home.open").apply {
            putExtra("checklist_event_id", checklistIdWithDueDate)
            // afterLogin is sent under the key is_care_share, and false is written explicitly when
            // the argument is left out.
            putExtra("is_care_share", afterLogin)
        }
        context.startActivity(intent)
    }

    fun openContactSupport(context: Context, restartApp: String?) {
        val intent = buildIntent(context, "patient.navigation.contact.support").apply {
            // restartApp is a String here and is sent under profile_id_key.
            putExtra("profile_id_key", restartApp)
        }
        context.startActivity(intent)
    }

    fun openFoodHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.food.home.open"))
    }

    fun openHelpHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.help.home.open"))
    }

    fun openHome(
        context: Context,
        isNewTask: Boolean = false,
        clearOpenHistory: Boolean = false
    ) {
        val intent = buildIntent(context, "patient.navigation.home.open")
        // CLEAR_TASK takes effect only together with NEW_TASK, so clearOpenHistory has an effect
        // only when isNewTask is also true. With both set, home replaces the whole task.
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearOpenHistory) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun openLearnHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.learn.home.open"))
    }

    fun openMedicationAdd(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.medication.add.open"))
    }

    fun openMedicationHome(
        context: Context,
        currentPage: Int?,
        complianceReference: Set<ScheduledCompliance>?
    ) {
        val intent = buildIntent(context, "patient.navigation.medication.home.open").apply {
            // A nullable Int is boxed, so a null page is stored as a key with a null value rather
            // than left out.
            putExtra("current_page_key", currentPage)
            putExtra(
                "scheduled_adherence_compliance_map_key",
                complianceReference?.toHashSet()
            )
        }
        context.startActivity(intent)
    }

    /**
     * Takes an Activity directly, so the scene transition needs no cast. The animation needs both
     * sharedElement and tag.
     */
    fun openMeditationDetail(context: Activity, activity: Parcelable, sharedElement: View?, tag: String?) {
        val intent = buildIntent(context, "patient.navigation.meditation.detail").apply {
            putExtra("meditation_key", activity)
        }
        if (sharedElement != null && tag != null) {
            intent.putExtra("shared_element_name_key", tag)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElement, tag)
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same action as openMeditationDetail but carries only meditation_id_key, which may
     * be null.
     */
    fun openMeditationDetailById(context: Context, id: String?) {
        val intent = buildIntent(context, "patient.navigation.meditation.detail").apply {
            putExtra("meditation_id_key", id)
        }
        context.startActivity(intent)
    }

    fun openMeditationHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.meditation.home.open"))
    }

    fun openMessageHome(context: Context, id: String?) {
        val intent = buildIntent(context, "patient.navigation.message.home.open").apply {
            putExtra("message_id_key", id)
        }
        context.startActivity(intent)
    }

    fun openOnboardingWithDeeplink(
        context: Context,
        restartApp: Boolean,
        deepLinkUri: Uri?,
        scheme: String?
    ) {
        // Uses the same action as openOnboarding but adds no task flags, so onboarding opens on
        // top of the current task. The caller must therefore be able to start activities without
        // NEW_TASK, as an Activity can.
        val intent = buildIntent(context, "patient.navigation.onboarding.open").apply {
            putExtra("direct_user_to_login", restartApp)
            putExtra("deeplink_uri_key", deepLinkUri)
            putExtra("deeplink_scheme_key", scheme)
        }
        context.startActivity(intent)
    }

    fun openProfileHome(context: Context, title: String?, subtitle: String?) {
        val intent = buildIntent(context, "patient.navigation.profile.home.open").apply {
            putExtra("key_update_title", title)
            putExtra("key_update_des", subtitle)
        }
        context.startActivity(intent)
    }

    fun openSelteRioHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.selterio.home.open"))
    }

    fun openSetPassword(
        context: Context,
        email: String?,
        confirmPassword: String? = null,
        isFromSetPassword: Boolean = false
    ) {
        val intent = buildIntent(context, "patient.navigation.forgot.setpassword").apply {
            // email and password are added only when they are non-null, so a missing one leaves no
            // key at all, while isFromSetPassword is always written.
            email?.let { putExtra("email_key", it) }
            confirmPassword?.let { putExtra("password_key", it) }
            putExtra("isFromSetPassword", isFromSetPassword)
        }
        context.startActivity(intent)
    }

    fun openSurveyHome(context: Context, eventId: String?, afterLogin: Boolean) {
        val intent = buildIntent(context, "patient.navigation.survey.home.open").apply {
            putExtra("from_event", eventId)
            // afterLogin is sent under from_dashboard_item, and eventId under from_event, which
            // may be null.
            putExtra("from_dashboard_item", afterLogin)
        }
        context.startActivity(intent)
    }

    fun openSymptomHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.symptom.home.open"))
    }

    fun openVideoCallPermission(
        context: Context,
        docName: String,
        docImage: String,
        nextActivityClassName: String,
        isOpenInProvision: Boolean
    ) {
        val intent = buildIntent(context, "patient.navigation.videocall.permission").apply {
            putExtra("key_doctor_name", docName)
            putExtra("key_doctor_image", docImage)
            // The next screen is named only as a class-name string, and this method does not start
            // it.
            putExtra("key_next_activity_name", nextActivityClassName)
            // In provision mode the call clears the current task and starts this screen as the new
            // root, with the same flags openOnboarding uses.
            if (isOpenInProvision) {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
        }
        context.startActivity(intent)
    }

    fun openFullscreenVideo(context: Context, videoUrl: String) {
        val intent = buildIntent(context, "patient.navigation.video.fullscreenvideo.open").apply {
            putExtra("video_uri_key", videoUrl)
        }
        context.startActivity(intent)
    }

    fun openVitalHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.vital.home.open"))
    }

    fun openWaterHome(context: Context) {
        context.startActivity(buildIntent(context, "patient.navigation.water.home.open"))
    }

    /**
     * Unlike the other detail methods, this one takes the shared-element name from the view itself
     * rather than from a parameter.
     */
    fun openYogaDetail(context: Activity, activity: Parcelable, sharedElement: View?) {
        val intent = buildIntent(context, "patient.navigation.yoga.detail").apply {
            putExtra("yoga_activity_key", activity)
        }
        if (sharedElement != null && sharedElement.transitionName != null) {
            // The view's own transitionName is used; if it is null, the screen opens with no
            // animation.
            val elementName = sharedElement.transitionName
            intent.putExtra("shared_element_name_key", elementName)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElement, elementName)
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same action as openYogaDetail, with an id and a type instead of the activity
     * parcel; both may be null.
     */
    fun openYogaDetailById(context: Context, id: String?, type: String?) {
        val intent = buildIntent(context, "patient.navigation.yoga.detail").apply {
            putExtra("yoga_activity_id", id)
            putExtra("yoga_activity_type", type)
        }
        context.startActivity(intent)
    }

}
