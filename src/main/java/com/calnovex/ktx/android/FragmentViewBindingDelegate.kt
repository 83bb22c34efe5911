package com.calnovex.ktx.android

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from its view on first read and dropped when the view is
 * destroyed, so a binding never outlives its view.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        // Registered when the delegate is created, before ON_CREATE, so the event is seen.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Each new view gets its own destroy observer; the owner is null while there is no
                // view.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, viewEvent ->
                        if (viewEvent == Lifecycle.Event.ON_DESTROY) binding = null
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Read before the view exists, or after it is destroyed, requireView() throws.
        return binding ?: viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
