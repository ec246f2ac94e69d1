package com.garnoza.dayslefttool

import backend.BackendServer
import network.RetrofitHelper

/**
 * One backend replacement for the test run, on a free port of this machine; the app's base URL
 * setting points at it before the repositories are first used.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, it.baseUrl) }
    }
}
