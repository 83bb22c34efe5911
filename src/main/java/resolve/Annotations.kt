/*
 * Extension that wraps an AnnotationOwner in lazily mapped LazyAnnotations.
 */
package resolve

import resolve.Annotations
import structure.AnnotationOwner

fun StringResources.createAnnotations(annotationsOwner: AnnotationOwner): Annotations = LazyAnnotations(this, annotationsOwner)
