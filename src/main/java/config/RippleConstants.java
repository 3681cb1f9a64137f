package config;

/** Shared ripple settings. */
public final class RippleConstants {
    /** The drawable level given to ripple backgrounds. */
    public static int level;
}
