/*
 * Builds an ArticleViewModel from the activity log and content repositories; each get call fails
 * at creation if that type has no definition.
 */
package app.di3

import app.activitylog.data.ActivityLogRepository
import app.content.ContentRepository
import app.learn.ArticleViewModel
import org.koin.core.scope.Scope

val ArticleViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> ArticleViewModel = { params ->
    ArticleViewModel(
        get<ActivityLogRepository>(),
        get<ContentRepository>()
    )
}
