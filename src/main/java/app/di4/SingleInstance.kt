/*
 * Keeps at most one value per definition. get creates it under a lock on first use and returns the
 * stored value after that. drop and close both pass the current value, which may be null, to the
 * onClose callback and then clear it, so the next get builds a new value.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.core.definition.BeanDefinition

/**
 * Single definition
 */
class SingleInstance<T>(beanDefinition: BeanDefinition<T>) : ScopedInstance<T>(beanDefinition) {

    private var instance: T? = null

    private fun requireInstance(): T {
        return checkNotNull(instance) { "Single instance created couldn't return value" }
    }

    override fun isCreated(context: InstanceContext?) = instance != null

    /**
     * Creation runs inside KoinPlatformTools.synchronized on this object, and isCreated is checked there, so only one value
     * is stored per created state.
     */
    override fun get(context: InstanceContext): T {
        KoinPlatformTools.synchronized(this) {
            if (!isCreated(context)) {
                instance = create(context)
            }
        }
        return requireInstance()
    }

    /**
     * A stored value is returned instead of a new one, so calling create directly never replaces
     * the cached instance.
     */
    override fun create(context: InstanceContext): T {
        return if (instance != null) {
            requireInstance()
        } else {
            super.create(context)
        }
    }

    override fun drop() {
        close(null)
    }

    override fun close(scope: Scope?) {
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }
}
