/*
 * Base for named annotation arguments read by reflection; the factory picks the concrete argument
 * class from the value's runtime type.
 */
package reflect.annotations

import names.Name
import structure.JavaAnnotationArgument

abstract class ReflectValueArgument(override val name: Name?) : JavaAnnotationArgument {
    companion object Factory {
        // Wraps the value in the argument type matching its runtime class
        fun create(value: Any, name: Name?): ReflectValueArgument =
            when {
                // The first matching branch wins; an IntArray is not an Array<*>, so primitive
                // arrays fall through to the literal case.
                value.javaClass.isEnumType -> ReflectEnumValue(name, value as Enum<*>)
                value is Annotation -> ReflectAnnotationArgument(name, value)
                value is Array<*> -> ReflectArrayValue(name, value)
                value is Class<*> -> ReflectClassValue(name, value)
                else -> ReflectLiteralValue(name, value)
            }
    }
}
