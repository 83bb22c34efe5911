/*
 * Binds one list row to a layout with an icon, a title, an optional subtitle and a trailing status
 * area, choosing what the trailing area shows from the row's goal status. Each bind records the
 * item for the click listener, cancels any delayed achievement animation that has not run yet, and
 * then redraws the row. Not-started and in-progress rows show a chevron tinted per state. An
 * achieved row either shows the animation's final frame at once, or waits one second and then
 * plays it, followed by a status text that fades in and out again. The pending runnable is what
 * ties a later bind to that one-second wait.
 */
package app.ixdanex.rows

import android.animation.Animator
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.medication.LottieTextListBinding
import app.di.ColorRes
import app.di.DrawableRes
import app.di.ResourceIds
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import app.res.ids.getColorCompat
import app.res.ids.getDrawableCompat
import app.res.ids.setVisible
import extensions.dpToPx
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexGoalStatus

class IxdaNexViewHolder(
    itemView: View,
    private val listener: ItemClickListener<IxdaNexAdapterItem>?
) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {

    private val binding = LottieTextListBinding.bind(itemView)

    /**
     * Set on every bind and read at click time, so the one shared click listener always reports
     * the item bound now rather than the first one.
     */
    private var currentItem: IxdaNexAdapterItem? = null

    /**
     * Holds the runnable that showTargetAchieved posts with a 1000 ms delay, so the next bind can
     * remove it from the root's queue before it runs.
     */
    private var pendingLoggedAnimation: Runnable? = null

    /**
     * Mutating before tinting gives this holder its own drawable state, so the tint is not shared
     * with other users of the same chevron resource; it is built lazily on first use.
     */
    private val notStartedIcon by lazy {
        binding.root.getDrawableCompat(DrawableRes.chevron)?.mutate()?.apply {
            setTint(binding.root.getColorCompat(ColorRes.notStartedTint))
        }
    }

    private val inProgressIcon by lazy {
        binding.root.getDrawableCompat(DrawableRes.chevron)
            ?.mutate()
            ?.apply { setTint(binding.root.getColorCompat(ColorRes.inProgressTint)) }
    }

    /**
     * Created once per holder and reused across binds; adapterPosition is read when the click
     * happens, not when the listener is built.
     */
    private val clickListener by lazy {
        View.OnClickListener { view ->
            currentItem?.let { listener?.onItemClick(it, adapterPosition, view) }
        }
    }

    /**
     * ChangeBounds animates every view that moves or resizes, while the Fade is limited by id to
     * the subtitle view.
     */
    private val transition by lazy {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade().apply { targetIds.add(ResourceIds.subtitleTv) })
        }
    }

    override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
        currentItem = itemData
        // Removing the old runnable before redrawing stops a recycled holder from starting the
        // previous item's animation one second later.
        pendingLoggedAnimation?.let { binding.root.removeCallbacks(it) }
        pendingLoggedAnimation = null

        when (val row = itemData.row) {
            is VitalRow -> {
                binding.endIcon.setImageResource(row.iconRes)
                binding.footerText.setText(row.titleRes)

                // Null, empty and whitespace-only subtitles all count as absent.
                val hasSubtitle = !row.subtitle.isNullOrBlank()
                // Only a change from GONE to shown is animated; a subtitle that is already
                // visible, or one being hidden, changes without a transition.
                if (binding.subtitleTv.visibility == View.GONE && hasSubtitle) {
                    // don't jump if we were already visible
                    val left = ConstraintSet().apply {
                        clone(binding.root)
                        setVisibility(ResourceIds.subtitleTv, View.GONE)
                    }
                    val right = ConstraintSet().apply {
                        clone(binding.root)
                        setVisibility(ResourceIds.subtitleTv, View.VISIBLE)
                    }

                    // The delayed transition has to start before the constraints change, so the
                    // framework records the old layout and animates toward the new one.
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                    right.applyTo(binding.root)
                }
                binding.subtitleTv.setVisible(hasSubtitle)
                binding.subtitleTv.text = row.subtitle

                when (row.state) {
                    IxdaNexGoalStatus.NOT_STARTED -> showNotStarted()
                    // A null progress string is shown as empty text rather than passed on as null.
                    IxdaNexGoalStatus.IN_PROGRESS -> showInProgress(row.progressString.orEmpty())
                    IxdaNexGoalStatus.TARGET_ACHIEVED -> showTargetAchieved(row.animateTargetComplete, row.targetCompleteString)
                    else -> {
                        // no-op
                    }
                }

                binding.root.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Queues the play on the UI thread through the logged view's message queue instead of running
     * it inline.
     */
    private fun postLoggedAnimation(text: String?) {
        binding.loggedIv.post {
            playLoggedAnimation(binding, text)
        }
    }

    /**
     * Rewinds the animation to frame 0 and plays it; when it ends, the status text starts 4 dp low
     * and transparent, slides up while fading in, stays for 2000 ms, then fades out while sliding
     * 4 dp down and is hidden.
     */
    private fun playLoggedAnimation(binding: LottieTextListBinding, text: String?) {
        binding.loggedIv.setVisible(true)
        binding.loggedIv.progress = 0f
        binding.loggedIv.playAnimation()
        binding.loggedIv.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.logStatusTv.text = text
                // Resetting alpha and offset first means each entrance starts from the same point,
                // even if an earlier run left the view part-way through.
                binding.logStatusTv.alpha = 0f
                binding.logStatusTv.translationY = dpToPx(4).toFloat()
                binding.logStatusTv.setVisible(true)
                binding.logStatusTv.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .withEndAction {
                        binding.logStatusTv.animate()
                            .setStartDelay(2000)
                            .alpha(0f)
                            .translationY(
                                dpToPx(4).toFloat()
                            )
                            .withEndAction {
                                binding.logStatusTv.setVisible(false)
                            }
                    }
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationStart(animation: Animator) {
                // no-op
            }
        })
    }

    /**
     * In-progress state shows the chevron with the in-progress tint plus the progress text, and
     * hides both completion views.
     */
    private fun showInProgress(progress: String?) {
        binding.chevronIv.setVisible(true)
        binding.chevronIv.setImageDrawable(inProgressIcon)
        binding.frequencyTv.text = progress
        binding.frequencyTv.setVisible(true)
        binding.logStatusTv.setVisible(false)
        binding.loggedIv.setVisible(false)
    }

    /**
     * Not-started state shows only the chevron, with its own tint.
     */
    private fun showNotStarted() {
        binding.chevronIv.setVisible(true)
        binding.chevronIv.setImageDrawable(notStartedIcon)
        binding.frequencyTv.setVisible(false)
        binding.logStatusTv.setVisible(false)
        binding.loggedIv.setVisible(false)
    }

    private fun showTargetAchieved(isAnimate: Boolean, text: String?) {
        binding.chevronIv.setVisible(false)
        binding.frequencyTv.setVisible(false)

        // For example, animate=true with text "Done" starts the sequence after 1000 ms;
        // animate=false, or a blank text, skips straight to the static final frame.
        if (isAnimate && !text.isNullOrBlank()) {
            val pending = Runnable { delayLoggedAnimation(text) }
            pendingLoggedAnimation = pending
            // Posting on the root matters: bind removes callbacks from that same view, and a
            // runnable posted on a different view would not be cancelled.
            binding.root.postDelayed(pending, 1000)
        } else {
            // Same as above, but animation completed instead of starting.
            binding.loggedIv.progress = 1f
            binding.loggedIv.setVisible(true)
        }
    }

    private fun delayLoggedAnimation(text: String?) {
        postLoggedAnimation(text)
    }
}
