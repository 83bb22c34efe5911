/*
 * Loads an image URL into an ImageView with Glide, optionally adding a placeholder, a center crop
 * and a crossfade, and reports success or failure to a callback.
 */
package app.res.ids

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

@SuppressLint("CheckResult")
fun ImageView.loadImage(
    imageUrl: String?,
    placeholderResId: Int? = null,
    applyExtraOption: Boolean = false,
    transitionOptions: DrawableTransitionOptions? = DrawableTransitionOptions.withCrossFade(
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    ),
    onLoadingFinished: (Boolean) -> Unit = {}) {
    // Calls onLoadingFinished with true when a drawable is ready and false when the load fails.
    val listener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            // Returning false from either method lets Glide go on with its default handling, so
            // the target still receives the drawable or the error placeholder.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            return false
        }
    }

    val requestBuilder = Glide.with(this)
        .load(imageUrl)
        .listener(listener)
    if (placeholderResId != null) {
        // The same resource is shown while loading, on error, and as the fallback when imageUrl is
        // null.
        requestBuilder.placeholder(placeholderResId).error(placeholderResId).fallback(placeholderResId)
    }
    if (applyExtraOption) {
        requestBuilder.centerCrop()
    }
    if (transitionOptions != null) {
        // Passing null for transitionOptions skips the default crossfade.
        requestBuilder.transition(transitionOptions)
    }
    requestBuilder.into(this)
}
