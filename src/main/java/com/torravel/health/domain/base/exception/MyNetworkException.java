/*
 * Unchecked wrapper for network failures that reuses the cause's message and prints the cause's
 * stack trace when constructed.
 */
package com.torravel.health.domain.base.exception;

/**
 * 网络异常.
 */
public class MyNetworkException extends RuntimeException {

    public MyNetworkException(Throwable cause){
        super(cause.getMessage(), cause);
        cause.printStackTrace();
    }
}
