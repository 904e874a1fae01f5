/*
 * Unchecked exception for a business error reported by the server, optionally holding its numeric
 * code.
 */
package com.torravel.health.domain.base.exception;

/**
 * 服务器返回的业务错误
 */
public class BizErrorException extends RuntimeException {
    int code;

    public BizErrorException(int code, String message){
        super(message);
        this.code = code;
    }


    /**
     * Leaves code at its default of 0.
     */
    public BizErrorException(String message) {
        super(message);
    }
}
