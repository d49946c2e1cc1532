// Stand-in for AppLog's obfuscated request worker marker type.
package com.bytedance.bdtracker;

public interface f_2 {
}
