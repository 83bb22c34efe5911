/*
 * Creates a new VitalViewModel with no injected dependencies each time.
 */
package app.di3

import org.koin.core.scope.Scope
import vitals.VitalViewModel

private val VitalsViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> VitalViewModel = { params -> VitalViewModel() }
