/*
 * Builds a SymptomRepository2 from the SymptomRemoteDataSource in the Koin scope;
 * LocalDataSourceDefinition in this package makes that data source from PatientApi, completing the
 * symptom chain.
 */
package app.di3

import org.koin.core.scope.Scope
import app.symptom.repository.SymptomRemoteDataSource
import app.symptom.repository.SymptomRepository2
import org.koin.core.parameter.ParametersHolder

object RemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SymptomRepository2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SymptomRepository2 {
        val symptomRemoteDataSource = scope.get<SymptomRemoteDataSource>()
        return SymptomRepository2(symptomRemoteDataSource)
    }
}
