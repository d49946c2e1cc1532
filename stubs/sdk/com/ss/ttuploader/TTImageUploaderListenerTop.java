// Stand-in for the Volcengine ImageX uploader (ttuploader): upload notifications. what: 3 = one file stored,
// 1 = progress (value = percent of the files done), 4 = one file failed (value = HTTP status, or -1), 0 = all done
// (value = number of files stored).
package com.ss.ttuploader;

public interface TTImageUploaderListenerTop {
    void onNotify(int what, long value, TTImageInfoTop info);
}
