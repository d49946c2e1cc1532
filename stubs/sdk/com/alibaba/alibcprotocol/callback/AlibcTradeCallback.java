// Stand-in for the Alibaba Baichuan (Taobao trade) SDK: the result callback of opening a trade page.
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
