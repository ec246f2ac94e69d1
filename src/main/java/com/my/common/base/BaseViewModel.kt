/*
 * Gives view models coroutine helpers and one way to turn network results into data or a
 * LoadState. async runs on a five-thread pool owned by each instance, launch runs on
 * viewModelScope and catches failures, and runDefault, runIo and runMain switch dispatchers inside
 * a running coroutine. onCleared closes the pool, so async is only usable before the view model is
 * cleared.
 */
package com.my.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ErrorStateMapper
import network.Result
import api.ApiResult
import state.LoadState
import state.LoadType
import java.util.concurrent.Executors

/**
 * 通用ViewModel，集成生命周期，与生命周期关联，简化协程使用
 */
open class BaseViewModel : ViewModel() {

    val className = this.javaClass.name

    /**
     * 协程调度器
     * 允许单个组件独立控制并发数
     * 默认5个线程
     */
    var dispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()

    /**
     * 异步启动
     */
    fun async(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.async(dispatcher) {
            // Runs on this instance's pool, not the main thread; the Deferred is a child of
            // viewModelScope, so clearing the view model cancels it.
            block()
        }


    /**
     * 切换线程，切换到默认线程池调用
     */
    suspend fun runDefault(block: suspend () -> Unit) =
        withContext(Dispatchers.Default) {
            block.invoke()
        }

    /**
     * 切换IO线程池
     */
    suspend fun runIo(block: suspend CoroutineScope.() -> Unit) =
        withContext(Dispatchers.IO) {
            // The IO context's scope is passed as receiver, so the block can start child
            // coroutines that also run on IO.
            block.invoke(this)
        }

    /**
     * 在viewModelScope中启动协程，并捕获异常
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch {
            // Exceptions from the block are caught here and not rethrown, so they do not escape
            // the coroutine.
            runCatching {
                block.invoke(this)
            }.onSuccess {
                className
            }.onFailure {
                className
                it.message
            }
        }

    /**
     * 切换到主线程
     */
    suspend fun runMain(block: suspend () -> Unit) =
        withContext(Dispatchers.Main) {
            block()
        }


    /**
     * 处理请求，进行泛型类型判断，统一处理返回结果，这个是最基础的状态处理器，内部只做一些常见状态判空
     * 简易的状态结果返回
     */
    suspend fun <T> handleResult(
        result: Result<ApiResult<T>>,
        successBlock: suspend (T) -> Unit,
        errorBlock: suspend (LoadState) -> Unit
    ) {
        // Success with isSuccess() true and non-null data calls successBlock, with null data gives
        // EMPTY, isSuccess() false gives ERROR with the API message, and Error goes through
        // ErrorStateMapper.
        when (result) {
            is Result.Success -> {
                result.data.run {
                    if (isSuccess()) {
                        val response = this.data
                        if (response == null) {
                            errorBlock(LoadState(LoadType.EMPTY, "data is null"))
                        } else {
                            successBlock(response)
                        }
                    } else {
                        errorBlock(
                            LoadState(
                                LoadType.ERROR,
                                result.data.message
                            )
                        )
                    }
                }
                return
            }
            is Result.Error -> {
                errorBlock(ErrorStateMapper.mapError(result.exception))
                return
            }
        }
    }

    /**
     * Created on first access; nothing in this class posts to it.
     */
    val stateLiveData by lazy { MutableLiveData<LoadState>() }

    override fun onCleared() {
        super.onCleared()
        // The pool's threads end with the view model.
        dispatcher.close()
    }


}
