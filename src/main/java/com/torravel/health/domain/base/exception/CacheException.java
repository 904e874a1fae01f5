/*
 * Unchecked exception for cache failures, carrying only a message.
 */
package com.torravel.health.domain.base.exception;

/**
 * 缓存异常.
 */
public class CacheException extends RuntimeException {
    public CacheException(String message) {
        super(message);
    }
}
