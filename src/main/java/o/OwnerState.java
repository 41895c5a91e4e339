/*
 * Immutable pairing of an owner with an enabled flag; the owner first passes through
 * NullChecks.checkNotNullArgument.
 */
package o;

public final class OwnerState {
    final Registry.Owner owner;
    final boolean enabled;

    public OwnerState(Registry.Owner owner, boolean enabled) {
        NullChecks.checkNotNullArgument(owner, "");
        this.owner = owner;
        this.enabled = enabled;
    }
}
