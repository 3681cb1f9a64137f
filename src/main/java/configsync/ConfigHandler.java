package configsync;

import common.Status;

/**
 * Keeps the state of a config sync; null until it has one.
 */
public final class ConfigHandler {
    public volatile Status status;

    public void setStatus(Status status) {
        this.status = status;
    }
}
