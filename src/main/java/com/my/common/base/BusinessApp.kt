/*
 * Bridges process visibility to ActivityRegistry. After base initialization the application
 * observes ProcessLifecycleOwner, so ActivityRegistry hears onAppForeground when the first
 * activity starts and onAppBackground once every activity has stopped.
 */
package com.my.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.my.base.BaseApp

open class BusinessApp : BaseApp(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // Observing the process lifecycle, not a single activity, means moving between activities
        // does not count as going to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * 跟lifecycle Model进行绑定，进入前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        ActivityRegistry.getInstance().onAppForeground()
    }

    /**
     * 进入后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        ActivityRegistry.getInstance().onAppBackground()
    }

    companion object {
        val TAG3 = javaClass.simpleName
    }


}
