/*
 * Builds a FacesheetViewModel from the facesheet data source, a Context and WeekDates.
 */
package app.di3

import android.content.Context
import app.profile.facesheet.FacesheetViewModel
import app.profile.facesheet2.FacesheetDataSourceImpl
import app.profile.facesheet2.StreamSource
import calendar.WeekDates
import org.koin.core.scope.Scope

val FacesheetViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> FacesheetViewModel = { params ->
    FacesheetViewModel(
        get<FacesheetDataSourceImpl>() as StreamSource,
        get<Context>(),
        get<WeekDates>()
    )
}
