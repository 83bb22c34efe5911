/*
 * Exposes an AnnotationOwner's annotations as descriptors and maps each one through
 * AnnotationMapper only when it is requested. Lookup and iteration also include annotations that
 * AnnotationMapper derives from the owner.
 */
package resolve

import builtins.BuiltInNames
import descriptors.AnnotationDescriptor
import resolve.Annotations
import resolve.AnnotationMapper
import names.FqName
import structure.AnnotationOwner

class LazyAnnotations(private val context: StringResources, private val annotationOwner: AnnotationOwner, private val skipBuiltIns: Boolean = false) : Annotations {

    /**
     * The function is memoized per annotation, so repeated lookups and iterations reuse the mapped
     * descriptor.
     */
    private val annotationsMap = context.components().storage().createNullableMemoizedFunction { annotation -> AnnotationMapper.mapAnnotation(annotation, context, skipBuiltIns) }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val result = annotationOwner.findAnnotation(fqName)?.let { annotationsMap(it) }
        // Falls back to a derived annotation when the owner has none by that name or its mapping
        // yields null.
        return result ?: AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, context)
    }

    override fun isEmpty(): Boolean = annotationOwner.getAnnotations().isEmpty() && !annotationOwner.hasImplicitAnnotation()

    /**
     * The implicit annotation is appended last, and filterNotNull drops it when absent.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> =
            (annotationOwner.getAnnotations().asSequence().map(annotationsMap) +
                    AnnotationMapper.findMappedAnnotation(BuiltInNames.FqNames.implicitAnnotation, annotationOwner, context)).filterNotNull().iterator()
}
