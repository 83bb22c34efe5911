package app.common

import org.koin.dsl.module

/**
 * Definitions shared by the signed-in screens that no feature module holds; loaded with the
 * repository modules.
 */
val commonModule = module {
}
