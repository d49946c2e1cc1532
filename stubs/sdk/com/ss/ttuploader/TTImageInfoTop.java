// Stand-in for the Volcengine ImageX uploader (ttuploader): what onNotify reports about one file.
package com.ss.ttuploader;

public class TTImageInfoTop {
    /** The key the file is stored under (the config's file name). */
    public String mStoreUri;
    /** Index of the file in the config's arrays, from 0. */
    public int mFileIndex;
    /** JSON with the stored size in bytes. */
    public String mMediaInfo;
}
