package i3

import com.bumptech.glide.request.RequestOptions

/** Glide's RequestOptions under its shrunk name: b0 = placeholder, p0 = circleCropTransform. */
class h_2 : RequestOptions() {
    fun b0(resourceId: Int): RequestOptions = placeholder(resourceId)

    companion object {
        fun p0(): RequestOptions = circleCropTransform()
    }
}
