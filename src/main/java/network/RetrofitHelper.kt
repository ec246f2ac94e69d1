/*
 * Builds Retrofit service proxies that decode JSON with Gson and support coroutine call adapters.
 * Each createService call makes a fresh OkHttp client with 30-second timeouts and retry on
 * connection failure. It adds the caller's interceptors in order, then the shared body-logging
 * interceptor. It builds through one shared Retrofit builder whose base URL and client are
 * replaced on each call.
 */
package network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import toast.ErrorToast

/**
 * Retrofit 助手类
 */
class RetrofitHelper {
    companion object {
        private const val readTimeout: Long = 30
        private const val writeTimeout: Long = 30
        private const val connectTimeout: Long = 30

        /**
         * Logs at BODY level, and lines containing a closing brace or bracket, such as JSON
         * bodies, are passed to ErrorToast.showMessage instead of a log.
         */
        private val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                try {
                    if (message.contains("}") || message.contains("]")) {
                        ErrorToast.showMessage(message)
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    ErrorToast.showError(message)
                }
            }
        }).apply { level = HttpLoggingInterceptor.Level.BODY }

        val tag = "RetrofitHelper"

        /**
         * When this system property is set, every service goes to that base URL instead of the
         * one its caller names (the backend replacement on this machine).
         */
        const val BASE_URL_PROPERTY = "app.baseUrl"

        private var retrofitBuilder: Retrofit.Builder =
            Retrofit.Builder()
                .addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
                .addConverterFactory(GsonConverterFactory.create())

        fun <T> createService(
            service: Class<T>,
            baseUrl: String,
            vararg interceptor: Interceptor
        ): T {
            val httpClient =
                OkHttpClient.Builder().readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS).retryOnConnectionFailure(true)

            //添加不同的拦截器
            for (i in interceptor.indices) {
                httpClient.addInterceptor(interceptor[i])
            }
            // Added last, so it sees each request after the caller's interceptors have changed it.
            httpClient.addInterceptor(loggingInterceptor)
            // The system property, when set, overrides the caller's base URL. Because the builder
            // is shared, its baseUrl and client are overwritten on every call before build.
            return retrofitBuilder.baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl).client(httpClient.build()).build()
                .create(service)
        }
    }
}
