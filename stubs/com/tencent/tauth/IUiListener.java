// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect; a sign-in and share service that is not rebuilt): told how a QQ call ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
