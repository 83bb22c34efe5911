package com.calnovex.patient.food

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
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
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf<String, Any?>(
            "type" to "food", "meal" to "breakfast", "description" to "Porridge", "quick_add" to true, "quick_add_version" to 2,
            "serving_size" to 1, "serving_unit" to "bowl", "nutrient" to listOf(mapOf("id" to 1008, "value" to 150, "unit" to "cal")),
            "time" to System.currentTimeMillis())
    }

    @After
    fun stop() = stopKoin()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /** The diary's Lunch header opens the food search for lunch. */
    private fun openLunchSearch(food: FoodActivity) {
        views(food.window.decorView).first { it is app.ui.meal.MealItemView && it.findViewById<TextView>(R.id.title)?.text == "Lunch" }.performClick()
        AppDriver.settle(food)
    }

    private fun openFood(): FoodActivity {
        val home = AppDriver.settle(AppDriver.launch())
        views(home.window.decorView).first { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.heading)?.text == "Food" }.performClick()
        return AppDriver.settle(home) as FoodActivity
    }

    @Test
    fun theDiaryShowsTheDaysMeals() {
        val texts = AppDriver.visibleTexts(openFood())
        assertTrue(texts.toString(), texts.contains("Porridge"))
        assertTrue(texts.toString(), texts.contains("Breakfast"))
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
    fun aMealHeaderOpensTheSearchWhichFindsFoods() {
        val food = openFood()
        openLunchSearch(food)
        assertTrue(food.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is com.calnovex.patient.food.search.FoodSearchFragment })

        food.findViewById<android.widget.EditText>(R.id.input).setText("banana")
        AppDriver.settle(food)

        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.contains("Banana, raw"))
        assertTrue(texts.toString(), texts.contains("Quick add \"banana\""))
    }

    @Test
    fun aQuickAddFromTheSearchIsPostedAndShownInTheDiary() {
        val food = openFood()
        openLunchSearch(food)
        food.findViewById<android.widget.EditText>(R.id.input).setText("banana")
        AppDriver.settle(food)
        views(food.window.decorView).first { v -> v.hasOnClickListeners() && views(v).any { (it as? TextView)?.text?.toString() == "Quick add \"banana\"" } }.performClick()
        AppDriver.settle(food)

        food.findViewById<com.calnovex.core.view.IconEditTextDataView>(R.id.cityField).setValue("cup")
        food.findViewById<com.calnovex.core.view.IconEditTextDataView>(R.id.nameField).setValue("105")
        views(food.findViewById(R.id.submitButton)).first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(food)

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

        assertTrue(AppDriver.visibleTexts(food).toString(), AppDriver.visibleTexts(food).contains("1 medium, 118 g"))
        food.findViewById<android.widget.EditText>(R.id.amountInput).setText("2")
        views(food.findViewById(R.id.saveButton)).first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(food)

        val posted = backend.events[account.userId]!!.single { it["description"] == "Banana, raw" }
        assertTrue(posted.toString(), posted["meal"] == "lunch" && posted["serving_unit"] == "1 medium")
        val texts = AppDriver.visibleTexts(food)
        assertTrue(texts.toString(), texts.contains("Banana, raw") && texts.contains("Porridge"))
    }
}
