package com.torravel.health.domain.user.exception;

/**
 * @description 登录异常
 */
public class LoginException extends Exception{

}
