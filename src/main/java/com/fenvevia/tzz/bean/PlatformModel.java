/*
 * A platform model name and id, Serializable; modelId has no accessor, so callers read the public
 * field.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class PlatformModel implements Serializable {
    public String modelId;
    public String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
