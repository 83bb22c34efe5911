/*
 * Creates a FragmentViewBindingDelegate for this fragment from a factory that builds the binding
 * from a View.
 */
package app.res.ids

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovex.ktx.android.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.createViewBindingDelegate(viewBindingFactory: (View) -> T) : FragmentViewBindingDelegate<T>
        = FragmentViewBindingDelegate(this,viewBindingFactory)
