/*
 * Runs the questionnaire flows under Robolectric, using questionnaire definitions the backend
 * already holds. request adds a questionnaire event for the signed-in account. Each test then
 * reaches the screens from the home card, a list row, the care-share card or
 * Navigator.openSurveyHome. Every step waits through showing, which settles the app until a text
 * is visible and then asserts it. stored and answers read back the event as PATCH calls leave it,
 * and startGutCheck with answerGutCheck walk the gut check's four pages.
 */
package com.calnovex.patient.surveys

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.AppDriver.views
import com.calnovex.patient.R
import com.calnovex.core.view.LoaderButton
import com.calnovex.patient.home.cards.questionnaire.QnnaireHomeCardFragment
import com.calnovex.questionnaire.core.questions.SignatureActivity
import com.calnovex.questionnaire.core.questions.VerticalSliderQuestionView
import com.github.gcacace.signaturepad.views.SignaturePad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import standin.BackendStandIn.Companion.list
import java.io.File

/** Questionnaires from the home card, the care-share card and the navigator, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "quest${System.nanoTime()}@patient.test", "Quinn Asker", "secret1", "ORTIZ123")
    /**
     * Taken once per test instance; request's default and the answered map count back from it.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() {
        // A test may leave the backend offline, so it is turned back on before the next test.
        backend.offline = false
        stopKoin()
    }

    /** A questionnaire event of the seeded [kind], as the care team requests it. */
    private fun request(kind: String, id: String, requested: Long = now, extra: Map<String, Any?> = emptyMap()) {
        // Keys of extra override the base ones, since the right map of + wins, so a test can add
        // completed or answers. The copy is mutable so the backend can write answers and completed
        // into it.
        backend.events.getOrPut(account.userId) { mutableListOf() } +=
            (mapOf("type" to "questionnaire:$kind", "id" to id, "requested" to requested, "time" to requested, "doctor" to mapOf("name" to "Dr. Maya Ortiz")) + extra).toMutableMap()
    }

    /**
     * single fails unless exactly one stored event has the id.
     */
    private fun stored(id: String) = backend.events[account.userId]!!.single { it["id"] == id }

    /** The answers the stand-in holds for the event, by question id. */
    private fun answers(id: String) = (stored(id)["question"] as? List<Map<String, Any?>>).orEmpty().associate { it["id"] to it["answer"] as List<Map<String, Any?>> }

    /** Opens the questionnaire screens the way a card does, through the navigator's action. */
    private fun openSurvey(eventId: String?, fromDashboardItem: Boolean, text: String): Activity {
        // Home is launched first so the navigator has an activity to start from. The top activity
        // must then be a QuestionnaireHomeActivity showing text.
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openSurveyHome(home, eventId, fromDashboardItem)
        return showing(home, text).also { assertTrue(it is QuestionnaireHomeActivity) }
    }


    private fun texts(activity: Activity) = AppDriver.visibleTexts(activity)

    @Test
    fun aListThatCannotBeLoadedEndsItsWaitOnTheEmptyView() {
        // offline is set after home has loaded, so only the list's request fails. The test passes
        // once the empty-list text shows.
        request("gut-check", "q-gut")
        val home = AppDriver.settle(AppDriver.launch())
        backend.offline = true
        Navigator.openSurveyHome(home, null, false)
        showing(home, "You have no questionnaires to answer.")
    }

    /**
     * Builds the predicate that settle's until checks.
     */
    private fun shows(text: String): (Activity) -> Boolean = { text in texts(it) }

    /** Runs the app until [text] shows on the top screen, which it must. */
    private fun showing(activity: Activity, text: String) =
        AppDriver.settle(activity, until = shows(text)).also { assertTrue(texts(it).toString(), text in texts(it)) }

    /** Opens the requested gut check from its card and starts it: its first question shows. */
    private fun startGutCheck(): Activity {
        // true marks the open as coming from the card, which lands on the welcome page with its
        // Start button.
        val survey = openSurvey("q-gut", true, "Start")
        AppDriver.click(survey, R.id.actionButton)
        return showing(survey, "Did you take your medication every day?")
    }

    /** Answers the gut check from its first page: binary, text, radio, then the slider on the last page. */
    private fun answerGutCheck(survey: Activity) {
        AppDriver.tap(survey, "No")
        // Waits until the answer is taken and the same question is still shown before Next.
        showing(survey, "Did you take your medication every day?")
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "How was your digestion this week?")
        AppDriver.type(survey, R.id.input, "Calm, mostly")
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "How much pain did you have?")
        // The label "4" is stored as the answer id "pain-3", as the submit test checks.
        AppDriver.tap(survey, "4")
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "How bloated did you feel?")
        // A tap at the slider's top picks its highest step.
        val slider = views(survey.window.decorView).filterIsInstance<VerticalSliderQuestionView>().single { it.isShown }
        // Down and up at the same point (1, 1) make a tap, not a drag; the top step is stored as
        // "bloating-2".
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppDriver.settle(survey)
        // Submit shows once the last page is answered.
        assertTrue(survey.findViewById<View>(R.id.submitBtn).isShown)
    }

    @Test
    fun homeCardOpensTheOpenQuestionnaires() {
        request("gut-check", "q-gut")
        request("consent", "q-consent", now - 60_000)
        // The sleep diary is marked completed, so the list must leave it out.
        request("sleep-diary", "q-sleep", now - 120_000, mapOf("completed" to now - 30_000))

        val home = AppDriver.settle(AppDriver.launch())
        (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<QnnaireHomeCardFragment>().single().binding.actionStrip.performClick()
        // Waits for the list activity showing the consent title, not just any new screen.
        val list = AppDriver.settle(home) { it is QuestionnaireHomeActivity && "Consent and photo" in texts(it) }

        val texts = texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Gut check", "Consent and photo")))
        assertFalse(texts.toString(), "Sleep diary" in texts)
    }

    @Test
    fun aListRowOpensItsWelcomeAndStartOpensTheQuestions() {
        request("gut-check", "q-gut")

        // A null id and false open the list rather than one questionnaire.
        val list = openSurvey(null, false, "Gut check")
        AppDriver.tap(list, "Gut check")
        val welcome = showing(list, "Your weekly gut check")
        assertTrue(texts(welcome).toString(), texts(welcome).containsAll(listOf("Four short questions about your digestion.", "Start")))

        AppDriver.click(welcome, R.id.actionButton)
        showing(welcome, "Did you take your medication every day?")
        assertTrue(texts(welcome).toString(), texts(welcome).containsAll(listOf("Yes", "No", "Next")))
    }

    @Test
    fun answersArePatchedAndSubmitCompletesTheQuestionnaire() {
        request("gut-check", "q-gut")
        val survey = startGutCheck()

        answerGutCheck(survey)
        AppDriver.click(survey, R.id.submitBtn)
        // Waits on the backend: settling runs until the stored event has a completed time.
        AppDriver.settle(survey) { stored("q-gut")["completed"] != null }

        val answers = answers("q-gut")
        // Answer shapes differ by kind: free text under "answer", radio and slider choices by
        // "id", and the yes/no choice by "value".
        assertEquals("Calm, mostly", answers["week"]!!.single()["answer"])
        assertEquals("pain-3", answers["pain"]!!.single()["id"])
        assertEquals("bloating-2", answers["bloating"]!!.single()["id"])
        assertEquals("No", answers["meds"]!!.single()["value"])
        // Needs more than one PATCH, so answers are sent while paging, not only at submit.
        assertTrue(backend.calls.count { it.method == "PATCH" && it.path == "/user/${account.userId}/event/q-gut" } > 1)
    }

    @Test
    fun aRequiredQuestionLeftEmptyIsNotSubmitted() {
        request("gut-check", "q-gut")
        val survey = startGutCheck()
        AppDriver.tap(survey, "Yes")
        AppDriver.settle(survey)
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "How was your digestion this week?")

        AppDriver.click(survey, R.id.nextBtn)
        // Next on the empty required question keeps the page, shows the required note and
        // completes nothing.
        AppDriver.settle(survey, 2)

        assertTrue(texts(survey).toString(), texts(survey).containsAll(listOf("* This question is required", "How was your digestion this week?")))
        assertFalse("How much pain did you have?" in texts(survey))
        assertNull(stored("q-gut")["completed"])
    }

    @Test
    fun aSignedDocumentIsUploadedAndAnswered() {
        request("consent", "q-consent")
        val survey = openSurvey("q-consent", true, "Start")
        AppDriver.click(survey, R.id.actionButton)
        showing(survey, "Add a photo of your last meal.")
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "Tap here to sign")

        AppDriver.tap(survey, "Tap here to sign")
        // The intent the tap started. Robolectric does not run it, so SignatureActivity is built
        // from it by hand.
        val request = shadowOf(app).nextStartedActivity
        val sign = Robolectric.buildActivity(SignatureActivity::class.java, request).setup().get()
        sign.findViewById<SignaturePad>(R.id.signaturePad).apply {
            // Down, move and up at different points and rising times draw one stroke on the pad.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90f, 20f, 0))
        }
        AppDriver.click(sign, R.id.agreeCheckbox)
        AppDriver.click(sign, R.id.submitButton)
        // Waits until the signing screen finishes itself after submit.
        AppDriver.settle(sign) { sign.isFinishing }
        // Hands the signing screen's result code and data back to the survey as the result for
        // that same intent.
        shadowOf(survey).receiveResult(request, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        AppDriver.settle(survey) { answers("q-consent")["consent-form"] != null }

        // single fails unless exactly one upload event was stored; the answer's value must end
        // with that upload's key.
        val upload = backend.events[account.userId]!!.single { it["type"] == "upload" }
        assertNotNull(upload["file"])
        val signed = answers("q-consent")["consent-form"]!!.single()
        assertTrue(signed.toString(), (signed["value"] as String).endsWith(upload["key"] as String))
        assertTrue(texts(survey).toString(), texts(survey).any { it.startsWith("Signed at") })
    }

    @Test
    fun aPhotoFromTheCameraIsUploadedAndAnswered() {
        request("consent", "q-consent")
        // With the camera permission granted before the tap, the chooser opens with no permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val survey = openSurvey("q-consent", true, "Start")
        AppDriver.click(survey, R.id.actionButton)
        showing(survey, "Add a photo of your last meal.")

        // The camera permission is granted: the chooser of camera and gallery opens at once.
        AppDriver.click(survey, R.id.uploadContainer)
        AppDriver.await()
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser's first initial intent is the camera one, and its EXTRA_OUTPUT names where
        // the photo goes.
        val camera = (chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.first() as Intent)
        val photo = camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes the photo into the cache file that the provider's URI names.
        assertEquals("content://com.calnovex.patient.fileprovider/images/", photo.toString().substringBeforeLast('/') + "/")
        // Writes a short fixed byte array under cacheDir, named by the URI's last segment, in
        // place of a real capture.
        File(app.cacheDir, photo.lastPathSegment!!).writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, 0, -1, -39))
        // RESULT_OK with an empty Intent, as a capture written to EXTRA_OUTPUT returns no data.
        shadowOf(survey).receiveResult(chooser, Activity.RESULT_OK, Intent())
        AppDriver.settle(survey) { answers("q-consent")["meal-photo"] != null }

        val upload = backend.events[account.userId]!!.single { it["type"] == "upload" }
        assertEquals("image/jpeg", upload["content_type"])
        val answer = answers("q-consent")["meal-photo"]!!.single()
        assertTrue(answer.toString(), (answer["value"] as String).endsWith(upload["key"] as String))
    }

    @Test
    fun thankYouOpensTheNextOpenQuestionnaireWithTheCountLeft() {
        request("gut-check", "q-gut")
        // Two open questionnaires, consent requested 60_000 ms earlier. After the gut check is
        // submitted, the consent one must open next.
        request("consent", "q-consent", now - 60_000)
        val list = openSurvey(null, false, "Gut check")
        AppDriver.tap(list, "Gut check")
        showing(list, "Start")
        AppDriver.click(list, R.id.actionButton)
        showing(list, "Did you take your medication every day?")

        answerGutCheck(list)
        AppDriver.click(list, R.id.submitBtn)
        showing(list, "Add a photo of your last meal.")

        // The sheet is found by its tag "welcome-sheet"; the cast fails unless it is a
        // DialogFragment.
        val sheet = (list as FragmentActivity).supportFragmentManager.findFragmentByTag("welcome-sheet") as DialogFragment
        assertTrue(views(sheet.requireView()).any { it is TextView && it.text.toString() == "You have 1 questionnaire left" })
        // LoaderButton wraps a button, which must read "OK" and dismiss the sheet when pressed.
        sheet.requireView().findViewById<LoaderButton>(R.id.actionButton).button.let { assertEquals("OK", it.text.toString()); it.performClick() }
        AppDriver.settle(list)
        assertFalse(sheet.isAdded)
        // The gut check must also be completed on the backend.
        assertNotNull(stored("q-gut")["completed"])
    }

    @Test
    fun thankYouWithNoOtherQuestionnaireShowsItsTextsAndDoneCloses() {
        request("gut-check", "q-gut")
        val survey = startGutCheck()
        answerGutCheck(survey)
        AppDriver.click(survey, R.id.submitBtn)
        // With nothing else open, submit leads to the thank-you page, whose Done button closes the
        // survey.
        showing(survey, "Done")

        assertTrue(texts(survey).toString(), texts(survey).containsAll(listOf("Thank you!", "Dr. Maya Ortiz will see your answers.")))
        AppDriver.click(survey, R.id.actionButton)
        AppDriver.settle(survey)
        assertTrue(survey.isFinishing)
    }

    /**
     * A gut check answered 60_000 ms before now, holding one text answer and one yes/no answer in
     * the shape answers() reads.
     */
    private val answered = mapOf(
        "completed" to now - 60_000,
        "question" to listOf(
            mapOf("id" to "week", "version" to 2, "answer" to listOf(mapOf("id" to "a-1", "answer" to "Settled at last"))),
            mapOf("id" to "meds", "version" to 2, "answer" to listOf(mapOf("id" to "meds-yes", "value" to "Yes"))),
        ),
    )

    @Test
    fun historyListsAnsweredQuestionnairesAndShowsTheirAnswers() {
        request("consent", "q-consent")
        // The answered gut check is requested 120_000 ms back, while the open consent gives the
        // list something to show.
        request("gut-check", "q-done", now - 120_000, answered)
        val list = openSurvey(null, false, "Consent and photo")

        // The reset menu item opens the list of answered questionnaires.
        shadowOf(list).clickMenuItem(R.id.reset)
        val history = showing(list, "Gut check")
        AppDriver.tap(history, "Gut check")
        showing(history, "Settled at last")
        // The history numbers each question, as "1. " and "2. ", and follows it with its answers.
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("1. Did you take your medication every day?", "Yes", "2. How was your digestion this week?")))
    }

    @Test
    fun careShareOpensAnAnsweredQuestionnairesAnswers() {
        request("gut-check", "q-done", now - 120_000, answered)
        // The seeded gut-check definition, found by id; single fails unless the seed holds exactly
        // one.
        val gutCheck = backend.seed.list("questionnaires").single { it["id"] == "gut-check" }
        // A care plan whose one goal names the gut check and whose content embeds its definition,
        // so home shows it on the care-share card.
        backend.users[account.userId]!!["care"] = mapOf(
            "text" to "Your plan with Dr. Maya Ortiz",
            "goal" to listOf(mapOf("ref_type" to "questionnaire", "ref_id" to "gut-check", "total" to 1, "frequency" to "once_week")),
            "content" to mapOf("questionnaire" to mapOf("gut-check" to gutCheck)),
        )

        val home = AppDriver.settle(AppDriver.launch())
        AppDriver.tap(home, "Gut check")
        val answers = AppDriver.settle(home) { it is QuestionnaireHomeActivity && "Settled at last" in texts(it) }
        // The heading joins the questionnaire name and the doctor with two spaces on each side of
        // the bullet.
        assertTrue(texts(answers).toString(), texts(answers).containsAll(listOf("Gut check  •  Dr. Maya Ortiz", "Yes")))
    }

    @Test
    fun anUnsupportedQuestionCanBeSkippedWithContinueAnyway() {
        request("sleep-diary", "q-sleep")
        val survey = openSurvey("q-sleep", true, "Start")
        AppDriver.click(survey, R.id.actionButton)
        // The sleep diary holds a question the app cannot show, so a "Continue anyway" choice
        // appears first.
        showing(survey, "Continue anyway")

        AppDriver.tap(survey, "Continue anyway")
        // Waits until the question pager itself is on screen before pressing Next.
        AppDriver.settle(survey) { views(it.window.decorView).any { v -> v.id == R.id.viewPager && v.isShown } }
        AppDriver.click(survey, R.id.nextBtn)
        showing(survey, "Anything else about your sleep?")
    }
}
