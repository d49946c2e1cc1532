/*
 * Keeps one configuration string inside a ViewModel; it starts empty rather than null and changes
 * through setConfig or the public field.
 */
package com.fenvevia.tzz.ui.model;

import androidx.lifecycle.ViewModel;

public class AppConfigModel extends ViewModel {
    public String config;

    public AppConfigModel() {
        config = "";
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
