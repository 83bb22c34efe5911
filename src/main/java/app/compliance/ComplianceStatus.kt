package app.compliance

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The one transition the generic activity lists load their images with: a cross-fade. */
object ComplianceStatus {
    /**
     * Built once, when the object is first used; every caller shares this one options object.
     */
    private val instance = DrawableTransitionOptions.withCrossFade()

    fun getInstance(): DrawableTransitionOptions = instance
}
