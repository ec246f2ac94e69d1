package settings

import com.my.common.repository.CommonRepository

/**
 * Holds a shared, replaceable set of strings.
 */
object SetHolder {
    /**
     * Starts empty; a LinkedHashSet keeps insertion order until the whole set is replaced.
     */
    var values: Set<String> = LinkedHashSet()

    /**
     * The store product keys of the subscriptions, edited in place.
     */
    val mSubList: MutableSet<String>
        get() = values as? MutableSet<String> ?: LinkedHashSet(values).also { values = it }

    /**
     * The backend's id of the current user, null before the first token.
     */
    fun userId(): String? = CommonRepository.userInfo?.id
}
