/*
 * Wraps an annotation used as another annotation's argument, returning a new annotation value on
 * each call.
 */
package reflect.annotations

import names.Name
import structure.JavaAnnotation
import structure.JavaAnnotationAsArgument

class ReflectAnnotationArgument(name: Name?, private val value: Annotation) :
    ReflectValueArgument(name), JavaAnnotationAsArgument {
    override fun getAnnotation(): JavaAnnotation = ReflectAnnotationValue(value)
}
