/*
 * Returns a ViewModel of type T for a Fragment, passing on the qualifier, class and optional Koin
 * parameters supplier.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * requireActivity() runs only when the lambda is invoked, and it throws if the fragment is not
 * attached.
 */
fun <T : ViewModel> Fragment.fragmentViewModel(
        qualifier: zm.a_2?,
        clazz: KClass<T>,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)?): T =
        pm.a_2.b(
                hm.a_2.a(this),
                qualifier,
                null,
                { lm.a_2.c.a(requireActivity()) },
                clazz,
                parameters
        )
