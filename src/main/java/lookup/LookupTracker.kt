/*
 * Defines how name lookups are recorded by file, position, scope and name. NoOpLookupTracker
 * discards every record and needs no positions.
 */
package lookup

interface LookupTracker {
    fun requiresPosition(): Boolean

    fun recordLookup(
            filePath: String,
            position: TextPosition,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
    )

    object NoOpLookupTracker : LookupTracker {
        override fun requiresPosition() = false

        override fun recordLookup(filePath: String, position: TextPosition, scopeFqName: String, scopeKind: ScopeKind, name: String) {}
    }
}
