/*
 * Creates a new app.permission PermissionViewModel without dependencies each time it runs.
 */
package app.di3

import app.permission.PermissionViewModel
import org.koin.core.scope.Scope

private val PermissionViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> PermissionViewModel = { params -> PermissionViewModel() }
