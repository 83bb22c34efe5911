/*
 * Walks the food diary through the app's screens: the day's diary, history paging with a failed
 * page, searching, quick-adding and adding foods, editing a logged serving, and deleting with and
 * without confirming. Each test signs in a fresh account with a porridge quick add logged now for
 * breakfast, so the diary always has an entry; tests that need more add events to backend.events
 * before opening the screen. The helpers chain: openFood starts from the launcher and taps the
 * Food card, editLoggedBanana seeds a banana and opens its edit screen, deleteFromMenu returns the
 * confirmation dialog, and tapText taps whatever row holds a given text. Assertions read the
 * backend's stored events and recorded calls, then the texts on screen.
 */
package com.calnovex.patient.food

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.calnovex.patient.AppDriver
import com.calnovex.patient.AppDriver.views
import com.calnovex.patient.R
import com.calnovex.patient.dialogs.SimpleActionDialog
import com.calnovex.patient.food.history.FoodHistoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The food diary from the home screen's lifestyle card, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FoodTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "food${System.nanoTime()}@patient.test", "Fay Food", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // The porridge is a quick add (quick_add true, quick_add_version 2) with a single nutrient
        // entry and no food_id; its time is now, so it belongs to today's diary.
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf<String, Any?>(
            "type" to "food", "id" to "porridge", "meal" to "breakfast", "description" to "Porridge", "quick_add" to true, "quick_add_version" to 2,
            "serving_size" to 1, "serving_unit" to "bowl", "nutrient" to listOf(mapOf("id" to 1008, "value" to 150, "unit" to "cal")),
            "time" to System.currentTimeMillis())
    }

    @After
    fun stop() {
        // offline lives on the shared backend; the history paging test sets it, and resetting it
        // here keeps a test that stops midway from breaking the next one.
        backend.offline = false
        stopKoin()
    }


    /** The diary's Lunch header opens the food search for lunch. */
    private fun openLunchSearch(food: FoodActivity) {
        // Matching a MealItemView by its title sends the tap to the Lunch header, so the search
        // opens for lunch and the posted meal below is "lunch".
        views(food.window.decorView).first { it is app.ui.meal.MealItemView && it.findViewById<TextView>(R.id.title)?.text == "Lunch" }.performClick()
        AppDriver.settle(food)
    }

    private fun openFood(): FoodActivity {
        val home = AppDriver.settle(AppDriver.launch())
        // Picks the first clickable view whose heading reads "Food"; the cast to FoodActivity
        // fails if settle ends on another screen.
        views(home.window.decorView).first { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.heading)?.text == "Food" }.performClick()
        return AppDriver.settle(home) as FoodActivity
    }

    /** A banana logged from the search at breakfast, then its diary row tapped: the edit screen. */
    private fun editLoggedBanana(): FoodActivity {
        // Unlike the porridge this event has a food_id and base_value 118 in base_unit g, which
        // the edit screen shows as "1 medium, 118 g".
        backend.events[account.userId]!! += mutableMapOf<String, Any?>(
            "type" to "food", "id" to "banana", "meal" to "breakfast", "description" to "Banana, raw", "food_id" to 1001, "quick_add" to false,
            "serving_size" to 1, "serving_unit" to "1 medium", "base_value" to 118, "base_unit" to "g",
            "nutrient" to listOf(mapOf("id" to 1008, "value" to 89, "unit" to "KCAL")), "time" to System.currentTimeMillis())
        // The edit screen opens inside the same FoodActivity, so the helper returns that activity
        // once the row is tapped and the app has settled.
        return openFood().also { tapText(it.window.decorView, "Banana, raw"); AppDriver.settle(it) }
    }

    /**
     * Taps the first clickable view that holds, anywhere below it, a TextView with exactly this
     * text; views lists parents before children, so the outermost such view in tree order is
     * tapped.
     */
    private fun tapText(root: View, text: String) =
        views(root).first { v -> v.hasOnClickListeners() && views(v).any { (it as? TextView)?.text?.toString() == text } }.performClick()

    /** The edit screen's Delete menu item, shown once the screen has its menu: its confirmation dialog. */
    private fun deleteFromMenu(food: FoodActivity): SimpleActionDialog {
        val menu = food.findViewById<Toolbar>(R.id.toolbar).menu
        // The edit screen's delete item may carry either id; if neither is present, delete is null
        // and the next line throws.
        val delete = menu.findItem(R.id.action_delete) ?: menu.findItem(R.id.action_delete_food)
        assertTrue(delete.isVisible)
        menu.performIdentifierAction(delete.itemId, 0)
        AppDriver.settle(food)
        // single() requires exactly one confirmation dialog on the activity's fragment manager.
        return food.supportFragmentManager.fragments.filterIsInstance<SimpleActionDialog>().single()
    }

    @Test
    fun theDiaryShowsTheDaysMeals() {
        val texts = AppDriver.visibleTexts(openFood())
        assertTrue(texts.toString(), texts.contains("Porridge"))
        assertTrue(texts.toString(), texts.contains("Breakfast"))
    }

    @Test
    fun aBeverageInTheDayDoesNotStopTheDiaryFromShowing() {
        // First in the day's list (latest, ahead of the porridge), so the diary reaches it before the porridge.
        backend.events[account.userId]!!.add(0, mutableMapOf<String, Any?>(
            "type" to "food", "id" to "juice", "meal" to "beverage", "description" to "Orange juice", "quick_add" to true, "quick_add_version" to 2,
            "serving_size" to 1, "serving_unit" to "glass", "nutrient" to listOf(mapOf("id" to 1008, "value" to 110, "unit" to "cal")),
            "time" to System.currentTimeMillis()))
        val texts = AppDriver.visibleTexts(openFood())
        assertTrue(texts.toString(), texts.contains("Porridge") && texts.contains("Breakfast"))
    }

    @Test
    fun historyListsTheLoggedFoods() {
        val food = openFood()
        shadowOf(food).clickMenuItem(R.id.foodHistory)
        val history = AppDriver.settle(food)

        assertTrue(history is FoodHistoryActivity)
        assertTrue(AppDriver.visibleTexts(history).toString(), AppDriver.visibleTexts(history).contains("Porridge"))
    }

    @Test
    fun aLaterHistoryPageThatFailsIsAskedForAgainOnTheNextScroll() {
        // Twenty toast entries, one to twenty days back, give the history older entries to page
        // through beyond today's.
        backend.events[account.userId]!! += (1..20).map { mutableMapOf<String, Any?>(
            "type" to "food", "id" to "toast$it", "meal" to "breakfast", "description" to "Toast", "quick_add" to true, "quick_add_version" to 2,
            "serving_size" to 1, "serving_unit" to "slice", "nutrient" to listOf(mapOf("id" to 1008, "value" to 80, "unit" to "cal")),
            "time" to System.currentTimeMillis() - it * 86_400_000L) }
        val food = openFood()
        shadowOf(food).clickMenuItem(R.id.foodHistory)
        val history = AppDriver.settle(food)
        // The history screen's list is the first RecyclerView that is shown; the helper scrolls to
        // its end offline, then scrolls back and to the end again online.
        AppDriver.scrollToEndOfflineThenAgain(history, views(history.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown })

        // A recorded request for the account's food events that carries a "next" cursor shows that
        // the later page was asked for.
        assertTrue(backend.calls.any { it.path == "/user/${account.userId}/event" && it.query["type"] == "food" && it.query["next"] != null })
    }

    @Test
    fun aMealHeaderOpensTheSearchWhichFindsFoods() {
        val food = openFood()
        openLunchSearch(food)
        // The search fragment sits in the child fragment manager of the primary navigation
        // fragment, so the check looks one level down.
        assertTrue(food.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is com.calnovex.patient.food.search.FoodSearchFragment })

        food.findViewById<android.widget.EditText>(R.id.input).setText("banana")
        AppDriver.settle(food)

        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.contains("Banana, raw"))
        // Besides the matching result, the search offers a quick-add entry that repeats the typed
        // query in quotes.
        assertTrue(texts.toString(), texts.contains("Quick add \"banana\""))
    }

    @Test
    fun aQuickAddFromTheSearchIsPostedAndShownInTheDiary() {
        val food = openFood()
        openLunchSearch(food)
        food.findViewById<android.widget.EditText>(R.id.input).setText("banana")
        AppDriver.settle(food)
        // Taps the row holding the quick-add entry, which opens its form in the same activity.
        views(food.window.decorView).first { v -> v.hasOnClickListeners() && views(v).any { (it as? TextView)?.text?.toString() == "Quick add \"banana\"" } }.performClick()
        AppDriver.settle(food)

        // The unit "cup" set on cityField is the serving_unit checked below; nameField gets "105".
        food.findViewById<com.calnovex.core.view.IconEditTextDataView>(R.id.cityField).setValue("cup")
        food.findViewById<com.calnovex.core.view.IconEditTextDataView>(R.id.nameField).setValue("105")
        views(food.findViewById(R.id.submitButton)).first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(food)

        // single() also fails if the quick add was stored twice; meal "lunch" comes from the
        // header used to open the search.
        val posted = backend.events[account.userId]!!.single { it["description"] == "banana" }
        assertTrue(posted.toString(), posted["meal"] == "lunch" && posted["serving_unit"] == "cup")
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.contains("banana") && texts.contains("Porridge"))
    }

    @Test
    fun aSearchResultIsAddedWithItsServingPostedAndShownInTheDiary() {
        val food = openFood()
        openLunchSearch(food)
        food.findViewById<android.widget.EditText>(R.id.input).setText("banana")
        AppDriver.settle(food)
        views(food.window.decorView).first { v -> v.hasOnClickListeners() && views(v).any { (it as? TextView)?.text?.toString() == "Banana, raw" } }.performClick()
        AppDriver.settle(food)

        // The result's default measure shows as "1 medium, 118 g"; the amount is then raised to 2
        // before saving.
        assertTrue(AppDriver.visibleTexts(food).toString(), AppDriver.visibleTexts(food).contains("1 medium, 118 g"))
        food.findViewById<android.widget.EditText>(R.id.amountInput).setText("2")
        views(food.findViewById(R.id.saveButton)).first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(food)

        val posted = backend.events[account.userId]!!.single { it["description"] == "Banana, raw" }
        assertTrue(posted.toString(), posted["meal"] == "lunch" && posted["serving_unit"] == "1 medium")
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.contains("Banana, raw") && texts.contains("Porridge"))
    }

    @Test
    fun aLoggedFoodsServingIsEditedPatchedAndShownInTheDiary() {
        val food = editLoggedBanana()
        assertTrue(AppDriver.visibleTexts(food).toString(), AppDriver.visibleTexts(food).containsAll(listOf("Edit food", "1 medium, 118 g")))
        food.findViewById<android.widget.EditText>(R.id.amountInput).setText("2")
        AppDriver.click(food, R.id.saveButton)
        AppDriver.settle(food)

        // Saving an edit sends a PATCH to a path ending in /event/banana; serving_size is compared
        // with 2.0, a Double, so the parsed body must hold it in that form.
        val patch = backend.calls.single { it.userId == account.userId && it.method == "PATCH" && it.path.endsWith("/event/banana") }
        assertTrue(patch.json.toString(), patch.json["serving_size"] == 2.0 && patch.json["serving_unit"] == "1 medium")
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.any { "210 calories" in it })
    }

    @Test
    fun aLoggedFoodIsDeletedFromTheEditMenuAfterConfirming() {
        val food = editLoggedBanana()
        val dialog = deleteFromMenu(food)
        assertTrue(AppDriver.visibleTexts(food).toString(), views(dialog.requireView()).any { (it as? TextView)?.text == "Delete Banana, raw?" })
        tapText(dialog.requireView(), "Delete")
        AppDriver.settle(food)

        // Deleting does not remove the stored event: it stays in the list with archived set to
        // true.
        assertTrue(backend.events[account.userId]!!.single { it["id"] == "banana" }["archived"] == true)
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), "Banana, raw" !in texts && "Porridge" in texts)
    }

    @Test
    fun cancellingTheDeleteConfirmationSendsNothing() {
        val food = editLoggedBanana()
        tapText(deleteFromMenu(food).requireView(), "Cancel")
        AppDriver.settle(food)

        // After Cancel the dialog is gone, and neither a DELETE call nor an archived flag reaches
        // the backend for this account.
        assertTrue(food.supportFragmentManager.fragments.none { it is SimpleActionDialog })
        assertTrue(backend.calls.none { it.userId == account.userId && it.method == "DELETE" })
        assertTrue(backend.events[account.userId]!!.none { "archived" in it })
    }

    @Test
    fun theServingSheetChoosesTheMeasureThatIsSaved() {
        val food = editLoggedBanana()
        // fiberLayout opens the serving-size sheet; its only radio option must be the logged
        // measure, already checked.
        food.findViewById<View>(R.id.fiberLayout).performClick()
        AppDriver.settle(food)
        val sheet = food.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<com.calnovex.patient.food.log.food.ServingSizeBottomSheet>().single()
        val option = views(sheet.requireView()).single { it is android.widget.RadioButton } as android.widget.RadioButton
        assertTrue(option.text.toString(), option.text == "1 medium, 118 g" && option.isChecked)
        // submitButton is a LoaderButton, so the tap goes to its inner button, as AppDriver.click
        // does.
        sheet.requireView().findViewById<com.calnovex.core.view.LoaderButton>(R.id.submitButton).button.performClick()
        AppDriver.settle(food)

        assertTrue(AppDriver.visibleTexts(food).toString(), AppDriver.visibleTexts(food).containsAll(listOf("Edit food", "1 medium, 118 g")))
        AppDriver.click(food, R.id.saveButton)
        AppDriver.settle(food)
        val patch = backend.calls.single { it.userId == account.userId && it.method == "PATCH" && it.path.endsWith("/event/banana") }
        // base_value 118.0 checks that the grams are patched along with the unit chosen in the
        // sheet.
        assertTrue(patch.json.toString(), patch.json["serving_unit"] == "1 medium" && patch.json["base_value"] == 118.0)
    }

    @Test
    fun aQuickAddedFoodIsDeletedFromItsEditMenu() {
        val food = openFood()
        // The porridge has no food_id, so this covers deleting a quick add; afterwards its row is
        // gone while the Breakfast header stays.
        tapText(food.window.decorView, "Porridge")
        AppDriver.settle(food)
        tapText(deleteFromMenu(food).requireView(), "Delete")
        AppDriver.settle(food)

        assertTrue(backend.events[account.userId]!!.single { it["id"] == "porridge" }["archived"] == true)
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), "Porridge" !in texts && "Breakfast" in texts)
    }
}
