/*
 * Builds a new value on every get and keeps none, so drop does nothing and close passes null to
 * onClose.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition

/**
 * Factory instance
 */
class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) : ScopedInstance<T>(beanDefinition) {

    override fun drop() {}

    override fun get(context: InstanceContext): T = create(context)

    override fun close(scope: Scope?) {
        beanDefinition.callbacks.onClose?.invoke(null)
    }
}
