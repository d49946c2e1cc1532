/*
 * Uploads a list of picked images through the uploader library. init registers process-wide app
 * info with the application context. initUpLoadObject builds a config from the media paths and
 * temporary credentials, attaches the caller's listener and starts the upload. stop and close act
 * on the uploader most recently created.
 */
package com.fenvevia.tzz.utils;

import android.os.Build;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageUploaderConfig;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ss.ttuploader.TTImageUploaderTop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpLoadToVeImageXUtil {
    /**
     * Replaced by each initUpLoadObject call; stop and close reach only this latest instance.
     */
    public TTImageUploaderTop uploaderTop;

    public void init() {
        final Map<String, Object> configureMap = new HashMap<>();
        configureMap.put("appid", 1);
        configureMap.put("appname", "兔找找");
        configureMap.put("appchannel", Build.MANUFACTURER);
        configureMap.put("appversion", MyApplication.appVersion);
        configureMap.put("region", "cn-north-1");
        TTImageUploaderTop.setAppInfo(MyApplication.getInstance(), configureMap);
    }

    public void close() {
        if (uploaderTop != null) {
            uploaderTop.close();
        }
    }

    public void initUpLoadObject(List<LocalMedia> paths, ImageXUploadAuth header, TTImageUploaderListenerTop ttImageUploaderListener) {
        int pathLength = paths.size();
        try {
            // If construction throws, the method returns before attaching the listener, so the
            // caller gets no callbacks, and the field keeps its previous value.
            uploaderTop = new TTImageUploaderTop();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TTImageUploaderConfig uploaderConfig = new TTImageUploaderConfig();
        uploaderConfig.mFilePathNames = new String[pathLength];
        for (int i = 0; i < pathLength; i++) {
            // On Android 10 and later the media's getAndroidQToPath value is used; earlier
            // versions use its plain path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uploaderConfig.mFilePathNames[i] = paths.get(i).getAndroidQToPath();
            } else {
                uploaderConfig.mFilePathNames[i] = paths.get(i).getPath();
            }
        }
        uploaderConfig.mFileNames = new String[pathLength];
        for (int i = 0; i < pathLength; i++) {
            // Read per file, so names differ by time as well as by index. Dashes in the formatted
            // date are turned into slashes, which nests each file under a path built from that
            // date string.
            long time = System.currentTimeMillis();
            // the index keeps names distinct when several files share the same millisecond
            uploaderConfig.mFileNames[i] = Tools.getDateToString(time).replace("-", "/") + "/" + Tools.md5Encode(String.valueOf(time) + i) + ".jpg";
        }
        // Must equal the length of both arrays above; all three come from paths.size().
        uploaderConfig.mFileCount = pathLength;
        uploaderConfig.mSpace = "YOUR_IMAGEX_SERVICE_ID";
        // The access key, secret, session token and expiry all come from the auth object the
        // caller fetched, so an expired one makes the upload fail.
        uploaderConfig.mSecretAccessKey = header.getSecretAccessKey();
        uploaderConfig.mAccessKeyId = header.getAccessKeyID();
        uploaderConfig.mSessionToken = header.getSessionToken();
        uploaderConfig.mExpiredTime = header.getExpiredTime();
        uploaderConfig.mRegion = "cn-north-1";
        uploaderConfig.mFileType = "image";
        uploaderConfig.mImageHostName = "imagex.volcengineapi.com";
        uploaderConfig.mProcessAction = 1;
        uploaderConfig.mSocketNum = 1;
        // One socket, with up to three retries per file.
        uploaderConfig.mFileRetryCount = 3;
        uploaderTop.setUploadConfig(uploaderConfig);
        // The listener is attached before start so no early event is missed.
        uploaderTop.setListener(ttImageUploaderListener);
        uploaderTop.start();
    }

    /**
     * Does nothing when no uploader has been created.
     */
    public void stop() {
        if (uploaderTop != null) {
            uploaderTop.stop();
        }
    }
}
