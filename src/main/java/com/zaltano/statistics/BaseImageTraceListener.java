/*
 * Abstract base that implements ImageTraceListener without adding anything; subclasses must still
 * supply onImageLoaded.
 */
package com.zaltano.statistics;

public abstract class BaseImageTraceListener implements ImageTraceListener {

}
