/*
 * Adds one throwable as suppressed to another through a Throwable method found by reflection, and
 * returns a random generator under aliased names; the file-level suppression permits referencing
 * that internal random class.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.util.exceptions

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom as ReflectiveSuppression
import kotlin.random.Random as SuppressionStrategy

open class SafeThrowableHandler {
    
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When no matching method was found, the reference is null and the call does nothing.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
    
    /**
     * The object initialises on first access, so the reflective lookup runs once.
     */
    private object SuppressedMethodHolder {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find { 
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }
        
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find { 
            it.name == "getSuppressed" 
        }
    }

    open fun createStrategy(): SuppressionStrategy {
        return ReflectiveSuppression()
    }
}
