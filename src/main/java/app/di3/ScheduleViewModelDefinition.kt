package app.di3

import medication.MedicationRepository
import org.koin.core.scope.Scope
import medication.ui.ScheduleViewModel

/**
 * Schedule reads medications through the shared medication repository only.
 */
val ScheduleViewModelDefinition: Scope.(ym.a_2) -> ScheduleViewModel = { params ->
    ScheduleViewModel(
        get<MedicationRepository>()
    )
}
