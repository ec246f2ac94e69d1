package utils

/**
 * The scopes kept by filterScopes: each once, in the order first given.
 */
class ScopeSet<T> : LinkedHashSet<T>()
