// Stand-in for the Volcengine ImageX uploader (ttuploader): one upload batch. The replacement uses the file paths,
// file names (the store keys), count, access key id, session token and retry count; the rest is kept as given.
package com.ss.ttuploader;

public class TTImageUploaderConfig {
    public String[] mFilePathNames;
    public String[] mFileNames;
    public int mFileCount;
    public String mSpace;
    public String mSecretAccessKey;
    public String mAccessKeyId;
    public String mSessionToken;
    public String mExpiredTime;
    public String mRegion;
    public String mFileType;
    public String mImageHostName;
    public int mProcessAction;
    public int mSocketNum;
    public int mFileRetryCount;
}
