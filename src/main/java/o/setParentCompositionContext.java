/*
 * Holds a string key together with a merge function used to reconcile two values stored under that
 * key. combine applies the merge, and apply writes a value under this key into the given
 * setTransitionGroup. The constructors without a merge argument use
 * setParentCompositionContext$2.INSTANCE, which returns its first argument unless that is null,
 * else the second.
 */
package o;

public final class setParentCompositionContext<T> {
    private final getBook<T, T, T> merge;
    private String label;
    private final String key;
    private boolean resolved;

    /**
     * Uses the default first-non-null merge, and resolved stays false.
     */
    public setParentCompositionContext(String str, byte b) {
        this(str, setParentCompositionContext$2.INSTANCE);
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isResolved() {
        return this.resolved;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * The merge function is cast to the invariant type so it can be called with T in all three
     * positions.
     */
    public setParentCompositionContext(String str, getBook<? super T, ? super T, ? extends T> getbook) {
        this.key = str;
        this.merge = (getBook<T, T, T>) getbook;
    }

    /**
     * Default merge with resolved set to true, unlike the (String, byte) constructor.
     */
    public setParentCompositionContext(String str) {
        this(str, (byte) 0);
        this.resolved = true;
    }

    /**
     * Whatever str2 is, label ends up null.
     */
    private setParentCompositionContext(String str, boolean z, getBook<? super T, ? super T, ? extends T> getbook, String str2) {
        this(str, getbook);
        this.resolved = z;
        this.label = null;
    }

    public setParentCompositionContext(String str, boolean z, getBook getbook) {
        this(str, z, getbook, (String) null);
    }

    /**
     * With the default merge, combine(null, "b") gives "b" and combine("a", "b") gives "a".
     */
    public final T combine(T t, T t2) {
        return this.merge.invoke(t, t2);
    }

    /**
     * The key is passed as itself, not as its string, so two keys with the same string are still
     * different keys to set.
     */
    public final void apply(setTransitionGroup settransitiongroup, T t) {
        settransitiongroup.set(this, t);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }
}
