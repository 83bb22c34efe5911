/*
 * Builds a MessagesViewModel from the MessageRepository cast to MessageApi; the cast throws if the
 * instance is not one.
 */
package app.di3

import app.message.data.MessageApi
import app.message.data.MessageRepository
import app.messages.ui.MessagesViewModel
import org.koin.core.scope.Scope

val MessagesViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> MessagesViewModel = { params ->
    MessagesViewModel(
        get<MessageRepository>() as MessageApi
    )
}
