/*
 * Base for API wrappers in which a subclass supplies createService and the lazily built service is
 * created from a lazily built Retrofit that uses the shared okHttpClient, so that client must be
 * assigned before service or retrofit is first read. The prepare extensions move a call onto
 * background and main threads, then check the server status code. Code 20000 passes, 40302
 * broadcasts a logout but still emits, and any other code ends the stream with an error.
 */
package com.torravel.health.base

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.base.http.ApiConnection
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable

abstract class QNApi<out S> {

    companion object {
        /**
         * Shared by every subclass; reading it before it is assigned throws
         * UninitializedPropertyAccessException when retrofit is first built.
         */
        lateinit var okHttpClient: OkHttpClient
    }

    /**
     * The first read calls createService once and keeps its result for this instance.
     */
    val service: S by lazy {
        createService()
    }

    /**
     * The base URL is read from Api.baseUrl only when this is first read. The Gson converter
     * parses bodies, and the RxJava adapter lets service methods return Observable.
     */
    open val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Api.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
    }

    abstract val createService: () -> S

    /**
     * Emits only the data of each result. The status check runs after observeOn, so the broadcast
     * and the throw happen on the main thread.
     */
    fun <T> Observable<ApiResult<T>>.prepare(): Observable<T> {
        return this.prepareThread()
                .doOnNext {
                    // Result 40302 is not stopped here, so after the broadcast the result is still
                    // mapped and emitted.
                    when (it.status.code) {
                        20000 -> {
                        }
                        // logged in elsewhere: tell the app to log out
                        40302 -> {
                            // The extras tell the receiver that the session was replaced by
                            // another login and give the server's message.
                            val intent = Intent("action_user_logout")
                            intent.putExtra("key_other_login", true);
                            intent.putExtra("key_other_login_message", it.status.message);
                            LocalBroadcastManager.getInstance(ApiConnection.getInstance().context)
                                    .sendBroadcast(intent);
                        }
                        else -> {
                            // A throw inside doOnNext becomes onError downstream. A null message
                            // becomes an empty string.
                            throw BizErrorException(it.status.code, it.status.message ?: "")
                        }
                    }
                }
                .map {
                    it.data
                }
    }

    /**
     * Runs the same status checks as prepare but emits the status, not the data, so it accepts
     * results of any data type.
     */
    fun Observable<out ApiResult<*>>.prepareForStatus(): Observable<ApiResult.Status> {
        return this.prepareThread()
                .doOnNext {
                    when (it.status.code) {
                        20000 -> {
                        }
                        // logged in elsewhere: tell the app to log out
                        40302 -> {
                            val intent = Intent("action_user_logout")
                            intent.putExtra("key_other_login", true);
                            intent.putExtra("key_other_login_message", it.status.message);
                            LocalBroadcastManager.getInstance(ApiConnection.getInstance().context)
                                    .sendBroadcast(intent);
                        }
                        else -> {
                            throw BizErrorException(it.status.code, it.status.message ?: "")
                        }
                    }
                }
                .map {
                    it.status
                }
    }
}
