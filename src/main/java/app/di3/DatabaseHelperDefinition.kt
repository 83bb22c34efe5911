package app.di3

import org.koin.core.scope.Scope
import database.DatabaseHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a DatabaseHelper from the value androidApplication returns for this scope.
 */
object DatabaseHelperDefinition : Function2<Scope, ParametersHolder, DatabaseHelper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DatabaseHelper {
        return DatabaseHelper(scope.androidApplication())
    }
}
