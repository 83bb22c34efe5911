package app.di3

import org.koin.core.scope.Scope
import app.symptom.repository.SymptomRemoteDataSource
import app.symptom.repository.SymptomRepository2
import ym.a_2

/**
 * Builds a SymptomRepository2 on the SymptomRemoteDataSource from the scope.
 */
object RemoteDataSourceDefinition : Function2<Scope, a_2, SymptomRepository2> {
    override fun invoke(scope: Scope, parametersHolder: a_2): SymptomRepository2 {
        // Requires SymptomRemoteDataSource to be defined, or this get throws.
        val symptomRemoteDataSource = scope.get<SymptomRemoteDataSource>()
        return SymptomRepository2(symptomRemoteDataSource)
    }
}
