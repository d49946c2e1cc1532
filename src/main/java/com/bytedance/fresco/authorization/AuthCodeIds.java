/*
 * Maps exact, case-sensitive add-on names from auth codes to result-table ids, returning -1 for
 * any other name.
 */
package com.bytedance.fresco.authorization;

final class AuthCodeIds {
    public static int getAuthCodeId(String authCodeID) {
        switch (authCodeID) {
            case "HEIF":
                return 0;
            case "HEIF Encode":
                return 1;
            case "TTNet":
                return 2;
            case "SR":
                return 3;
        }
        return -1;
    }
}
