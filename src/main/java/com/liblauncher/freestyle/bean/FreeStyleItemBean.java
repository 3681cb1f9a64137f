package com.liblauncher.freestyle.bean;

import java.io.Serializable;

/**
 * A free-style widget style, passed between its screens.
 */
public class FreeStyleItemBean implements Serializable {
}
