package app.di4

import bn.Scope

/**
 * Bundles what a definition needs to build one instance: the container, its scope and optional
 * parameters.
 */
class InstanceContext(
    val koin: qm.a_2,
    val scope: Scope,
    val parameters: org.koin.core.parameter.ParametersHolder? = null
)
