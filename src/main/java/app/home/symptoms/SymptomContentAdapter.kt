/*
 * Shows SymptomContent items as RecyclerView rows. Each row inflates the item_symptoms layout and
 * captions it with the item's name, or its title when the name is null. It loads the item's image
 * into the icon with Glide, showing a default symptom drawable as placeholder. Row clicks are
 * passed to the listener held by the base list adapter, along with the item, its position and the
 * clicked view.
 */
package app.home.symptoms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.medication.CardImageTextBinding
import app.di.DrawableRes
import app.di.LayoutIds
import app.ui.list.BaseListAdapter
import com.bumptech.glide.Glide
import com.calnovex.patient.models.response.SymptomContent
import com.bumptech.glide.request.RequestOptions

class SymptomContentAdapter :
    BaseListAdapter<SymptomContent, SymptomContentAdapter.SymptomViewHolder>() {

    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        // itemList comes from BaseListAdapter, and position indexes it directly.
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {

        val itemView =
            LayoutInflater
                .from(parent.context)
                .inflate(LayoutIds.item_symptoms, parent, false)

        return SymptomViewHolder(itemView)
    }

    inner class SymptomViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is created on the first bind and then reused for this holder's view.
         */
        private val binding: CardImageTextBinding by lazy {
            CardImageTextBinding.bind(view)
        }

        fun bind(content: SymptomContent, position: Int) {

            binding
                .captionText
                .apply {
                    text = content.name ?: content.title
                }

            // The default symptom drawable is applied through RequestOptions before the image loads into the
            // icon.
            Glide
                .with(view.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(DrawableRes.ic_symptom_default))
                .load(content.image)
                .into(binding.iconImage)


            // The click listener is set again on every bind, so a recycled view reports the item
            // and position it currently shows.
            view.setOnClickListener { clickedView ->
                onItemClicked(content, position, clickedView)
            }
        }

        private fun onItemClicked(content: SymptomContent, position: Int, view: View) {
            // If no listener is set, the click is ignored.
            listener?.onItemClick(content, position, view)
        }
    }
}
