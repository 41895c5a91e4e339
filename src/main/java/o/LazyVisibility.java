/*
 * Mirrors the visibility value of the owner's parent: a read fetches the parent's stored value,
 * caches it here and returns it, giving null when the owner has no parent.
 */
package o;

public final class LazyVisibility
{
    private final VisibilityOwner owner;
    private VisibilityValue value;
    private boolean fixed;
    
    private LazyVisibility(final VisibilityValue value, final boolean fixed, final VisibilityOwner owner) {
        this.value = null;
        this.fixed = false;
        this.owner = owner;
    }
    
    public LazyVisibility(final VisibilityOwner owner) {
        this(null, false, owner);
    }
    
    // Takes the value held by the owner's parent visibility, if there is one.
    public final VisibilityValue getValue() {
        if (this.fixed) {
            return this.value;
        }
        final LazyVisibility parent = this.owner.getParentVisibility();
        VisibilityValue getValue;
        if (parent != null) {
            // Reads the parent's field directly rather than calling its getValue, so the parent's
            // cache is used as it stands and is not refreshed from further up the chain.
            getValue = parent.value;
        }
        else {
            getValue = null;
        }
        if (!RuntimeChecks.areEqual(getValue, this.value)) {
            this.value = getValue;
        }
        return getValue;
    }
}
