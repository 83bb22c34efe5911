/*
 * Shows one image full screen, loaded by Glide from a URL string passed in the launching intent
 * into the layout's image view. A Glide request listener calls hideLoading when the load succeeds
 * and when it fails, so both outcomes end the loading state.
 */
package com.calnovex.core.utils.image

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import base.ComponentActivityAlias
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import media.R

class FullScreenImageActivity : ComponentActivityAlias() {

    companion object {
        /**
         * Intent extra key under which callers put the image URL as a String.
         */
        const val KEY_IMAGE_URL = "image_url_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_screen_image)
        setupViews()
        title = ""
        val imageView: ImageView = findViewById(R.id.image_view)
        // When the intent or the extra is null, the let block is skipped, so no request is made
        // and hideLoading is never reached.
        intent?.getStringExtra(KEY_IMAGE_URL)?.let {
            Glide.with(this@FullScreenImageActivity)
                .load(it)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        drawable: Drawable?,
                        o: Any?,
                        target: Target<Drawable>?,
                        fromMemory: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideLoading()
                        // Returning false leaves the result to Glide's default handling, which
                        // puts the drawable (or the error placeholder) into the target view.
                        return false
                    }

                    override fun onLoadFailed(
                        failed: GlideException?,
                        image: Any?,
                        target: Target<Drawable>?,
                        first: Boolean
                    ): Boolean {
                        hideLoading()
                        return false
                    }
                })
                .into(imageView)
        }
    }
}
