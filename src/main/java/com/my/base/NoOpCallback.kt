/*
 * Error callback that ignores every error and reports it as unhandled.
 */
package com.my.base

import toast.ErrorCallback

class NoOpCallback : ErrorCallback() {
    override fun onError(exceptionCode: Int, message: String?): Boolean {
        return false
    }

}
