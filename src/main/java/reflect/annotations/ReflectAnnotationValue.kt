/*
 * Presents a runtime annotation instance as a Java annotation: its arguments come from the
 * annotation type's declared methods, and equality and hashing follow the wrapped instance.
 */
package reflect.annotations

import names.ClassId
import names.Name
import structure.JavaAnnotation
import structure.JavaAnnotation.JavaAnnotationDefaults
import structure.JavaAnnotationArgument

class ReflectAnnotationValue(val annotation: Annotation) :
    ReflectJavaElement(), JavaAnnotation {
    override fun isTypeUse(): Boolean {
        return JavaAnnotationDefaults.isTypeUse(this)
    }

    override fun isExternal(): Boolean {
        return JavaAnnotationDefaults.isExternal(this)
    }

    /**
     * Calling each element method on the instance gives the value in use, defaults included; each
     * method's name becomes its argument's name.
     */
    override fun getArguments(): Collection<JavaAnnotationArgument> {
        return annotation.annotationClass.java.declaredMethods.map { m ->
            ReflectValueArgument.Factory.create(m.invoke(annotation), Name.identifier(m.name))
        }
    }

    override fun resolve(): ReflectJavaClass {
        return ReflectJavaClass(annotation.annotationClass.java)
    }

    override fun getClassId(): ClassId {
        return annotation.annotationClass.java.classId
    }

    override fun toString() = "${ReflectAnnotationValue::class.java.name}: $annotation"

    override fun hashCode() = annotation.hashCode()

    override fun equals(other: Any?): Boolean =
        other is ReflectAnnotationValue && this.annotation == other.annotation
}
