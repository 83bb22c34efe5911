package com.calnovex.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.setup.ApplicationComponent
import app.storage.UserPreferences
import com.calnovex.core.view.LoaderButton
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import standin.UserRoutes
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android does: the launcher activity first, then every activity the app starts,
 * resolved through the manifest, with the backend stand-in behind it.
 */
object AppDriver {
    val backend: BackendStandIn by lazy { BackendStandIn().start() }

    /** Every activity started since the launch, in start order. */
    val started = mutableListOf<Activity>()

    /** A stored session, as sign-in leaves it: the account on the stand-in, the session saved, the signed-in modules loaded. */
    fun signIn(account: BackendStandIn.Account) {
        backend.accounts[account.email] = account
        UserRoutes.createUser(backend, account)
        GlobalContext.get().get<UserPreferences>().apply {
            accessToken = backend.signIn(account)
            userId = account.userId
        }
        (RuntimeEnvironment.getApplication() as ApplicationComponent).startAuthScope()
    }

    /** Starts the launcher activity and follows the app until it settles. */
    fun launch(): Activity {
        backend
        started.clear()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        return start(launcher)
    }

    /** Lets [seconds] of app time pass (animations, posts, network answers) and returns the top activity. */
    fun settle(from: Activity, seconds: Int = 5): Activity {
        var current = from
        repeat(seconds * 10) {
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) current = start(next)
        }
        return current
    }

    private fun start(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val target = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup().get().also { started += it }
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps the view with [id]; a LoaderButton is tapped on its inner button. */
    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        ((view as? LoaderButton)?.button ?: view).performClick()
    }

    /** The texts the user can see on the activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
