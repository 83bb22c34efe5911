package app.di3

import app.permission.PermissionViewModel
import org.koin.core.scope.Scope

/**
 * Needs no dependencies; this is the app.permission variant, not flow.permissions.
 */
private val PermissionViewModelDefinition: Scope.(ym.a_2) -> PermissionViewModel = { params -> PermissionViewModel() }
