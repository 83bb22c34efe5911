/*
 * Renders one date group by setting the date label and then rebuilding one row for each symptom
 * group beneath it. Each row shows the first event's title and image. Each row also stores the
 * symptom type and the date as view tags. A single shared click listener reads those tags back and
 * forwards them to the adapter's listener.
 */
package app.soltetix

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LinearImageBinding
import app.binding2.LinearLabelBinding
import app.soltetix.HistoryAdapter.SymptomSelectListener
import app.symptoms2.Dimens
import app.symptoms2.Drawables
import app.symptoms2.ViewIds
import com.bumptech.glide.Glide

class HistoryViewHolder(itemView: View, listener: SymptomSelectListener?): RecyclerView.ViewHolder(itemView) {

    private val binding = LinearLabelBinding.bind(itemView)
    val inflater by lazy { LayoutInflater.from(itemView.context) }
    /**
     * The dimension is truncated to whole pixels and used as both the top and bottom margin, so
     * adjacent rows end up twice this far apart.
     */
    private val spacing by lazy { itemView.context.resources.getDimension(Dimens.historyItemSpacing).toInt() }
    /**
     * All rows share this one listener, and it reads values from the clicked view's tags rather
     * than capturing them. Because of this, a recycled holder reports the data of its latest bind.
     */
    private val clickListener by lazy { View.OnClickListener { view ->
        handleClick(listener, view)
    } }

    fun bind(history: SolteTixByDate){
        binding.label.text = history.date
        // Keep the date label (first child) and drop the symptom rows of a previous bind
        val layout = itemView as LinearLayout
        // If the layout holds only the label, this removes zero views.
        layout.removeViews(1, layout.childCount - 1)
        history.symptomEventsByDate.forEach { symptomByDate ->
            val symptomViews = LinearImageBinding.inflate(inflater, binding.root, false)
            // A group with no events adds no row, so a date can appear with nothing beneath it.
            if(symptomByDate.symptomEvents.isEmpty()) return@forEach
            // Only the first event of a group supplies the title, image and type tag, and later
            // events in the group are not shown.
            val labelText = symptomByDate.symptomEvents[0].title
            symptomViews.labelText.text = labelText
            Glide.with(itemView).load(symptomByDate.symptomEvents[0].image).placeholder(Drawables.placeholder).into(symptomViews.iconImage)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = spacing
            params.bottomMargin = spacing
            symptomViews.root.layoutParams = params
            binding.root.addView(symptomViews.root)
            // handleClick reads this tag back with a String cast, so a non-String type makes the
            // click do nothing.
            symptomViews.root.setTag(ViewIds.symptomType,symptomByDate.symptomEvents[0].symptomResponse.type)
            symptomViews.root.setTag(ViewIds.date,history.date)
            symptomViews.root.setOnClickListener(clickListener)
        }
    }

    private fun handleClick(listener: SymptomSelectListener?,view: View){
        // A tag that is missing or is not a String becomes null, and the click is then ignored.
        val symptomId = view.getTag(ViewIds.symptomType) as? String
        val date = view.getTag(ViewIds.date) as? String
        if(symptomId != null && date != null)
            listener?.onSymptomSelected(symptomId, date)
    }

}
