// Stand-in for the WeChat open SDK (com.tencent.mm.sdk; a sign-in, share and pay service that is not rebuilt): the command types of requests and responses.
package com.tencent.mm.sdk.modelbase;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
