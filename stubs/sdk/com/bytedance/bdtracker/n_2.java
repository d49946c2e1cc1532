// Stand-in for AppLog's obfuscated request listener: a(data) on success, a(code, desc) on failure.
package com.bytedance.bdtracker;

public interface n_2<T> {
    void a(T data);

    void a(int code, String desc);
}
