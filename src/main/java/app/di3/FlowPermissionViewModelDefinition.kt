/*
 * Creates a new flow.permissions PermissionViewModel, needing no dependencies, each time it runs.
 */
package app.di3

import flow.permissions.PermissionViewModel
import org.koin.core.scope.Scope

private val FlowPermissionViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> PermissionViewModel = { params -> PermissionViewModel() }
