package com.liblauncher.freestyle.bean;

import java.io.Serializable;

/**
 * A free-style widget style, by name, passed between its screens.
 */
public class FreeStyleItemBean implements Serializable {
    public final String name;

    public FreeStyleItemBean(String name) {
        this.name = name;
    }
}
