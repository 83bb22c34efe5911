/*
 * Produces the OkHttpClient returned by RetrofitFactory.create. It passes the access token and
 * user id read from UserPreferences, plus six more scope dependencies inferred from create's
 * parameter types.
 */
package app.di3

import app.api.RetrofitFactory
import app.storage.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

val SyncServiceSingleDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    RetrofitFactory.create(
        scope.get<UserPreferences>().accessToken,
        scope.get<UserPreferences>().userId,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
