/*
 * Registers a scoped PatientActivityLifecycleCallbacks inside whichever scope block applies this
 * ScopeDSL extension, so that instance is tied to that scope.
 */
package app.di3

import app.patient.PatientActivityLifecycleCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

val ScopedModuleDefinition: ScopeDSL.() -> Unit = {
    val definition: Function2<Scope, ParametersHolder, PatientActivityLifecycleCallbacks> = {
            scope: Scope,
            it: ParametersHolder,
            ->
        PatientActivityLifecycleCallbacks(
            scope.get(),
            scope.get(),
        )
    }
    // Registers the definition as scoped within this scope's qualifier.
    scoped(definition = definition)
}
