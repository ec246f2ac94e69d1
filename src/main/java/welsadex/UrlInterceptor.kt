/*
 * Defines callbacks for reporting loaded URLs and for substituting a URL for a URI, with a
 * do-nothing default whose interceptUrl returns null.
 */
package welsadex

import android.net.Uri

interface UrlInterceptor {

    fun onUrlLoaded(urls: List<String>?, url: String)

    fun interceptUrl(uri: Uri): String?

    object NoOpUrlInterceptor : UrlInterceptor {
        override fun onUrlLoaded(urls: List<String>?, url: String) {}

        override fun interceptUrl(uri: Uri): String? {
            return null
        }
    }
}
