package app.di3

import org.koin.core.scope.Scope
import database.DatabaseHelper
import im.b_2
import ym.a_2

/**
 * Builds a DatabaseHelper from the value b_2.a returns for this scope.
 */
object DatabaseHelperDefinition : Function2<Scope, a_2, DatabaseHelper> {
    override fun invoke(scope: Scope, parametersHolder: a_2): DatabaseHelper {
        return DatabaseHelper(b_2.a(scope))
    }
}
