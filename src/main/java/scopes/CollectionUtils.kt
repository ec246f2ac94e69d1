package scopes

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import utils.ScopeSet

/**
 * Drops nulls and the MemberScope.Empty instance, compared by identity rather than equals.
 */
internal fun filterScopes(scopes: Iterable<MemberScope?>): ScopeSet<MemberScope> =
        scopes.filterNotNull().filterTo(ScopeSet()) { it !== MemberScope.Empty.INSTANCE }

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
