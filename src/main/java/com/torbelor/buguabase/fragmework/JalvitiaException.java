/*
 * Runtime exception that carries a string resource id, which showError turns into a user-facing
 * message.
 */
package com.torbelor.buguabase.fragmework;

import android.support.annotation.StringRes;

/**
 * App 逻辑异常
 */
public class JalvitiaException extends RuntimeException {

    @StringRes
    private final int messageRes;

    public JalvitiaException(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    @StringRes
    public int getMessageRes() {
        return messageRes;
    }
}
