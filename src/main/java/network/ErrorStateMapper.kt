/*
 * Turns a thrown exception into an ERROR LoadState with a user-readable message, either returned
 * directly or posted to a LiveData. Both methods use the same exception-to-message table. HTTP,
 * connection, unknown-host, JSON parsing, missing-class and two kinds of timeout each get fixed
 * English text, and any other exception passes its own message through. The type checks run in
 * order, and the first match wins.
 */
package network

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import state.LoadState
import state.LoadType
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException

/**
 * Stateless singleton, in which socket and connect timeouts share one message.
 */
object ErrorStateMapper {
    /**
     * 通过异常返回相应的错误信息
     *
     * @param e 抛出的异常
     * @return 页面状态
     */
    fun mapError(e: Throwable?): LoadState {
        // Every branch returns, so execution falls through to the empty-message state only when e
        // is null.
        e?.let {
            when (e) {
                is HttpException -> return LoadState(LoadType.ERROR, "The network is abnormal. Check the network Settings")
                is ConnectException -> return LoadState(LoadType.ERROR, "The connection is abnormal. Please check the network Settings")
                is UnknownHostException -> return LoadState(LoadType.ERROR, "An unresolvable network access address")
                is JsonParseException -> return LoadState(LoadType.ERROR, "Data parsing failure")
                is NoClassDefFoundError -> return LoadState(LoadType.ERROR, "The corresponding file cannot be found")
                is SocketTimeoutException -> return LoadState(LoadType.ERROR, "Connection timed out. Please check network Settings or try again")
                is ConnectTimeoutException -> return LoadState(LoadType.ERROR, "Connection timed out. Please check network Settings or try again")
                else -> return LoadState(LoadType.ERROR, it.message)
            }
        }
        // A null throwable still yields an ERROR state, with an empty message.
        return LoadState(LoadType.ERROR, "")
    }

    /**
     * 通过异常发布相应的错误信息
     *
     * @param e 抛出的异常
     */
    fun postError(e: Throwable?, loadState: MutableLiveData<LoadState>) {
        // Unlike mapError, a null throwable posts nothing, so observers keep their previous state.
        // postValue hands the value to the main thread, so this can be called from a background
        // thread.
        e?.let {
            when (e) {
                is HttpException -> loadState.postValue(LoadState(LoadType.ERROR, "The network is abnormal. Check the network Settings"))
                is ConnectException -> loadState.postValue(LoadState(LoadType.ERROR, "The connection is abnormal. Please check the network Settings"))
                is UnknownHostException -> loadState.postValue(LoadState(LoadType.ERROR, "An unresolvable network access address"))
                is JsonParseException -> loadState.postValue(LoadState(LoadType.ERROR, "Data parsing failure"))
                is NoClassDefFoundError -> loadState.postValue(LoadState(LoadType.ERROR, "The corresponding file cannot be found"))
                is SocketTimeoutException -> loadState.postValue(
                    LoadState(
                        LoadType.ERROR,
                        "Connection timed out. Please check network Settings or try again"
                    )
                )
                is ConnectTimeoutException -> loadState.postValue(
                    LoadState(
                        LoadType.ERROR,
                        "Connection timed out. Please check network Settings or try again"
                    )
                )
                else -> loadState.postValue(LoadState(LoadType.ERROR, it.message))
            }
        }
    }
}
