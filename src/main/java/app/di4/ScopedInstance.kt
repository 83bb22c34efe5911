package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.definition.BeanDefinition

/**
 * Holds one definition and builds its instances; FactoryInstance and SingleInstance decide how
 * often create runs and what drop and close release.
 */
abstract class ScopedInstance<T>(val beanDefinition: BeanDefinition<T>) {

    /**
     * Subclasses decide whether this calls create every time or reuses a kept instance.
     */
    abstract fun get(context: InstanceContext): T

    /**
     * By default this reports that nothing is kept; a subclass that keeps its instance overrides
     * it.
     */
    open fun isCreated(context: InstanceContext?): Boolean = false

    /**
     * Missing parameters are replaced by an empty holder, so the definition never receives null.
     */
    open fun create(context: InstanceContext): T =
        beanDefinition.definition(context.scope, context.parameters ?: emptyParametersHolder())

    abstract fun drop()

    abstract fun close(scope: Scope?)
}
