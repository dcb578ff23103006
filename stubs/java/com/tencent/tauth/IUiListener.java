// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (the SDK isn't served): the outcome of a
// QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
