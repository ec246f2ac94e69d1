/*
 * Keeps process-wide references to the running application and its context in the companion, set
 * as the app starts, and registers an ErrorToast callback in onCreate. The preference delegates
 * read CONTEXT, so they work only after onCreate has run.
 */
package com.my.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDex
import toast.ErrorToast
import kotlin.properties.Delegates

open class BaseApp : Application(), LifecycleObserver {

    companion object {
        val TAG: String = BaseApp::class.java.simpleName

        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var CONTEXT: Context by Delegates.notNull()
        var application: Application by Delegates.notNull()

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        application = this
    }


    fun initCallback() {
        ErrorToast.register(NoOpCallback())
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = applicationContext
        initCallback()
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
