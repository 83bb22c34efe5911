package app.loader

import androidx.lifecycle.MutableLiveData

/**
 * A shared loading flag for screens without their own loader view: each update() flips it, once
 * when a load starts and once when its result is shown.
 */
object Loader {
    val loading = MutableLiveData(false)

    fun update() {
        // A null value counts as false, so the next call sets true. setValue must run on the main
        // thread.
        loading.value = loading.value != true
    }
}
