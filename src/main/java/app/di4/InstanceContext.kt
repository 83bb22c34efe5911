/*
 * Carries the Koin container, scope and optional parameters into instance get and create calls.
 */
package app.di4

import org.koin.core.scope.Scope

class InstanceContext(
    val koin: org.koin.core.Koin,
    val scope: Scope,
    val parameters: org.koin.core.parameter.ParametersHolder? = null
)
