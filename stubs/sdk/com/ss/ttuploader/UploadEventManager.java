// Stand-in for the Volcengine ImageX uploader (ttuploader): keeps one JSON event per uploaded or failed file
// until the app pops them.
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray imageEvents = new JSONArray();

    private UploadEventManager() {
    }

    synchronized void addImageEvent(JSONObject event) {
        imageEvents.put(event);
    }

    public synchronized JSONArray popAllImageEvents() {
        JSONArray events = imageEvents;
        imageEvents = new JSONArray();
        return events;
    }
}
