/*
 * A list adapter that turns each item's view-type enum ordinal into a matching view holder. Header
 * strips and description text are built in code, and the other rows come from inflated layouts.
 * getItemViewType reports the ordinal, and onCreateViewHolder matches it back to a factory; any
 * unmatched value falls through to a thin divider. Binding hands the item at the position to that
 * holder's bind. The symptom listener kept here is read only when a symptom holder is created, so
 * holders made before a later setSymptomListener call keep the earlier value.
 */
package app.ixdanex.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.ColorRes
import app.di.DimenIds
import app.di.LayoutIds
import app.di.SmallIds
import app.res.ids.ViewUtils
import extensions.dpToPx
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import com.calnovex.core.view.ActionStrip
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType

internal class IxdaNexAdapter :
    BaseListAdapter<IxdaNexAdapterItem, BaseViewHolder<IxdaNexAdapterItem>>(mutableListOf()) {

    /**
     * Read only in createSymptomHolder, so changing it affects only symptom holders created
     * afterwards, not ones already on screen.
     */
    private var symptomListener: SymptomHolder.SymptomListener? = null

    fun setSymptomListener(listener: SymptomHolder.SymptomListener?) {
        this.symptomListener = listener
    }

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares against the same
     * ordinals, so both stay in step if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder<IxdaNexAdapterItem>, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<IxdaNexAdapterItem> {
        // Any ordinal without a branch, such as a newly added enum constant, gets a divider holder
        // rather than failing.
        return when (viewType) {
            IxdaNexItemType.CARD_HEADER.ordinal -> createActionStripHolder(parent)
            IxdaNexItemType.CARD_DESCRIPTION.ordinal -> createDescriptionHolder(parent)
            IxdaNexItemType.SECTION_HEADER.ordinal -> createSectionHeaderHolder(parent)
            IxdaNexItemType.SYMPTOM_ITEM.ordinal -> createSymptomHolder(parent)
            IxdaNexItemType.VITAL_ITEM.ordinal -> createVitalHolder(parent)
            IxdaNexItemType.CHECKLIST_ITEM.ordinal -> createChecklistHolder(parent)
            IxdaNexItemType.SURVEY_ITEM.ordinal -> createSurveyHolder(parent)
            else -> createDividerHolder(parent)
        }
    }

    /**
     * Built in code instead of inflated, with full parent width and height wrapped to its content.
     */
    private fun createActionStripHolder(parent: ViewGroup): ActionStripHolder {
        return ActionStrip(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }.let { ActionStripHolder(it) }
    }

    private fun createDescriptionHolder(parent: ViewGroup): DescriptionHolder {
        return TextView(parent.context).apply {
            ViewUtils.setTextAppearance(this, SmallIds.bodyTextStyle)
            // The size is applied after the text appearance so that this resource size wins over
            // any size the appearance carries.
            ViewUtils.setTextSizeFromRes(this, DimenIds.textSize)
            // One horizontal padding value is reused for the left, right and bottom, while the top
            // gets its own dimension.
            val padding = resources.getDimensionPixelSize(DimenIds.horizontalPadding)
            setPadding(
                padding,
                resources.getDimensionPixelSize(DimenIds.topPadding),
                padding,
                padding,
            )
            // The color is also set after the appearance, so the resolved theme color overrides
            // the appearance's color.
            setTextColor(ViewUtils.resolveColor(this, ColorRes.textColor))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }.let { DescriptionHolder(it) }
    }

    private fun createSectionHeaderHolder(parent: ViewGroup): SectionHeaderHolder {
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.sectionHeader, parent, false)
            .let { SectionHeaderHolder(it) }
    }

    private fun createSymptomHolder(parent: ViewGroup): SymptomHolder {
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.symptomItem, parent, false)
            .let { SymptomHolder(it, listener, symptomListener) }
    }

    private fun createVitalHolder(parent: ViewGroup): IxdaNexViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.vitalItem, parent, false)
            .let { IxdaNexViewHolder(it, listener) }
    }

    private fun createChecklistHolder(parent: ViewGroup): ChecklistViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.checklistItem, parent, false)
            .let { ChecklistViewHolder(it, listener) }
    }

    private fun createSurveyHolder(parent: ViewGroup): SurveyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.surveyItem, parent, false)
            .let { SurveyViewHolder(it, listener) }
    }

    private fun createDividerHolder(parent: ViewGroup): DividerHolder {
        return LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.divider, parent, false)
            .apply {
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 2.dpToPx(),
                )
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                setLayoutParams(layoutParams)
                // Fills the line with the resolved divider color, which is what makes the 2 dp
                // line visible.
                setBackgroundColor(ViewUtils.resolveColor(this, ColorRes.dividerColor))
            }.let { DividerHolder(it) }
    }

    /**
     * Updates the strip only when the row is a CardHeaderRow and the view is an ActionStrip.
     * Otherwise nothing changes, and a recycled view keeps its previous title, icon and color.
     */
    class ActionStripHolder(itemView: View) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {
        override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
            val content = itemData.row
            (content as? CardHeaderRow)?.let { cardData ->
                (itemView as? ActionStrip)?.apply {
                    setTitle(cardData.title)
                    setActionIcon(cardData.icon)
                    setTitleTextColor(cardData.textColor)
                    setArrowVisible(cardData.showArrow)
                }
            }
        }
    }

    /**
     * Sets text only for DescriptionContent rows on a TextView, and any other pairing leaves the
     * view untouched.
     */
    class DescriptionHolder(itemView: View) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {
        override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
            val content = itemData.row
            (content as? DescriptionContent)?.let { descriptionData ->
                (itemView as? TextView)?.apply {
                    text = descriptionData.text
                }
            }
        }
    }

    /**
     * Text, left icon and background all come from resource ids in the HeaderCardData.
     */
    class SectionHeaderHolder(itemView: View) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {
        override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
            val content = itemData.row
            (content as? HeaderCardData)?.let { cardData ->
                (itemView as? TextView)?.apply {
                    text = ViewUtils.resolveString(this, cardData.textRes)
                    // Passing 0 for the top, right and bottom slots means no drawable there, so
                    // only the left icon shows.
                    setCompoundDrawablesWithIntrinsicBounds(cardData.iconRes, 0, 0, 0)
                    setBackgroundColor(ContextCompat.getColor(context, cardData.colorRes))
                }
            }
        }
    }

    /**
     * Nothing varies per item, because color and size were fixed when the holder was created.
     */
    class DividerHolder(itemView: View) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {
        override fun bind(itemData: IxdaNexAdapterItem, position: Int) {
            // no-op
        }
    }
}
