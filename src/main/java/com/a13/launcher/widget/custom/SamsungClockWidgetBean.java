package com.a13.launcher.widget.custom;

/** A Samsung-style clock style: its name and where its files are downloaded from. */
public class SamsungClockWidgetBean {
    public String name;
    public String zip_url;
}
