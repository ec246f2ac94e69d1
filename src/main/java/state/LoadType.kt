package state

/**
 * The kinds of page state the screens react to.
 */
enum class LoadType {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
    TOAST,
    REFRESH,
    REFRESH_FINISH,
    LOAD_MORE,
    LOAD_MORE_FINISH,
    NO_NET_ISSUE,
    NO_RESULT_ISSUE
}
