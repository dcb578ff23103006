// Stand-in for the QQ SDK's com.tencent.tauth.UiError (the SDK isn't served): the error a QQ call
// reports.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
