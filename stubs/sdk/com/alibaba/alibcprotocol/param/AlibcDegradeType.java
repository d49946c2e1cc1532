// Stand-in for the Alibaba Baichuan (Taobao trade) SDK: what happens when the Taobao app is missing.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    Download
}
