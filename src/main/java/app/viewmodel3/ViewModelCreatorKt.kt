/*
 * Creates a ViewModel for a resolution scope. createViewModel calls the owner and state lambdas
 * right away and packs the owner's factory and registry, with the class, qualifier and parameters,
 * into a request. resolveViewModel then builds a store from the scope and request and takes the
 * instance from that store.
 */
package app.viewmodel3

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.names.ValueSource
import app.parameters.ParameterSet
import app.scope.ResolutionScope
import app.viewmodel.ViewModelHost
import app.viewmodel.ViewModelRequest
import app.viewmodel.ViewModelResolver
import kotlin.reflect.KClass

fun <T : ViewModel> ResolutionScope.resolveViewModel(viewModelParameters: ViewModelRequest<T>): T {
    return ViewModelResolver.createStore(this, viewModelParameters).let { viewModelStore ->
        ViewModelResolver.resolveInstance(viewModelStore, viewModelParameters)
    }
}

fun <T : ViewModel> ResolutionScope.createViewModel(
    qualifier: ValueSource?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelHost,
    clazz: KClass<T>,
    parameters: (() -> ParameterSet)?
): T {
    val storeOwner = owner.invoke()
    // A null state lambda gives a null bundle. The parameters stay an unevaluated lambda.
    var bundle = state?.invoke()
    val viewModelFactory = storeOwner.factory()

    val create: ViewModelRequest<T> = ViewModelRequest(
        clazz,
        qualifier,
        parameters,
        bundle,
        viewModelFactory,
        storeOwner.registry()
    )
    return resolveViewModel(create)
}
