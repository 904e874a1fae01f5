/*
 * Uploads a local image as a multipart POST carrying a per-namespace token and emits the stored
 * key from the reply. Tokens sit in a shared table keyed by namespace. They are seeded from
 * preferences at construction and fetched again through tokenRequest when none is present or the
 * server answers 401. retryWhen then reruns the upload with the new token. uploadImage records the
 * file and listener and subscribes to createObservable, which first cancels any running upload. On
 * success uploadResult holds the key.
 */
package com.torravel.health.other.image

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.base.http.corepregress.helper.ProgressHelper
import com.torravel.health.domain.base.http.corepregress.listener.impl.UIProgressRequestListener
import com.torravel.health.domain.other.sp.SpHelper

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import rx.Observable
import rx.Subscriber
import rx.Subscription

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File
import java.io.IOException
import java.util.Hashtable
import java.util.concurrent.TimeUnit

class ImageUploader(val namespace: String) {
    internal var apiConnection: ApiConnection = ApiConnection.getInstance()
    var lastProgressRequestListener: UIProgressRequestListener? = null
    private var subscription: Subscription? = null
    @Volatile
    private var uploadGeneration: Int = 0
    /**
     * Set by uploadImage. If reTry runs first, the upload fails with
     * UninitializedPropertyAccessException when it reads the file.
     */
    lateinit var lastFile: File
    /**
     * When non-empty, this is sent as the key field that names the stored file.
     */
    var remoteFilename: String = ""
    //最后上传成功图片的名称
    var uploadResult: String = ""

    constructor() : this(NAME_SPACE_YOLANDA)

    val isUploading: Boolean
        get() = (subscription != null && !subscription!!.isUnsubscribed)

    /**
     * For example, with uploadResult "a.jpg" the result is the base image URL followed by "a.jpg".
     */
    val fullUrl: String
        get() = if (uploadResult.isEmpty()) "" else qiniuBaseImageUrl + uploadResult

    init {
        var token = SpHelper.getInstance().getString(SP_KEY_UPLOAD_TOKEN_NAMESPACE_PREFIX + namespace, "", true);
        // An empty stored token leaves the table untouched, so the first upload fetches one.
        if (token.isNotEmpty()) {
            qiniuTokens[namespace] = token
        }
    }

    //获取上传的token
    internal val tokenRequest: Observable<String> by lazy {
        // Built once per uploader. Each subscription does a blocking PUT, stores the token in
        // memory and preferences, and replaces the shared base image URL.
        Observable.create<String> { subscriber ->
            val params = AjaxParams()
            params.put("upload_type",namespace)
            val rtnJsonNode = apiConnection.put(URL_GET_TOKEN, params)
            val token = rtnJsonNode.get("upload_token").asString
            qiniuBaseImageUrl = rtnJsonNode.get("host_url").asString
            qiniuTokens[namespace] = token;
            //保存token
            SpHelper.getInstance().persistentEditor.putString(SP_KEY_UPLOAD_TOKEN_NAMESPACE_PREFIX + namespace, token).apply()
            //订阅器
            subscriber.onNext(token)
            // Completing lets the retried upload's own completion reach the uploader's subscriber.
            subscriber.onCompleted()
        }
    }

    fun uploadImage(file: File) {
        uploadImage(file, null)
    }

    fun uploadImage(file: File, listener: UIProgressRequestListener?): Subscription {
        return uploadImage(file, listener, null)
    }

    /**
     * The file and listener are kept in fields that the upload reads later, so a later call
     * replaces them for any retry.
     */
    fun uploadImage(file: File, lastProgressRequestListener: UIProgressRequestListener?, subscriber: Subscriber<String>?): Subscription {
        this.lastFile = file
        this.lastProgressRequestListener = lastProgressRequestListener
        subscription = createObservable().subscribe(if (subscriber != null) subscriber else DefaultSubscriber())
        return subscription!!
    }

    fun createSubscription(file: File): Subscription {
        return uploadImage(file, null, null)
    }

    /**
     * Reuses the previous file and listener; the resulting key goes to a DefaultSubscriber.
     */
    fun reTry() {
        subscription = createObservable().subscribe(DefaultSubscriber<String>())
    }

