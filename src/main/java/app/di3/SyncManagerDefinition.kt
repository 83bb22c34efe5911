/*
 * Builds a WaterRemoteDataSource from a PatientApi and a WeekDates, each resolved from the Koin
 * scope.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import calendar.WeekDates
import water.WaterRemoteDataSource
import org.koin.core.parameter.ParametersHolder

object SyncManagerDefinition : Function2<Scope, ParametersHolder, WaterRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WaterRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        // WeekDates must also be registered, or this lookup throws before the data source is made.
        val weekDates = scope.get<WeekDates>()
        val repo = WaterRemoteDataSource(patientApi, weekDates)
        return repo
    }
}
