/*
 * Builds the multi-profile bottom sheet view model, imported under the MultiProfileViewModel
 * alias, from ContentRepository.
 */
package app.di3

import app.content.ContentRepository
import app.doctor.MultiProfileBottomSheetViewModal as MultiProfileViewModel
import org.koin.core.scope.Scope

val MultiProfileViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> MultiProfileViewModel = { params ->
    MultiProfileViewModel(
        get<ContentRepository>()
    )
}
