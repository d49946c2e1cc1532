/*
 * Mutable text label paired with a primitive flag that is exposed through boxed Boolean accessors.
 */
package com.fenvevia.tzz.bean;

public class LabeledFlag {
    public String label;
    public boolean enabled;

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
