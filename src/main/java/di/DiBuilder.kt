/*
 * Builder holding one KoinScope; withModules loads modules into it with overriding allowed and,
 * only when INFO logging is on, times the load and logs the definition registry's size.
 */
package di

import logging.Level
import modules.Module
import timing.measureMillis

class DiBuilder private constructor() {

    val koin: KoinScope = KoinScope()
    private var allowOverride: Boolean = true

    private fun applyModules(list: List<Module>) {
        koin.loadModules(list, allowOverride)
    }

    fun withModules(modules: List<Module>): DiBuilder {
        if (koin.logger.isAt(Level.INFO)) {
            val time = measureMillis {
                applyModules(modules)
            }
            val count = koin.definitionRegistry.size()
            koin.logger.info("loaded $count definitions - $time ms")
        } else applyModules(modules)
        return this
    }

    /**
     * The constructor is private, so build() is the public way to obtain an instance.
     */
    companion object Factory {
        fun build() = DiBuilder()
    }
}
