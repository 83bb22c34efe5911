/*
 * Shows a list of doctor and count pairs as status-card rows in a RecyclerView. onCreateViewHolder
 * inflates the card and wraps it in a DoctorViewHolder, and onBindViewHolder hands the item at
 * each position to bind. bind fills the title, its typeface, a circular avatar and the subtitle.
 * The pair's Int chooses the row mode: a positive value makes the row clickable and forwards
 * clicks to the base adapter's listener. Zero or a negative value removes the click listener and
 * appends an uppercased article-type label, drawn smaller, in the default tab color and in bold
 * where supported.
 */
package app.doctor

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.core.models.Doctor
import app.ui.list.BaseListAdapter
import ui.binding.StatusCardBinding
import java.util.Locale

/**
 * bind matches articleType against "article", "exercise", "mindfulness" and "yoga" to pick the
 * label resource; any other value leaves the label null.
 */
class DoctorArticleAdapter(
    val articleType: String
) : BaseListAdapter<Pair<Doctor, Int>, DoctorArticleAdapter.DoctorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.status_card, parent, false)
        return DoctorViewHolder(itemView)
    }

    inner class DoctorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: StatusCardBinding = StatusCardBinding.bind(view)
        val rootView: View = view

        fun bind(item: Pair<Doctor, Int>, position: Int) {
            val context = rootView.context
            val doctor = item.first
            val cutOffCount = item.second

            binding.title.text = doctor.name
            // Both branches set the typeface, so a recycled view never keeps the semibold font
            // from a previously selected doctor.
            if (doctor.isSelected)  binding.title.typeface = ResourcesCompat.getFont(context, app.doctor.R.font.source_sans_pro_semibold)
            else binding.title.typeface = ResourcesCompat.getFont(context, app.doctor.R.font.source_sans_pro_regular)

            com.bumptech.glide.Glide.with(context).load(doctor.image)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(app.doctor.R.drawable.ic_doctors)
                .into(binding.icon)

            // The range covers every positive Int, so 0 and all negative counts take the else
            // branch.
            when (cutOffCount) {
                in 1..Int.MAX_VALUE -> { // positive count: plain subtitle and clickable row
                    binding.subtitle.text = doctor.profileDisplayName
                    rootView.setOnClickListener {
                        listener?.onItemClick(item, position, it)
                    }
                }
                else -> {  // otherwise: not clickable, subtitle tagged with the article type
                    // Clearing the listener matters because a recycled holder may still carry the
                    // click handler from an earlier clickable row.
                    rootView.setOnClickListener(null)
                    var articleTypeName = when (articleType) {
                        "article" -> context.getString(app.doctor.R.string.abbrv_articles)
                        "exercise" -> context.getString(app.doctor.R.string.abbrv_exercise)
                        "mindfulness" -> context.getString(app.doctor.R.string.abbrv_mindfulness)
                        "yoga" -> context.getString(app.doctor.R.string.abbrv_yoga)
                        else -> null
                    }

                    val str = doctor.profileDisplayName +
                            "  •  " + articleTypeName?.uppercase(Locale.getDefault())
                    val spannableStringBuilder = SpannableString(str)

                    // The spans cover only the trailing label: with a 12-character string and a
                    // 3-character label they run from index 9 to 12.
                    val startIndex = str.length - (articleTypeName?.length ?: 0)
                    val endIndex = str.length
                    val sizeSpan = RelativeSizeSpan(0.9f)
                    spannableStringBuilder.setSpan(sizeSpan, startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val foregroundColor = ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.colors_defaultTab)) // initializing
                                                                            // span object with our color code
                    spannableStringBuilder.setSpan(foregroundColor, startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val popinBoldTypeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
                    // The TypefaceSpan constructor that takes a Typeface needs API 28, and getFont
                    // can return null, so older devices get size and color only.
                    if (Build.VERSION.SDK_INT >= 28 && popinBoldTypeface != null) {
                        spannableStringBuilder.setSpan(TypefaceSpan(popinBoldTypeface), startIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    binding.subtitle.text = spannableStringBuilder
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        // The adapter position goes through bind to onItemClick along with the item.
        holder.bind(items[position], position)
    }
}
