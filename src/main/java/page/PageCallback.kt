package page

/**
 * Hooks of a page (fragment): its lifecycle as the user sees it, and the states it shows.
 */
interface PageCallback {
    fun onPageCreate()
    fun onPageInit()
    fun onPageLoad()
    fun onPageShow()
    fun onPageHide()
    fun isPageEnabled(): Boolean

    fun showLoading(msg: String?) {}
    fun showSuccess(msg: String?) {}
    fun showEmpty() {}
    fun showError(msg: String?) {}
    fun showToast(msg: String?) {}
    fun onRefreshFinish() {}
    fun onLoadMoreFinish() {}
}
