/*
 * Logging sink that takes a level and a message, optionally with a throwable.
 */
package app.util;

import java.util.logging.Level;

public interface LogHandler {
    void logError(Level level, String str, Throwable th);

    void logMessage(Level level, String str);

}
