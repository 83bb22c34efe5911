/*
 * Robolectric tests open Learn from the home card and from Navigator.openLearnHome, then check
 * which seeded categories, articles and doctors are shown. Clickable rows are reached by climbing
 * from a text view to the first ancestor that has a click listener. The user record is edited
 * before launch to remove the doctor or add a second one. The profile selection bottom sheet then
 * switches whose articles are listed.
 */
package com.calnovex.patient.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.views.multiprofile.ProfileSelectionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** Learn: the seeded articles from the home card and from the navigator's learn action. */
@RunWith(RobolectricTestRunner::class)
class LearnTest {
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "learn${System.nanoTime()}@patient.test", "Lena Learn", "secret1", "ORTIZ123")

    @Before
    fun signIn() = AppDriver.signIn(account)

    @After
    fun stop() = stopKoin()

    @Test
    fun learnCardLeadsToAnArticleWhoseReadingIsLogged() {
        val home = AppDriver.settle(AppDriver.launch())
        // first() throws if the card title is not among the views.
        val cardTitle = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Eating for a calm gut", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The climb starts at the title's parent and stops at the first ancestor with a click
        // listener.
        generateSequence(cardTitle.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val learn = AppDriver.settle(home)
        assertTrue(learn is LearnHomeActivity)
        (learn.findViewById<TextView>(R.id.articleTitle).parent as View).performClick()

        val reader = AppDriver.settle(learn)
        assertTrue(reader is ArticleDetailActivity)
        assertTrue(AppDriver.visibleTexts(reader).contains("Eating for a calm gut"))
        // Opening the article is expected to log an article:calm-gut event for the user.
        assertTrue(backend.events[account.userId].orEmpty().any { it["type"] == "article:calm-gut" })
    }

    @Test
    fun learnHomeListsEachCategoryWithItsArticlesAndOpensOne() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openLearnHome(home)

        val learn = AppDriver.settle(home)
        assertTrue(learn is LearnHomeActivity)
        // The title in the action bar; each category followed by its article.
        val texts = AppDriver.visibleTexts(learn)
        val seeded = listOf("Gut basics", "Eating for a calm gut", "Sleep well", "Winding down")
        assertTrue(texts.toString(), "LEARN" in texts)
        // A list is compared rather than a set, so both the order and the absence of repeats are
        // checked.
        assertEquals(seeded, texts.filter { it in seeded })
        // A category row is the parent of its title text.
        ArrayList<View>().also { learn.window.decorView.findViewsWithText(it, "Sleep well", View.FIND_VIEWS_WITH_TEXT) }.first().let { it.parent as View }.performClick()

        val category = AppDriver.settle(learn)
        assertTrue(category is ArticleCategoryActivity)
        // Its title in the action bar, its articles only, each with its thumbnail.
        assertEquals(setOf("Sleep well", "Winding down"), AppDriver.visibleTexts(category).filter { it in seeded }.toSet())
        // The thumbnail's transitionName must equal the image's full URL, as built by backend.url
        // from the media path.
        assertEquals(backend.url("/media/wind-down.png"), category.findViewById<ImageView>(R.id.articleThumbnail).transitionName)
    }

    @Test
    fun aUserWithNoDoctorsStillGetsTheLearnHome() {
        // provider set to null leaves the user with no doctor before launch.
        backend.users[account.userId]!!["provider"] = null
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openLearnHome(home)

        val learn = AppDriver.settle(home)
        assertTrue(learn is LearnHomeActivity)
        // The list shows in place of the spinner, with no doctor's articles in it.
        assertTrue(learn.findViewById<View>(R.id.recyclerView).isShown)
        assertFalse(learn.findViewById<View>(R.id.progressBar).isShown)
        assertFalse(AppDriver.visibleTexts(learn).toString(), AppDriver.visibleTexts(learn).contains("Gut basics"))
    }

    @Test
    fun choosingTheSecondDoctorShowsThatDoctorsArticles() {
        // Connected to Dr. Reed as well, as the connect link leaves the user.
        backend.users[account.userId]!!["providers"] = listOf("provider-reed")
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openLearnHome(home)
        // The cast gives access to supportFragmentManager, where the bottom sheet is found by its
        // tag.
        val learn = AppDriver.settle(home) as FragmentActivity
        assertTrue(AppDriver.visibleTexts(learn).toString(), AppDriver.visibleTexts(learn).containsAll(listOf("Dr. Maya Ortiz", "Gut basics")))
        assertFalse(AppDriver.visibleTexts(learn).contains("Heart basics"))

        AppDriver.click(learn, R.id.profileSelection)
        AppDriver.settle(learn, 1)
        val sheet = learn.supportFragmentManager.findFragmentByTag("ProfileSelectionView") as ProfileSelectionBottomSheet
        // single() requires the second doctor's name to appear exactly once in the sheet.
        val reed = ArrayList<View>().also { sheet.requireView().findViewsWithText(it, "Dr. Samuel Reed", View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(reed) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(learn, 1)

        val texts = AppDriver.visibleTexts(learn)
        assertTrue(texts.toString(), texts.containsAll(listOf("Dr. Samuel Reed", "Heart basics", "A steady pulse")))
        // After the switch, the first doctor's articles are gone.
        assertFalse(texts.toString(), texts.contains("Gut basics"))
    }
}
