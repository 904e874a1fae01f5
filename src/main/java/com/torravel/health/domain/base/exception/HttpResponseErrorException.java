/*
 * Unchecked exception whose message embeds an unsuccessful HTTP response code.
 */
package com.torravel.health.domain.base.exception;

/**
 * 服务器返回的非200响应码
 */
public class HttpResponseErrorException extends RuntimeException{

    public HttpResponseErrorException(int responseCode){
        super("服务器返回错误码:" + responseCode);
    }
}
