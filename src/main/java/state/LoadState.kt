package state

/**
 * A page state posted by the view models: what happened, and the text to show with it.
 */
data class LoadState(val loadType: LoadType, val message: String? = null)
