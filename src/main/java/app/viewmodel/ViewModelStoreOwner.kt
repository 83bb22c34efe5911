/*
 * Returns a ViewModel of type T for any ViewModelStoreOwner, picking one of two calls by whether
 * the owner also implements ComponentCallbacks.
 */
package app.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.storeOwnerViewModel(
    qualifier: zm.a_2?,
    clazz: KClass<T>,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
): T =
    if (this is ComponentCallbacks) {
        // Covers owners that are also ComponentCallbacks, as activities and fragments are.
        pm.a_2.b(
            hm.a_2.a(this),
            qualifier,
            null,
            { lm.a_2.c.a(this) },
            clazz,
            parameters
        )
    } else {
        // All other owners go through om.a_2.a, with sm.b_2.a.get() as its first argument.
        om.a_2.a(
            sm.b_2.a.get(),
            qualifier,
            null,
            { lm.a_2.c.a(this) },
            clazz,
            parameters
        )
    }
