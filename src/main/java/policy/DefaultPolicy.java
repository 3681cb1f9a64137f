package policy;

/**
 * The policy a time slot gets when none is chosen.
 */
public final class DefaultPolicy {
}
