/*
 * Container that owns the scope, definition and instance registries plus a logger, and routes
 * module loading and scope creation to them. Loading registers definitions before scopes, while
 * unloading touches only the definition registry.
 */
package di

import logging.EmptyLogger
import logging.Level
import logging.Logger
import modules.Module
import app.names.ValueSource
import registry.DefinitionRegistry
import registry.InstanceRegistry
import registry.ModuleDefinitionBuilder
import scope.Scope

class KoinScope {
    val scopeRegistry = ModuleDefinitionBuilder(this)
    val definitionRegistry = DefinitionRegistry(this)
    val instanceRegistry = InstanceRegistry(this)
    /**
     * Fixed to EmptyLogger with no setter here.
     */
    val logger: Logger = EmptyLogger()

    fun createScope(scopeId: String, qualifier: ValueSource, source: Any?): Scope {
        logger.log(Level.DEBUG) {
            "|- create scope - id:'${scopeId}' q:$qualifier"
        }
        return scopeRegistry.createScope(scopeId, qualifier, source)
    }

    /**
     * Returns the existing scope for the id if present; qualifier and source are used only when a
     * new scope must be created.
     */
    fun getOrCreateScope(scopeId: String, qualifier: ValueSource, source: Any? = null) =
        scopeRegistry.getScope(scopeId) ?: createScope(scopeId, qualifier, source)

    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean = true
    ) {
        definitionRegistry.loadDefinitions(modules, allowOverride)
        scopeRegistry.registerScopes(modules)
    }

    fun unloadModules(modules: List<Module>) {
        definitionRegistry.unloadDefinitions(modules)
    }
}
