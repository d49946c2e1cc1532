// Stand-in for the Alibaba Baichuan (Taobao trade) SDK: opens nothing; each URL is recorded in OPENED_URLS
// (readable by tests) and reported to the callback on the main looper: onSuccess(0, url), or onFailure for an
// empty URL.
package com.baichuan.nb_trade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlibcTrade {
    /** Every URL opened so far, oldest first. */
    public static final List<String> OPENED_URLS = Collections.synchronizedList(new ArrayList<String>());

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AlibcTrade() {
    }

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, Object taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                MAIN.post(() -> callback.onFailure(-1, "商品链接为空"));
            }
            return;
        }
        OPENED_URLS.add(url);
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(0, url));
        }
    }
}
