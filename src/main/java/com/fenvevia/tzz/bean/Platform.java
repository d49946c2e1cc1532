/*
 * Serializable entry holding icon, name and id strings, a list of PlatformModel items and a
 * selection flag. The list is exposed as getModels/setModels while the field is named modelList,
 * so accessor-based mappers see a models property and field-based mappers see modelList.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

public class Platform implements Serializable {
    public String icon;
    public String name;
    public String platformId;
    public List<PlatformModel> modelList;
    /**
     * Primitive, so it reads false until selected.
     */
    public boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIcon() {
        return icon;
    }

    public List<PlatformModel> getModels() {
        return modelList;
    }

    public String getName() {
        return name;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModels(List<PlatformModel> modelList) {
        this.modelList = modelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

}
