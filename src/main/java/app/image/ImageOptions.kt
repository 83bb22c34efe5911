package app.image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** How list images appear once loaded: the standard cross-fade. */
object ImageOptions {
    /**
     * Uses Glide's default cross-fade duration. Pass the result to a request's transition().
     */
    fun standard(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
