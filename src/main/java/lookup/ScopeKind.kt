package lookup

/**
 * Where a looked-up name was searched: in a package or in a class.
 */
enum class ScopeKind {
    PACKAGE,
    CLASSIFIER
}
