/*
 * Pairs an in-memory busy/idle flag with read and write access to one cached string, stored under
 * a fixed key and lifetime. isLock reports whether lock has been called since the last unlock, and
 * the cache helpers delegate to ACache.
 */
package com.torravel.health.domain.base.http;

import com.torravel.health.domain.other.cache.ACache;

/**
 * 缓存数据加锁
 * 网络请求默认为空闲状态
 * 如果某个网络请求正在执行 就将该请求加锁
 */
public class CacheLocker {
    public final static int API_STATUS_IDLE = 0;
    public final static int API_STATUS_BUSY = 1;
    /**
     * Starts at 0, API_STATUS_IDLE, so a new locker is unlocked.
     */
    private int status;
    private ACache mCache;
    private String cacheKey;
    private int cacheTime;

    public CacheLocker(ACache cache, String cacheKey, int time) {
        this.cacheKey = cacheKey;
        this.mCache = cache;
        cacheTime = time;
    }

    public CacheLocker(ACache cache, String cacheKey) {
        this.cacheKey = cacheKey;
        this.mCache = cache;
        // 60 * 60 * 24 = 86400, one day when counted in seconds.
        cacheTime = 60 * 60 * 24;//一天
    }

    public boolean isLock() {
        return status != API_STATUS_IDLE;
    }

    public void lock() {
        status = API_STATUS_BUSY;
    }

    public void unlock() {
        status = API_STATUS_IDLE;
    }

    public String getCacheString() {
        return mCache.getAsString(cacheKey);
    }

    public void setCacheString(String value) {
        mCache.put(cacheKey, value, cacheTime);
    }

}
