// Stand-in for the AppLog SDK's IPicker (the visual event picker); a marker here.
package com.bytedance.applog;

public interface IPicker {
}
