/*
 * Shows incomplete questionnaire rows in a RecyclerView. Each row inflates item_questionnaire and
 * wraps it in a TextIconBinding. On bind, the row fills its title, description, doctor photo and
 * name, profile label and formatted request date from one AdapterData. Taps go to the inherited
 * click listener with the row's data and the position it was bound at.
 */
package questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import app.questionnaire.navigation.R
import extensions.getString
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import listingbinding.TextIconBinding
import calendar.WeekDates
import com.bumptech.glide.Glide

internal class QuestionnaireAdapter(private val dateUtils: WeekDates) : BaseListAdapter<AdapterData, QuestionnaireAdapter.QuestionnaireViewHolder>() {

    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while passing parent
        // still gives the view the right layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire, parent, false)
        return QuestionnaireViewHolder(view)
    }

    inner class QuestionnaireViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = TextIconBinding.bind(itemView)

        fun bind(adapterData: AdapterData, position: Int) {
            val content = adapterData.content
            val event = adapterData.event
            val doctor = event.doctor

            // Falls back to the no_title string when content is missing or has neither a display
            // name nor a title.
            binding.rightLabel.text = content?.displayNameOrTitle() ?: itemView.getString(R.string.no_title)
            binding.leftLabel.text = content?.description
            // The description label is hidden when the description is null, empty or whitespace
            // only.
            binding.leftLabel.setVisible(!content?.description.isNullOrBlank())

            // A null image, including when the event has no doctor, leaves the placeholder in
            // place.
            Glide.with(itemView)
                    .load(doctor?.image)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.placeholder)
                    .into(binding.icon)

            binding.subtitleText.text = doctor?.name ?: ""
            binding.detailText.text = adapterData.profileDisplayName
            binding.titleText.text = dateUtils.formatDate(event.requested)

            itemView.setOnClickListener {
                listener?.onItemClick(adapterData, position, itemView)
            }
        }
    }
}
