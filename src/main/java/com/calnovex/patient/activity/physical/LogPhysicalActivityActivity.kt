/*
 * Runs a two-page pager for logging a physical activity. The choice on the first page enables Next
 * through onKindSelected, and the second page enables Record through setNextEnabled. Record copies
 * the picker's time into the view model's walkActivity and posts it for the stored user id. The
 * view model's state, success and history LiveData drive the progress bar and the choice of
 * button. They also close the screen with RESULT_OK and control the history menu item.
 */
package com.calnovex.patient.activity.physical

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.activities.RawIds
import app.physicalactivity.LoadingState
import app.physicalactivity.PhysicalActivityViewModel
import app.res.ids.setVisible
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import com.calnovex.patient.activity.R
import com.calnovex.patient.activity.physical.history.PhysicalActivityHistoryActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.ButtonPagerBinding

/**
 * Logs a physical activity in two pages: its kind (Question0Fragment), then its steps or minutes
 * (Question1Fragment). Next moves on; Record posts the activity and returns RESULT_OK. Once there
 * is history, a menu item opens it.
 */
class LogPhysicalActivityActivity : BaseActivity() {

    private val viewModel: PhysicalActivityViewModel by viewModel()
    private val userPreferences: UserPreferences by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ButtonPagerBinding.inflate(layoutInflater) }
    private var hasHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a stored user id nothing can be loaded or posted, so the activity closes before
        // any view wiring.
        val patientId = userPreferences.userId ?: return finish()

        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT
        ) {
            override fun getCount() = 2
            // Position 0 gives the kind question, and every other position gives the amount
            // question.
            override fun getItem(position: Int): Fragment =
                if (position == 0) Question0Fragment() else Question1Fragment()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Every page change is reported to the view model, whose state then decides whether
            // Next or Record shows.
            override fun onPageSelected(position: Int) = viewModel.onSliderChanged(position, 1)
        })
        binding.actionButton.setText(R.string.next)
        // Next stays disabled until a kind is chosen on the first page.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.submitButton.setText(getString(R.string.record))
        binding.submitButton.setEnable(false)
        binding.submitButton.setOnClickListener {
            // The time is read from the picker at the moment of the tap, just before posting.
            viewModel.walkActivity.time = binding.dateTimePicker.timeInMillis
            viewModel.logPhysicalActivity(patientId)
        }

        viewModel.state.observe(this) { state ->
            binding.progressBar.setVisible(state is LoadingState)
            // One flag shows Next and hides Record, or the reverse.
            binding.actionButton.setVisible(state.transferable.isNextVisible)
            binding.submitButton.setVisible(!state.transferable.isNextVisible)
            binding.submitButton.setLoading(state is LoadingState)
        }
        viewModel.logSuccess.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.hasHistory.observe(this) {
            hasHistory = it
            // Makes the menu be prepared again, so onPrepareOptionsMenu applies the new flag.
            invalidateOptionsMenu()
        }
        // Loads the questions and, separately, whether any history exists, both for the same user.
        viewModel.getData(patientId)
        viewModel.checkforHistory(patientId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(RawIds.history, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The item stays hidden until hasHistory reports true; a menu without the item is left
        // alone.
        menu.findItem(R.id.action_history)?.isVisible = hasHistory
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item goes to the default handling.
        if (item.itemId != R.id.action_history) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, PhysicalActivityHistoryActivity::class.java))
        return true
    }

    /** The kind is chosen, so the amount page can be reached. */
    fun onKindSelected(type: String) {
        viewModel.selectId(type)
        binding.actionButton.isEnabled = true
    }

    /** Record is enabled while an amount is entered. */
    fun setNextEnabled(enabled: Boolean) = binding.submitButton.setEnable(enabled)
}
