package settings

/**
 * Holds a shared, replaceable set of strings.
 */
object SetHolder {
    /**
     * Starts empty; a LinkedHashSet keeps insertion order until the whole set is replaced.
     */
    var values: Set<String> = LinkedHashSet()
}
