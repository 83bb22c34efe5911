package com.calnovex.patient.learn

import android.view.View
import android.widget.TextView
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** Learn from the home card to an article the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class LearnTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "learn${System.nanoTime()}@patient.test", "Lena Learn", "secret1", "ORTIZ123")

    private val content = backend.seed["content"] as MutableMap<String, Any?>
    private val seededArticles = content["article"]

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        val article = mapOf("id" to "a-1", "title" to "Eating for a calm gut", "type" to "article", "markdown" to "# Fibre\nSmall meals help.", "length" to 4, "author" to "DoctorPlan", "image" to backend.url("/a-1.png"))
        content["article"] = listOf(mapOf("id" to "c-1", "title" to "Gut basics", "type" to "article", "article" to listOf(article), "profiles" to listOf("gut-health")))
    }

    @After
    fun stop() {
        content["article"] = seededArticles
        stopKoin()
    }

    @Test
    fun learnCardLeadsToAnArticleWhoseReadingIsLogged() {
        val home = AppDriver.settle(AppDriver.launch())
        val cardTitle = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Eating for a calm gut", View.FIND_VIEWS_WITH_TEXT) }.first()
        generateSequence(cardTitle.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val learn = AppDriver.settle(home)
        assertTrue(learn is LearnHomeActivity)
        assertTrue(AppDriver.visibleTexts(learn).containsAll(listOf("Gut basics", "Eating for a calm gut")))
        (learn.findViewById<TextView>(R.id.articleTitle).parent as View).performClick()

        val reader = AppDriver.settle(learn)
        assertTrue(reader is ArticleDetailActivity)
        assertTrue(AppDriver.visibleTexts(reader).contains("Eating for a calm gut"))
        assertTrue(backend.events[account.userId].orEmpty().any { it["type"] == "article:a-1" })
    }
}
