package sink;

import java.util.logging.Logger;

/**
 * The logger of the cache's sinks.
 */
public final class Sinks {
    public static final Logger logger = Logger.getLogger(Sinks.class.getName());
}
