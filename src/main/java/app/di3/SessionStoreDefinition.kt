/*
 * Builds a VitalRepository from the VitalRemoteDataSource in the Koin scope, which
 * PreferencesRepositoryDefinition in this package constructs from PatientApi.
 */
package app.di3

import org.koin.core.scope.Scope
import vitals.data.VitalRemoteDataSource
import vitals.data.VitalRepository
import org.koin.core.parameter.ParametersHolder

object SessionStoreDefinition : Function2<Scope, ParametersHolder, VitalRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VitalRepository {
        val vitalRemoteDataSource = scope.get<VitalRemoteDataSource>()
        return VitalRepository(vitalRemoteDataSource)
    }
}
