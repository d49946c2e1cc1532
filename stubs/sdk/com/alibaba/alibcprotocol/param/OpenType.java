// Stand-in for the Alibaba Baichuan (Taobao trade) SDK: how a trade page opens.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native
}
