/*
 * Checked exception for login failures; the message is passed to the superclass and also stored.
 */
package com.torbelor.psmaster.login;

/**
 * 登录过程中发生的可以 debug 的异常。
 */
public class LoginDebugException extends Exception {
    private final String message;

    public LoginDebugException(String message) {
        super(message);
        this.message = message;
    }
}
