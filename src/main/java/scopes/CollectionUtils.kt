package scopes

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2
import utils.ScopeSet

/**
 * Drops nulls and the h_2.c_2.b instance, compared by identity rather than equals.
 */
internal fun filterScopes(scopes: Iterable<h_2?>): ScopeSet<h_2> =
        scopes.filterNotNull().filterTo(ScopeSet()) { it !== h_2.c_2.b }

// Appends [collection] to [lhs], reusing [lhs] itself when it is already a LinkedHashSet.
internal fun <T> mergeCollections(lhs: Collection<T>?, collection: Collection<T>): Collection<T>? =
    when {
        // Returns lhs unchanged, even when null.
        collection.isEmpty() -> lhs
        lhs == null -> collection
        // Mutates lhs in place, so anyone holding lhs sees the added elements.
        lhs is LinkedHashSet -> lhs.also { it.addAll(collection) }
        else -> LinkedHashSet(lhs).also { it.addAll(collection) }
    }
