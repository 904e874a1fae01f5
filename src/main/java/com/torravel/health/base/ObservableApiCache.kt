/*
 * Serves a value cache-first. Each subscription reads the JSON stored under key and emits the
 * parsed value when caching is on. The subscription stays open for values pushed through
 * updateCache, which getSubscriber calls with each network result and which also writes the cache.
 * A value equal to the cached JSON is not emitted again.
 */
package com.torravel.health.base

import com.google.gson.reflect.TypeToken
import com.torravel.health.domain.other.cache.ACache
import rx.Observable
import java.lang.reflect.Type

class ObservableApiCache<T>(val key: String, val type: Type, val useCache: Boolean) {
    /**
     * A PublishSubject does not replay values, so observable must be subscribed before updateCache
     * runs or the new value is lost.
     */
    private val mPublishSubject = rx.subjects.PublishSubject.create<T>()

    val cache by lazy {
        ACache.get(BaseApplication.getAppContext())
    }

    constructor(key: String, clazz: Class<T>, useCache: Boolean) : this(key, (clazz as Type), useCache)

    constructor(key: String, typeToken: TypeToken<T>, useCache: Boolean) : this(key, typeToken.type, useCache)

    val gson = com.google.gson.Gson()
    var oldJson = ""

    // Emits the cached value (if enabled and parsable) and then whatever is pushed through the subject
    val observable: Observable<T>
        get() = Observable.create(Observable.OnSubscribe<T> { subscriber ->
            oldJson = cache.getAsString(key) ?: ""
            val t = if (useCache && !oldJson.isBlank()) {
                try {
                    // Malformed cached JSON yields no cached emission instead of an error.
                    gson.fromJson<T>(oldJson, type)
                } catch (e: com.google.gson.JsonSyntaxException) {
                    null
                }
            } else {
                null
            }
            if (useCache && t != null) {
                subscriber.onNext(t)
            }
            subscriber.onCompleted()
        }).mergeWith(mPublishSubject).subscribeOn(rx.schedulers.Schedulers.io())

    fun updateCache(data: T) {
        val newJson = gson.toJson(data)
        // For example, if the cached and new JSON are identical, the subscriber sees only the
        // cached value and the cache is not rewritten.
        if (!useCache || oldJson != newJson) {
            mPublishSubject.onNext(data)
            cache.put(key, newJson)
        }
        // The subject completes after the first update, so later calls emit nothing further.
        mPublishSubject.onCompleted()
    }

    fun getSubscriber(): DefaultSubscriber<T> = object : DefaultSubscriber<T>() {
        override fun onNext(t: T) {
            updateCache(t)
        }

        override fun onError(e: Throwable) {
            mPublishSubject.onError(e)
        }
    }
}
