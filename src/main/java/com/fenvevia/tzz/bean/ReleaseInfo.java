/*
 * Serializable holder for one string value named checked, null until set.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class ReleaseInfo implements Serializable {

    public String checked;


    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
