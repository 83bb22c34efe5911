package app.di3

import org.koin.core.scope.Scope
import database.DatabaseHelper
import im.b_2
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a DatabaseHelper from the value b_2.a returns for this scope.
 */
object DatabaseHelperDefinition : Function2<Scope, ParametersHolder, DatabaseHelper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DatabaseHelper {
        return DatabaseHelper(b_2.a(scope))
    }
}
