package app.di3

import org.koin.core.scope.Scope
import app.activitylog.data.ActivityLogRemoteDataSource
import app.api.PatientApi
import ym.a_2

/**
 * Builds an ActivityLogRemoteDataSource from the PatientApi in the scope.
 */
object NetworkClientDefinition : Function2<Scope, a_2, ActivityLogRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ActivityLogRemoteDataSource {
        // Fails at resolution if no PatientApi is defined.
        val patientApi = scope.get<PatientApi>()
        return ActivityLogRemoteDataSource(patientApi)
    }
}
