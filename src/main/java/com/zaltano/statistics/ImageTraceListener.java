/*
 * Callback contract for an image load's outcome, its uri and a JSON record.
 */
package com.zaltano.statistics;

import org.json.JSONObject;

public interface ImageTraceListener {

    void onImageLoaded(boolean success, String uri, JSONObject jsonObject);

}
