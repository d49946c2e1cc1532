/*
 * Serializable bundle of an int drawable id, a name and a DataInfo payload.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public int drawableId;
    public String name;
    /**
     * Java serialization of a ShareInfo succeeds only if this field is null or the referenced
     * DataInfo object is itself serializable.
     */
    public DataInfo dataInfo;

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public void setDataInfo(DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
