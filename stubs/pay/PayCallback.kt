/*
 * Stand-in for the billing SDK's app-level callback (part of the com.cc.billing stand-in).
 */
package pay

interface PayCallback {
    fun onReceiveParams(maps: Map<String, String>?)
    fun onClose()
    fun onFail()
    fun onCancel()
    fun onConfigUpdate(products: String?, appUrl: String?, logoUrl: String?, isUpdate: Boolean)
    fun onSuccess()
}
