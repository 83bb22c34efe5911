package app.res.ids2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calnovex.patient.R

/**
 * Base of the app's screens: sets up the layout's toolbar (id `toolbar`) as the action bar with a
 * back arrow, styles the toolbar and the status bar, and shows a loading spinner over the content.
 */
open class BaseActivity : AppCompatActivity() {
    private var loadingView: View? = null

    /**
     * Looked up on each access; null when the layout has no toolbar, and then every toolbar setter
     * below does nothing.
     */
    private val toolbar: Toolbar? get() = findViewById(R.id.toolbar)

    /**
     * setupViews and setupAppBar both default to setupToolbar, so overrides that skip it lose the
     * back arrow.
     */
    open fun setupViews() = setupToolbar()

    fun setupToolbar() {
        // Screens without a toolbar leave the window's own action bar as it is.
        val toolbar = toolbar ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back arrow does the same as the system back.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    open fun setupAppBar() = setupToolbar()

    fun enableBackNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun clearTitle() {
        title = ""
    }

    fun setContentBackground(@DrawableRes background: Int) {
        findViewById<View>(android.R.id.content).setBackgroundResource(background)
    }

    fun showLoading() {
        // The spinner is created on the first call only and reused; later calls just show it
        // again.
        val view = loadingView ?: ProgressBar(this).also {
            // Added last to the content frame, so it draws centred above the screen's own layout.
            findViewById<ViewGroup>(android.R.id.content)
                .addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            loadingView = it
        }
        view.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // Hidden with GONE, not removed, so the next showLoading brings back the same view. Does
        // nothing before the first showLoading.
        loadingView?.visibility = View.GONE
    }

    /** What the screen waited for has arrived (or failed): the loading spinner goes. */
    fun updateProgress() = hideLoading()

    /** Screens set their click and change listeners here, after setupViews. */
    open fun setupListeners() {}

    fun setToolbarColor(@ColorRes color: Int) {
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    fun setToolbarColorRes(@ColorRes color: Int) = setToolbarColor(color)

    fun setToolbarColorAttr(@AttrRes attr: Int) {
        val value = TypedValue()
        // When the theme lacks attr, data keeps TypedValue's 0, transparent black.
        theme.resolveAttribute(attr, value, true)
        toolbar?.setBackgroundColor(value.data)
    }

    fun setToolbarBackground(@DrawableRes background: Int) {
        toolbar?.setBackgroundResource(background)
    }

    /** [background] tinted with [tint]. */
    fun setToolbarBackground(@DrawableRes background: Int, @ColorRes tint: Int) {
        setToolbarBackground(background)
        // The tint colours the drawable through the view; the resource itself stays as it is.
        toolbar?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, tint))
    }

    fun setToolbarBackground(background: Drawable) {
        toolbar?.background = background
    }

    fun setBackgroundRes(@DrawableRes background: Int) = setToolbarBackground(background)

    fun setToolbarTitleColor(@ColorRes color: Int) {
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, color))
    }

    fun setToolbarTextColor(@ColorRes color: Int) = setToolbarTitleColor(color)

    fun setTitleColorAttr(@AttrRes attr: Int) {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        toolbar?.setTitleTextColor(value.data)
    }

    /** A picture in place of the title text. */
    fun setToolbarTitle(@DrawableRes logo: Int) {
        // The logo shows before any title text; with clearTitle only the picture is left.
        toolbar?.setLogo(logo)
    }

    fun setToolbarIcon(@DrawableRes icon: Int) {
        toolbar?.setNavigationIcon(icon)
    }

    fun setNavigationIcon(@DrawableRes icon: Int) = setToolbarIcon(icon)
    fun setBackIcon(@DrawableRes icon: Int) = setToolbarIcon(icon)

    /** A close (cross) icon in place of the back arrow. */
    fun showCancelToolBar() = setToolbarIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
    fun useCloseButton() = showCancelToolBar()

    fun setBackIconDrawable(icon: Drawable) {
        toolbar?.navigationIcon = icon
    }

    fun setToolbarTint(@ColorRes color: Int) {
        // Applies to the current icon only; an icon set later through setToolbarIcon comes without
        // this filter.
        toolbar?.navigationIcon?.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP)
    }

    fun setToolbarElevation(elevation: Float) {
        toolbar?.elevation = elevation
        // supportActionBar is null when setupToolbar has not run; the toolbar still takes the
        // elevation.
        supportActionBar?.elevation = elevation
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun setStatusBarColorRes(@ColorRes color: Int) = setStatusBarColor(color)

    /** The status bar colour, as a colour resource. */
    var statusBarColor: Int = 0
        /**
         * The JvmName keeps this setter from clashing with setStatusBarColor(Int) on the JVM.
         */
        @JvmName("assignStatusBarColor")
        set(@ColorRes value) {
            field = value
            setStatusBarColor(value)
        }

    /** Dark status bar icons, for light status bar colours. */
    fun setLightStatusBar() {
        // Or-ing keeps the system UI flags that are already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The theme's status bar colour with light icons. */
    fun setDefaultStatusBar() {
        val value = TypedValue()
        // An unset colorPrimaryDark gives data 0.
        theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)
        window.statusBarColor = value.data
        // Clears only the light flag, so the status bar icons turn light again and other flags
        // stay.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun resetWindowStyle() {
        // Cleared first: while translucent status is set, the window does not draw the status bar
        // colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setDefaultStatusBar()
    }

    fun setSystemUiFlags() {
        // The window draws the status and navigation bar colours only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /** The navigation bar takes the colour of [background], a colour or a colour drawable. */
    fun setNavigationBarTint(@DrawableRes background: Int) {
        (ContextCompat.getDrawable(this, background) as? ColorDrawable)?.let { window.navigationBarColor = it.color }
    }
}
