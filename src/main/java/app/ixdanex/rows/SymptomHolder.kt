/*
 * Renders a symptom row and switches it among a segmented toggle, a details group and a logged
 * indicator according to the row's state. bind records the item and cancels delayed details or
 * log-animation actions queued by the previous bind. It then fills the image, title and subtitle
 * and picks the display. Switching the toggle on queues the details view 300 ms later and makes
 * the whole row clickable, and every toggle change is reported through the selection listener.
 * Because all delayed work is posted on the root view, bind must remove it before the holder shows
 * another item.
 */
package app.ixdanex.rows

import android.animation.Animator
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.medication.SegmentedControlBinding
import app.di.DrawableIds
import app.di.ResourceIds
import app.res.ids.ViewUtils.animateScaleIn
import extensions.visible
import extensions.dpToPx
import app.res.ids.loadImage
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.home.cards.ixdanex.adapter.SymptomRow

/**
 * actionHandler receives row clicks and selectionListener receives toggle changes; if either is
 * null, those events are dropped.
 */
internal class SymptomHolder(itemView: View,
                             private val actionHandler: ItemClickListener<IxdaNexAdapterItem>?,
                             private val selectionListener: SymptomListener?) :
    BaseViewHolder<IxdaNexAdapterItem>(itemView) {

    /**
     * Receives true when the on index was picked and false for any other index, along with the
     * currently bound row.
     */
    fun interface SymptomListener {
        fun onSelectionChanged(boolean: Boolean, row: SymptomRow)
    }

    private val binding = SegmentedControlBinding.bind(itemView)

    /**
     * Set at the start of every bind, and the lazy listeners read it when an event fires, so they
     * always act on the item bound at that moment.
     */
    private var currentItem: IxdaNexAdapterItem? = null

    /**
     * Handles to the last queued delayed actions, kept so bind can remove them from the root
     * view's queue.
     */
    private var pendingLogAnimation: Runnable? = null

    private var pendingDetails: Runnable? = null

    /**
     * Created once and reused across binds, with adapterPosition read at click time rather than
     * bind time.
     */
    private val clickListener by lazy {
        View.OnClickListener { view ->
            currentItem?.let { it ->
                actionHandler?.onItemClick(it, adapterPosition, view)
            }
        }
    }

    /**
     * Any index other than the on index still notifies the selection listener with false, but
     * queues nothing and leaves the row click handler unchanged.
     */
    private val toggleListener by lazy {
        SegmentedControlView.OnCheckChangedListener { index ->
            if (index == ResourceIds.toggleOn) {
                // Details appear 300 ms after switching on; the delayed action is dropped when
                // this holder is rebound.
                val details = Runnable { showDetails() }
                pendingDetails = details
                binding.root.postDelayed(details, 300)
                // From here, tapping anywhere on the row goes to the item click handler.
                binding.root.setOnClickListener(clickListener)
            }
            (currentItem?.row as? SymptomRow)?.let { item ->
                selectionListener?.onSelectionChanged(index == ResourceIds.toggleOn, item)
            }
        }
    }

    private fun playLogAnimation(duration: String?) {
        // Posted to the indicator's message queue, so it runs after work already queued rather
        // than inside the delayed runnable.
        binding.loggedIv.post {
            animateLogStatus(binding, duration)
        }
    }

    private fun animateLogStatus(viewHolderLayout: SegmentedControlBinding, duration: String?) {
        viewHolderLayout.loggedIv.visible = true
        viewHolderLayout.loggedIv.progress = 0f
        viewHolderLayout.loggedIv.playAnimation()
        viewHolderLayout.loggedIv.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Unused
            }

            // On finish, the duration text fades in while sliding up 4 dp, waits 2 s, then fades
            // and slides back down before hiding.
            override fun onAnimationEnd(animation: Animator) {
                viewHolderLayout.logStatusTv.text = duration
                viewHolderLayout.logStatusTv.alpha = 0f
                // Starts 4 dp below its rest position so the following animation can slide it up
                // to 0.
                viewHolderLayout.logStatusTv.translationY = 4.dpToPx().toFloat()
                viewHolderLayout.logStatusTv.visible = true
                viewHolderLayout.logStatusTv.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .withEndAction {
                        // The 2000 ms start delay keeps the text readable before it fades out.
                        viewHolderLayout.logStatusTv.animate()
                            .setStartDelay(2000L)
                            .alpha(0f)
                            .translationY(4.dpToPx().toFloat())
                            .withEndAction {
                                viewHolderLayout.logStatusTv.visible = false
                            }
                    }
            }
            override fun onAnimationCancel(animation: Animator) {
                // Unused
            }
            override fun onAnimationRepeat(animation: Animator) {
                // Unused
            }
        })
    }

    /**
     * ChangeBounds animates position and size changes, while the Fade is limited to the details
     * id, so only that view fades.
     */
    private val transitions by lazy {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade().apply {
                targetIds.add(ResourceIds.details_id)
            })
        }
    }

    /**
     * Resets the toggle's selection and hides the indicator and its text, leaving toggle
     * visibility unchanged.
     */
    private fun showDetails() {
        binding.toggleView.reset()
        binding.loggedIv.visible = false
        binding.logStatusTv.visible = false
        binding.detailsGroup.visible = true
    }

    /**
     * Hides the toggle and details. For example, isAnimate true with duration blank skips the
     * animation and jumps straight to the final frame.
     */
    private fun showTargetAchieved(isAnimate: Boolean, duration: String?) {
        binding.toggleView.visible = false
        binding.detailsGroup.visible = false
        if (isAnimate && !duration.isNullOrBlank()) {
            // Waits 1 s before playing; the delayed action is dropped when this holder is rebound.
            val action = Runnable {
                playLogAnimation(duration)
            }
            pendingLogAnimation = action
            // If bind runs again within 1000 ms, this runnable is removed, so the animation never
            // plays on a reused view.
            binding.root.postDelayed(action, 1000)
        } else {
            binding.loggedIv.progress = 1f
            binding.loggedIv.visible = true
        }
    }

    /**
     * Both branches show the toggle, and the animated one also scales it up from half size over
     * 500 ms with a slight overshoot.
     */
    private fun showToggle(isAnimated: Boolean) {
        if (isAnimated) {
            binding.toggleView.visible = true
            binding.toggleView.animateScaleIn(500,
                fromScale = .5f, interpolator = OvershootInterpolator(1f))
        } else {
            binding.toggleView.visible = true
        }
        binding.loggedIv.visible = false
        binding.logStatusTv.visible = false
        binding.detailsGroup.visible = false
    }

    override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
        currentItem = itemData
        // Cancelling first keeps a runnable queued for the previous item from altering views that
        // now show this item.
        pendingLogAnimation?.let { binding.root.removeCallbacks(it) }
        pendingLogAnimation = null
        pendingDetails?.let { binding.root.removeCallbacks(it) }
        pendingDetails = null
        (itemData.row as? SymptomRow)?.let { item ->
            binding.symptomImage.loadImage(item.iconUrl, DrawableIds.symptomPlaceholder)
            binding.actionText.text = item.title
            // True for any subtitle containing at least one non-whitespace character.
            val hasSubtitle = item.subtitle.isNullOrBlank().not()
            // Animates only the hidden-to-shown change, and a subtitle already visible, or one
            // being hidden, changes instantly.
            if ((binding.subtitleTv.visibility == View.GONE && hasSubtitle)) {
                // Animate the layout change when the subtitle appears
                val constraintSet1 = ConstraintSet().apply { clone(binding.root) }
                val constraintSet2 = ConstraintSet().apply { clone(binding.root) }
                constraintSet1.setVisibility(ResourceIds.details_id, View.GONE)
                constraintSet2.setVisibility(ResourceIds.details_id, View.VISIBLE)
                // The delayed transition must begin before applyTo, so the constraint change is
                // captured and animated with the transition set.
                TransitionManager.beginDelayedTransition(binding.root, transitions)
                constraintSet2.applyTo(binding.root)
            }
            binding.subtitleTv.visible = hasSubtitle
            binding.subtitleTv.text = item.subtitle
            when (item.state) {
                SymptomRow.State.NOT_STARTED -> {
                    showToggle(item.isAnimateYesNo)
                    // The NOT_STARTED state clears any previous selection, and while the toggle
                    // shows, row clicks are switched off.
                    binding.toggleView.reset()
                    binding.toggleView.setOnCheckChangedListener(toggleListener)
                    binding.root.setOnClickListener(null)
                }
                SymptomRow.State.IN_PROGRESS_NOT_EXPERIENCED -> {
                    showToggle(item.isAnimateYesNo)
                    // Unlike NOT_STARTED, this state calls setSelection(false) instead of reset.
                    binding.toggleView.setSelection(false)
                    binding.toggleView.setOnCheckChangedListener(toggleListener)
                    binding.root.setOnClickListener(null)
                }
                SymptomRow.State.IN_PROGRESS_NO_DATA -> {
                    // Details show immediately here, without the 300 ms delay used after a toggle
                    // switch.
                    showDetails()
                    binding.root.setOnClickListener(clickListener)
                }
                SymptomRow.State.TARGET_ACHIEVED -> {
                    // The animation flag and the duration text both come from the row, and
                    // showTargetAchieved decides whether anything plays.
                    showTargetAchieved(item.isAnimateTargetComplete, item.targetCompleteString)
                    binding.root.setOnClickListener(clickListener)
                }
                else -> return
            }
        }
    }
}
