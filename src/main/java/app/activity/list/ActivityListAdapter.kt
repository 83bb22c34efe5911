/*
 * Shows GenericActivity items as rows inflated from the single layout given at construction. Each
 * view holder fills the title, optional length and image from its item, and passes row clicks with
 * the item and position to the base adapter's listener. Image clipping follows outlineEnabled at
 * bind time.
 */
package app.activity.list

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.DimensionIds
import app.activities.Ids
import app.activities.Strings
import app.image.ImageOptions
import app.res.ids.getStringRes as getString
import app.res.ids.loadImage
import app.res.ids.setVisible as visible
import app.ui.list.BaseListAdapter
import com.calnovex.patient.activity.meditation.MeditationShape
import com.calnovex.patient.models.activities.GenericActivity

class ActivityListAdapter constructor(
    private val layoutRes: Int,
    private val type: MeditationShape,
) : BaseListAdapter<GenericActivity, ActivityListAdapter.ActivityViewHolder>() {

    /**
     * This is read on each bind, so changing it affects only rows bound afterwards.
     */
    var outlineEnabled: Boolean = false

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        return ActivityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layoutRes, parent, false
            )
        )
    }

    inner class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title by lazy { itemView.findViewById<TextView>(Ids.title) }
        /**
         * The lookup is nullable because layouts may lack a length view. Every later use goes
         * through ?.
         */
        private val subtitle by lazy { itemView.findViewById<TextView?>(Ids.length) }
        private val image by lazy { itemView.findViewById<ImageView>(Ids.image) }

        fun bind(activity: GenericActivity) {

            title.text = activity.title
            // The text is not cleared when length is null, so hiding the view keeps a recycled row
            // from showing the previous item's length.
            subtitle?.visible(activity.length != null)

            activity.length?.run {
                subtitle?.text = String.format(itemView.getString(Strings.lengthFormat), this)
            }

            image.transitionName = activity.id

            image?.run {
                if (outlineEnabled) {
                    clipToOutline = true
                    // Clips the image to a circle of the configured size
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            val imageSize =
                                itemView.resources.getDimensionPixelSize(DimensionIds.imageSize)
                            // A radius of half the side turns the square into a circle. For
                            // example, an imageSize of 96 px gives a 96x96 box with a 48 px
                            // radius. The size comes from the dimension, not the view's measured
                            // bounds.
                            outline?.setRoundRect(0, 0, imageSize, imageSize, imageSize / 2f)
                        }
                    }
                }

                loadImage(activity.image, type.labelRes, true, ImageOptions.standard())
            }

            // adapterPosition is read when the click happens, so it reflects moves since binding.
            // With no listener, the click does nothing.
            itemView.setOnClickListener { listener?.onItemClick(activity, adapterPosition, it) }
        }
    }
}
