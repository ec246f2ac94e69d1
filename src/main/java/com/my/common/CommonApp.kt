/*
 * Reports app-wide foreground and background changes to ActivityRegistry: onCreate subscribes the
 * application to the process lifecycle, whose ON_START and ON_STOP events then reach onStart and
 * onStop.
 */
package com.my.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.my.base.BaseApp
import com.my.common.base.ActivityRegistry

open class CommonApp : BaseApp(), LifecycleObserver {


    override fun onCreate() {
        super.onCreate()
        // Registered after super.onCreate so base setup runs first; ON_START fires when the first
        // activity starts, ON_STOP shortly after the last one stops.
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
        val TAG2 = javaClass.simpleName
    }


}
