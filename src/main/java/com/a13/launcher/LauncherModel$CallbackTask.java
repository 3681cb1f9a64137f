package com.a13.launcher;

/**
 * Work that the model hands to its callbacks on the main thread.
 */
public interface LauncherModel$CallbackTask {
    void execute(LauncherModel$Callbacks callbacks);
}
