/*
 * Merges resume, hidden and the user-visible hint into one visibility flag, and reports only
 * changes of that flag to the page. Load runs once, before the first show. A disabled page gets no
 * events, and its visibility is not tracked.
 */
package lifecycle

import android.content.res.Configuration
import android.os.Bundle
import page.PageCallback

/**
 * Turns a fragment's lifecycle into page events: create, init, one load on the first show, and
 * show / hide as the page becomes visible or not.
 */
class PageLifecycleProxy(private val page: PageCallback) {
    private var resumed = false
    private var hidden = false
    /**
     * Defaults to true, so pages outside a pager show on their first resume.
     */
    private var visibleToUser = true
    private var shown = false
    private var loaded = false

    fun onCreate(savedInstanceState: Bundle?) {
        if (page.isPageEnabled()) page.onPageCreate()
    }

    fun onActivityCreated(savedInstanceState: Bundle?) {
        if (page.isPageEnabled()) page.onPageInit()
    }

    fun onConfigurationChanged(newConfig: Configuration) {}

    fun onResume() {
        resumed = true
        update()
    }

    fun onPause() {
        resumed = false
        update()
    }

    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        update()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        visibleToUser = isVisibleToUser
        update()
    }

    fun onDestroy() {
        resumed = false
        update()
    }

    private fun update() {
        if (!page.isPageEnabled()) return
        val visible = resumed && !hidden && visibleToUser
        // After onResume the page loads and then shows. onHiddenChanged(true) hides it, and
        // onHiddenChanged(false) shows it again without a second load. onDestroy hides a page that
        // is still shown.
        if (visible == shown) return
        shown = visible
        if (visible) {
            if (!loaded) {
                loaded = true
                page.onPageLoad()
            }
            page.onPageShow()
        } else {
            page.onPageHide()
        }
    }
}
