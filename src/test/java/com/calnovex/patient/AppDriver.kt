package com.calnovex.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AuthApiService
import app.api.PatientApi
import app.network.FormUploadService
import app.network.UploadApi
import app.setup.ApplicationComponent
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import com.calnovex.core.view.LoaderButton
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import patient.profile.repository.ProfileRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import standin.BackendStandIn
import standin.UserRoutes
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android does: the launcher activity first, then every activity the app starts,
 * resolved through the manifest, with the backend stand-in behind it.
 */
object AppDriver {
    val backend: BackendStandIn by lazy { BackendStandIn().start() }

    /** Every activity started since the launch, in start order. */
    val started = mutableListOf<Activity>()

    /**
     * A stored session, as sign-in leaves it: the account on the stand-in, the session saved, the
     * camera and microphone flow that follows sign-in done, the signed-in modules loaded, the
     * user's name on its way.
     */
    fun signIn(account: BackendStandIn.Account) {
        backend.accounts[account.email] = account
        UserRoutes.createUser(backend, account)
        GlobalContext.get().get<UserPreferences>().apply {
            accessToken = backend.signIn(account)
            userId = account.userId
        }
        GlobalContext.get().get<ApplicationPreferences>().setIsVideoCallPermissionShown(false)
        (RuntimeEnvironment.getApplication() as ApplicationComponent).startAuthScope()
        GlobalContext.get().get<ProfileRepository>().storeUserName(account.userId, GlobalContext.get().get())
    }

    /** Starts the launcher activity and follows the app until it settles. */
    fun launch(): Activity {
        backend
        started.clear()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        return start(launcher)
    }

    /**
     * Lets at least [seconds] of app time pass (animations, posts) and follows the activities the
     * app starts, until the app is quiet and [until] holds for the top activity; returns it.
     */
    fun settle(from: Activity, seconds: Int = 5, until: (Activity) -> Boolean = { true }): Activity {
        var current = from
        await(seconds) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { current = start(it) }
            until(current)
        }
        return current
    }

    /**
     * Runs the main looper until at least [seconds] of app time have passed, the app is quiet (its
     * calls to the stand-in answered, no background work running, the main looper idle) and [until]
     * holds; at most a minute of real time. App time stands still while the app waits on its
     * background work, as a device's clock would barely move.
     */
    fun await(seconds: Int = 0, until: () -> Boolean = { true }) {
        val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1)
        var appMillis = 0
        while (System.nanoTime() < deadline) {
            val working = working()
            if (working) Thread.sleep(1) else appMillis += 100
            ShadowLooper.idleMainLooper(if (working) 0 else 100, TimeUnit.MILLISECONDS)
            // Background first: work that ends posts to the main looper before it counts as done.
            if (until() && appMillis >= seconds * 1000 && !working() && shadowOf(Looper.getMainLooper()).isIdle) return
        }
    }

    /**
     * Calls in flight on the app's API clients, coroutines queued or running in the background, or
     * a plain thread the app started (unnamed, "Thread-n") still alive.
     */
    private fun working(): Boolean {
        val koin = GlobalContext.getOrNull()
        val calls = listOf(PatientApi::class, AuthApiService::class, UploadApi::class, FormUploadService::class).sumOf { type ->
            val api = koin?.getOrNull<Any>(type) ?: return@sumOf 0
            val handler = Proxy.getInvocationHandler(api)
            val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }.apply { isAccessible = true }.get(handler) as Retrofit
            (retrofit.callFactory() as OkHttpClient).dispatcher.runningCallsCount()
        }
        val scheduler = Class.forName("kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher").getDeclaredField("coroutineScheduler")
            .apply { isAccessible = true }.get(Dispatchers.Default).toString()
        val threads = Thread.getAllStackTraces().keys.any { it.isAlive && it.name.matches(Regex("Thread-\\d+")) }
        return calls > 0 || threads || Regex("(CPU|blocking|queue size|blocking tasks|CPUs acquired) = (\\d+)").findAll(scheduler).any { it.groupValues[2] != "0" }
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

    /** Taps the shown view with [text], or the nearest of its parents that takes taps. */
    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView) ?: error("No \"$text\" in ${visibleTexts(activity)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Scrolls [list] to its end while the backend cannot be reached, so the next page fails; then,
     * reachable again, back to the start and to the end once more.
     */
    fun scrollToEndOfflineThenAgain(activity: Activity, list: RecyclerView) {
        val end = list.adapter!!.itemCount - 1
        backend.offline = true
        list.scrollToPosition(end)
        settle(activity)
        backend.offline = false
        list.scrollToPosition(0)
        settle(activity)
        list.scrollToPosition(end)
        settle(activity)
    }

    /** [view] and every view under it, top to bottom. */
    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
