/*
 * Gives a reflected element annotation lookups by reading its declared annotations; when there is
 * no element, a lookup returns null and the list is empty.
 */
package reflect.annotations

import java.lang.reflect.AnnotatedElement
import names.FqName
import structure.JavaAnnotationOwner

interface AnnotatedElementOwner : JavaAnnotationOwner {
    val element: AnnotatedElement?

    override fun findAnnotation(fqName: FqName): ReflectAnnotationValue? =
        element?.declaredAnnotations?.findAnnotation(fqName)

    override fun getAnnotations(): List<ReflectAnnotationValue> =
        element?.declaredAnnotations?.toAnnotationValues() ?: listOf()

    override fun getIsDeprecatedInJavaDoc() = false
}
