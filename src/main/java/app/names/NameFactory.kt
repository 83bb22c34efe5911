/*
 * Wraps a plain name in a Koin string qualifier, used to tell definitions apart.
 */
@file:JvmName("NameFactory")

package app.names

import org.koin.core.qualifier.StringQualifier as DefinitionQualifier

fun fromName ( name : String ) : DefinitionQualifier { return DefinitionQualifier ( name ) }

/**
 * Builds the same qualifier as fromName.
 */
fun ofName ( name : String ) : DefinitionQualifier { return DefinitionQualifier ( name ) }
