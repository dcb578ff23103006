/*
 * Unchecked exception carrying a message that describes a server-side error.
 */
package com.torbelor.model.network;

/**
 * @brief BUGUA服务器错误
 */
public class JalvitiaServerError extends RuntimeException {
    public JalvitiaServerError(String detailMessage) {
        super(detailMessage);
    }
}