    fun reset() {
        uploadResult = ""
        lastProgressRequestListener = null
        subscription?.let {
            // The field is cleared before unsubscribing, so isUploading turns false at once;
            // lastFile and remoteFilename are kept.
            subscription = null
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    fun createObservable(): Observable<String> {
        // Cancels the previous upload first, so subscription holds at most one upload per
        // uploader.
        subscription?.let {
            subscription = null
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }

        uploadResult = ""
        // Captured by the lambda. The first call sets 1 and a later call sets 2, so the first
        // upload, finishing afterwards, sees 1 ≠ 2 and leaves subscription alone.
        val generation = ++uploadGeneration

        // retryWhen below resubscribes this whole block after tokenRequest emits, so the rerun
        // reads the newly stored token. Any other error passes through and ends the stream.
        return Observable.create<String> { subscriber ->

            val token = qiniuTokens[namespace]
            if (token != null && token.isNotEmpty()) {
                //用oktthp上传文件
                val params = AjaxParams()
                params.put("token", token)
                params.put("file", lastFile)
                if (remoteFilename.isNotEmpty()) {
                    params.put("key", remoteFilename);
                }
                // When a progress listener is set, the body is wrapped so that upload progress
                // reaches it.
                val request = Request.Builder()
                        .url(QINIU_UPLOAD_URL)
                        .post(
                                if (lastProgressRequestListener != null)
                                    ProgressHelper.addProgressRequestListener(params.buildRequestBody(), lastProgressRequestListener!!)
                                else
                                    params.buildRequestBody()
                        )
                        .build()

                try {
                    //创建一个OkHttpClient并设置超时时间
                    val client = OkHttpClient.Builder()
                            .writeTimeout(300, TimeUnit.SECONDS)
                            .build()

                    val response = client.newCall(request).execute()//创建一个Call

                    // A 401 means the token was rejected. The response is closed to free the
                    // connection, and the exception goes to retryWhen for a fresh token.
                    if (response.code() == 401) {
                        response.close()
                        throw TokenInvalidateException()
                    }

                    // A malformed body throws a parse error instead of IOException; it reaches the
                    // stream as an error and is not retried.
                    val jsonNode: JsonObject = JsonParser.parseString(response.body()?.string()).asJsonObject

                    subscriber.onNext(jsonNode.get("key").asString)
                    subscriber.onCompleted()

                } catch (e: IOException) {
                    // Network failures go straight to onError, and retryWhen passes them on.
                    subscriber.onError(e)
                }
                // Runs after success or an IOException, but not after a thrown exception.
                if (generation == uploadGeneration) subscription = null
            } else {
                //没有token的话
                throw TokenInvalidateException()
            }

        }.retryWhen { errors ->
            errors.flatMap { throwable ->
                if (throwable is TokenInvalidateException) tokenRequest else Observable.error(throwable)
            }
        }
                .prepareThread()
        //设置属性
                .doOnNext { s -> uploadResult = s }

    }

    /**
     * retryWhen recognises this type and fetches a new token instead of failing.
     */
    class TokenInvalidateException : RuntimeException() {
        //qiniutoken异常
    }

    companion object {
        /**
         * Shared by all uploaders; every token fetch overwrites it with the server's host_url.
         */
        var qiniuBaseImageUrl: String = "http://images.example/"
        // The image host follows the server host that URL_HOST names (the replacement server serves /upload/).
        val QINIU_UPLOAD_URL = "http://" + Api.server_host + "/upload/"
        val URL_GET_TOKEN = Api.baseUrl + "commons/get_upload_token.json"
        const val SP_KEY_UPLOAD_TOKEN_NAMESPACE_PREFIX = "sp_key_upload_token_namespace_prefix_"

        /**
         * Shared by every instance and keyed by namespace; each Hashtable method is synchronized.
         */
        private val qiniuTokens = Hashtable<String, String>()
        //七牛空间

        const val NAME_SPACE_YOLANDA: String = "yolanda"
        /**
         * Namespace values are sent as upload_type when fetching a token and key both the token
         * table and the preference entry.
         */
        const val NAME_SPACE_FOOD_AND_SPORT: String = "food-sport"
        const val NAME_SPACE_USER_AVATAR: String = "user-avatar"
    }

}
