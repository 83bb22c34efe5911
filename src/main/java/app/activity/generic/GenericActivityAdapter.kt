/*
 * Shows GenericActivity items in a RecyclerView, with each row inflated from the layout resource
 * passed to the constructor. onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * item at that position to the holder's bind. bind fills in the title, the length subtitle and the
 * image, then forwards row clicks to the base adapter's listener.
 */
package app.activity.generic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.ImageDefaults
import app.activities.Ids
import app.activities.Strings
import app.compliance.ComplianceStatus
import app.res.ids.getStringRes as getString
import app.res.ids.loadImage
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import com.calnovex.patient.models.activities.GenericActivity

class GenericActivityAdapter(
    private val layoutResId: Int,
) : BaseListAdapter<GenericActivity, GenericActivityAdapter.ActivityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return ActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ActivityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        // Ленивая инициализация view-элементов
        private val titleView: TextView by lazy { itemView.findViewById<TextView>(Ids.title) }
        /**
         * These views are nullable, so a layout without a subtitle or image view still binds, and
         * each lookup runs only once per holder.
         */
        private val subtitleView: TextView? by lazy { itemView.findViewById<TextView>(Ids.subtitle) }
        private val imageView: ImageView? by lazy { itemView.findViewById<ImageView>(Ids.image) }

        fun bind(activity: GenericActivity) {
            titleView.text = activity.title

            // Visibility depends on whether length is set, and the subtitle text is written only
            // when it is.
            subtitleView?.setVisible(activity.length != null)
            activity.length?.let { length ->
                val text = String.format(itemView.getString(Strings.lengthFormat), length)
                subtitleView?.text = text
            }

            // The activity id becomes the image's transition name, so a shared-element transition
            // can match this image.
            imageView?.transitionName = activity.id
            imageView?.loadImage(activity.image, ImageDefaults.placeholder, true, ComplianceStatus.getInstance())

            // The click reports adapterPosition as it is when clicked, not the position it was
            // bound at.
            itemView.setOnClickListener {
                listener?.onItemClick(activity, adapterPosition, itemView)
            }
        }
    }
}
