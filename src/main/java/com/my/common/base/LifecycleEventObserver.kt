package com.my.common.base

import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期观察者，用于监听生命周期变化
 */
interface LifecycleEventObserver : LifecycleObserver {
    /**
     * 生命周期事件回调
     * @param source 生命周期所有者
     * @param event 生命周期事件
     */
    fun onStateChanged(@NonNull source: LifecycleOwner?, @NonNull event: Lifecycle.Event?)
}
