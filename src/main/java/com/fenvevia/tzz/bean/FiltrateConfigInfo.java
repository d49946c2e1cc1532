/*
 * Filter configuration answer with a platform list; Serializable, so each Platform element must be
 * too.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

public class FiltrateConfigInfo implements Serializable {
    public List<Platform> platform;

    public List<Platform> getPlatform() {
        return platform;
    }
}
