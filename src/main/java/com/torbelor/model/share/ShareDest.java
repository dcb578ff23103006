/*
 * The targets an IShare request can route to. ShareImpl treats QQ and QZONE alike.
 */
package com.torbelor.model.share;

public enum  ShareDest {
    WECHAT,
    MOMENTS,
    QZONE,
    QQ,
    OTHERS,
}
