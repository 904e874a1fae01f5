// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): told how an async call ended.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
