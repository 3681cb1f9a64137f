/*
 * Three public billing state flags; active means enabled while either loading or pending.
 */
package app.billing;

public final class BillingFlags {
    public boolean enabled;
    public boolean loading;
    public boolean pending;

    public final boolean isActive() {
        return (pending || loading) && enabled;
    }
}
