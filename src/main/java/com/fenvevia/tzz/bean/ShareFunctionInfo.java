/*
 * Serializable pair of an int icon and a function name string.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class ShareFunctionInfo implements Serializable {
    /**
     * An int rather than a string, so it cannot carry a path or URL; it reads 0 until set.
     */
    public int functionIcon;
    public String functionName;

    public int getFunctionIcon() {
        return functionIcon;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
