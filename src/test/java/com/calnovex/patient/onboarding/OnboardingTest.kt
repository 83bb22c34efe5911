/*
 * Walks the onboarding flows under Robolectric: launch, the start button, then the log-in or
 * register branch. There the email is sent, and later steps take a name, invite code, password,
 * reset code or upgrade code. onboarding() and submitEmail() carry every test to the email step.
 * After that each test types and clicks by view id through AppDriver, settling between steps, and
 * checks field errors, the UserPreferences in the running Koin context, backend.accounts and the
 * activity on top. account() puts an account in the backend first when a test needs a known email.
 */
package com.calnovex.patient.onboarding

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.storage.UserPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.AppDriver.click
import com.calnovex.patient.AppDriver.type
import com.calnovex.patient.R
import com.calnovex.patient.home.HomeActivity
import com.calnovex.patient.setpassword.ForgotPasswordActivity
import com.calnovex.patient.videocall.permissions.VideoCallPermissionActivity
import com.google.android.material.textfield.TextInputLayout
import app.error.toApiException
import app.profile.common.ApiException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import standin.UserRoutes

/** Sign-up and sign-in from the launcher, through the onboarding steps, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val backend = AppDriver.backend
    /**
     * One email per test instance, used by account() and submitEmail() alike.
     */
    private val email = "user${System.nanoTime()}@patient.test"

    /**
     * Registers the account both by email in backend.accounts and through UserRoutes.createUser.
     * Tests call it before onboarding() so the email is already known when it is sent.
     */
    private fun account(password: String = "secret1") = BackendStandIn.Account("u" + System.nanoTime(), email, "Pat Ient", password, "ORTIZ123")
        .also { backend.accounts[email] = it; UserRoutes.createUser(backend, it) }

    @After
    fun stop() = stopKoin()

    @Test
    fun anErrorAnswersTitleAndDetailAreRead() {
        val body = """{"code":"InvalidToken","title":"Link expired","detail":"Ask for a new link","retryCount":2,"enabled":false}""".toResponseBody()
        // The cast fails the test unless toApiException gives an ApiException.
        val error = (HttpException(Response.error<Any>(400, body)).toApiException() as ApiException).error
        // The lists are compared with equals, so retryCount must be the Int 2 and enabled the
        // Boolean false; 2 as a Long or a Double would not match.
        assertEquals(listOf<Any?>("Link expired", "Ask for a new link", 2, false), listOf(error.title, error.detail, error.retryCount, error.enabled))
    }

    private fun onboarding(): Activity {
        // Launches, presses start, and returns the activity that settle reports on top after one
        // more step.
        val activity = AppDriver.settle(AppDriver.launch())
        click(activity, R.id.startButton)
        return AppDriver.settle(activity, 1)
    }

    /**
     * Null when the layout shows no error.
     */
    private fun error(activity: Activity, layout: Int) = activity.findViewById<TextInputLayout>(layout).error?.toString()

    /**
     * Looked up on each call, so it reads the session the flow has just stored.
     */
    private fun session() = GlobalContext.get().get<UserPreferences>()

    /**
     * Takes the log-in branch by default; register tests pass registerButton. The email is typed
     * only after the branch screen has settled.
     */
    private fun submitEmail(activity: Activity, button: Int = R.id.loginButton) {
        click(activity, button)
        AppDriver.settle(activity, 1)
        type(activity, R.id.inputField, email)
        click(activity, R.id.submitButton)
        AppDriver.settle(activity, 2)
    }

    @Test
    fun signUpWithEmailNameDoctorCodeAndPasswordSignsIn() {
        val activity = onboarding()
        submitEmail(activity, R.id.registerButton)
        type(activity, R.id.secondInput, "Pat Ient")
        // No submit follows: the settle after typing must be enough for the code to be checked and
        // the doctor card to show.
        type(activity, R.id.firstInput, "ORTIZ123")
        AppDriver.settle(activity, 2)
        assertEquals("Dr. Maya Ortiz", activity.findViewById<TextView>(R.id.cardTitleText).text.toString())
        click(activity, R.id.actionButton)
        AppDriver.settle(activity, 2)
        type(activity, R.id.formInput, "secret1")
        click(activity, R.id.checkBox)
        // Clicks the action button, settles up to five steps and keeps the top activity.
        val end = AppDriver.settle(activity.also { click(it, R.id.actionButton) }, 5)

        // The account held under the email must have the typed password. The stored session must
        // carry its id, a token and the typed name.
        val account = backend.accounts[email]!!
        assertEquals("secret1", account.password)
        assertEquals(account.userId, session().userId)
        assertTrue(!session().accessToken.isNullOrBlank())
        assertEquals("Pat Ient", session().userFullName)
        assertTrue(end is VideoCallPermissionActivity)
    }

    @Test
    fun signUpRejectsACodeNoDoctorHas() {
        val activity = onboarding()
        submitEmail(activity, R.id.registerButton)
        type(activity, R.id.firstInput, "NOBODY99")
        AppDriver.settle(activity, 2)
        // The unknown code is rejected under the code field itself, again with no submit.
        assertEquals("No doctor has this invite code", error(activity, R.id.firstInputLayout))
    }

    @Test
    fun signUpWithARegisteredEmailGoesToThePassword() {
        account()
        val activity = onboarding()
        submitEmail(activity, R.id.registerButton)
        // For an email already held, the register branch goes straight to the password form, so
        // its title shows.
        assertTrue(activity.findViewById<TextView>(R.id.formTitleText).isShown)
    }

    @Test
    fun anEmptyEmailIsNotSent() {
        val activity = onboarding()
        click(activity, R.id.loginButton)
        AppDriver.settle(activity, 1)
        // The call count before the submit; an equal count after it means no request left the app.
        val calls = backend.calls.size
        click(activity, R.id.submitButton)
        // The error is checked with no settle, so it must be set on the click itself.
        assertEquals("Please enter your email", error(activity, R.id.inputLayout))
        assertEquals(calls, backend.calls.size)
    }

    @Test
    fun logInWithEmailAndPasswordOpensHome() {
        val account = account()
        val activity = onboarding()
        submitEmail(activity)
        type(activity, R.id.formInput, "wrong1")
        // The wrong password goes first, and its error shows on the password field. The right one
        // is then typed into the same field.
        click(activity, R.id.submitButton)
        AppDriver.settle(activity, 2)
        assertEquals("The email or password is not correct", error(activity, R.id.formInputLayout))

        type(activity, R.id.formInput, "secret1")
        click(activity, R.id.submitButton)
        val end = AppDriver.settle(activity, 3)
        assertEquals(account.userId, session().userId)
        assertEquals("Pat Ient", session().userFullName)
        // Home opens, and over it the camera and microphone flow this install has not been through.
        assertTrue(AppDriver.started.any { it is HomeActivity })
        assertTrue(end is VideoCallPermissionActivity)
    }

    /** Enters the email on the log-in step and follows its forgot-password link. */
    private fun openForgotPassword(): Activity {
        val activity = onboarding()
        submitEmail(activity)
        // The form's message text is the forgot-password link.
        click(activity, R.id.formMessageText)
        return AppDriver.settle(activity, 3)
    }

    @Test
    fun forgotPasswordWithTheTemporaryPasswordSetsANewOneAndSignsIn() {
        val account = account()
        val reset = openForgotPassword()
        assertTrue(reset is ForgotPasswordActivity)
        // !! fails the test if the account holds no resetToken.
        type(reset, R.id.taskFormInput, account.resetToken!!)
        click(reset, R.id.taskFormSubmit)
        AppDriver.settle(reset, 2)
        type(reset, R.id.scrollFormInput, "brandnew2")
        click(reset, R.id.scrollFormSubmit)
        val end = AppDriver.settle(reset, 3)

        // The same Account object now holds the new password, so the reset changed the backend's
        // record in place.
        assertEquals("brandnew2", account.password)
        assertEquals(account.userId, session().userId)
        // Home opens, and over it the camera and microphone flow this install has not been through.
        assertTrue(AppDriver.started.any { it is HomeActivity })
        assertTrue(end is VideoCallPermissionActivity)
    }

    @Test
    fun forgotPasswordTakesTheTemporaryPasswordAfterAnEmptyOne() {
        val account = account()
        val reset = openForgotPassword()
        // An empty submit must be refused with an error on the code field before the right code is
        // taken.
        click(reset, R.id.taskFormSubmit)
        AppDriver.settle(reset, 1)
        assertEquals("This password is not valid", error(reset, R.id.taskFormInputLayout))
        type(reset, R.id.taskFormInput, account.resetToken!!)
        click(reset, R.id.taskFormSubmit)
        AppDriver.settle(reset, 2)

        // The safe call keeps a missing view from throwing; a missing view counts as not shown.
        assertTrue(reset.findViewById<View>(R.id.scrollFormInput)?.isShown == true)
    }

    @Test
    fun aLightUserUpgradesWithTheInvitationCode() {
        val activity = onboarding()
        click(activity, R.id.loginButton)
        AppDriver.settle(activity, 1)
        type(activity, R.id.inputField, "light@patient.test")
        click(activity, R.id.submitButton)
        AppDriver.settle(activity, 2)
        type(activity, R.id.inputField, "UPG-2468")
        click(activity, R.id.submitButton)
        AppDriver.settle(activity, 2)
        type(activity, R.id.passwordEt, "lightpass1")
        click(activity, R.id.checkBox)
        click(activity, R.id.actionButton)
        AppDriver.settle(activity, 3)

        // !! fails unless an account is held under that email after the flow.
        val account = backend.accounts["light@patient.test"]!!
        assertEquals("lightpass1", account.password)
        assertEquals(account.userId, session().userId)
    }

    @Test
    fun theTermsLinkOpensTheTermsPageTheStandInServes() {
        val activity = onboarding()
        submitEmail(activity, R.id.registerButton)
        type(activity, R.id.secondInput, "Pat Ient")
        type(activity, R.id.firstInput, "ORTIZ123")
        AppDriver.settle(activity, 2)
        click(activity, R.id.actionButton)
        AppDriver.settle(activity, 2)
        // The label's text must be Spanned with at least one ClickableSpan. Its onClick is called
        // directly, in place of a touch on the link.
        val label = activity.findViewById<TextView>(R.id.checkBoxLabel)
        val text = label.text as android.text.Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(label)
        val terms = AppDriver.settle(activity, 2)
        // The cast fails unless settle reports an OnBoardingActivity, whose navigation must now
        // sit on the terms fragment.
        assertEquals(R.id.termsFragment, (terms as OnBoardingActivity).getCurrentDestinationId())
        // The nav host's primary navigation fragment is the destination on screen, and its root
        // view is the WebView.
        val page = terms.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val url = shadowOf(page.requireView() as WebView).lastLoadedUrl
        assertEquals(backend.url("/terms"), url)
        // A real HTTP GET with OkHttp to that URL; the page it returns must contain "Terms of
        // service".
        assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string().contains("Terms of service"))
    }
}
