package com.fenvevia.tzz.utils;

/**
 * Outcome callback of an action: success() or fail(), nothing else.
 */
public abstract class ResultUtil {
    public abstract void success();

    public abstract void fail();
}
