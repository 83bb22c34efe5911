package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Koin extension that forwards every argument unchanged to a helper and returns the ViewModel of
 * the given class.
 */
fun <T : ViewModel> org.koin.core.Koin.createViewModel(
		qualifier: zm.a_2?,
		extras: (() -> Bundle)?,
		owner: () -> lm.a_2,
		clazz: KClass<T>,
		parameters: (() -> org.koin.core.parameter.ParametersHolder)?
): T {
	return pm.a_2.b(g().d(), qualifier, extras, owner, clazz, parameters)
}
