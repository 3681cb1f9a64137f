package com.lib.request;

/**
 * A resource offered by the resource server: its name, preview image and content (for icon
 * decorators, an IconMarkBean).
 */
public class NodeBean {

    private String name;
    private String preview;
    private Object resources;

    public NodeBean(String name, String preview, Object resources) {
        this.name = name;
        this.preview = preview;
        this.resources = resources;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public Object getResources() {
        return resources;
    }
}
