package o;

final class ChangeTracker {
    private final ChangeTracker parent;
    final Object initialValue;
    private final ValueSource<Object> source;

    public ChangeTracker(ValueSource<? extends Object> valueSource, ChangeTracker changeTracker) {
        this.source = (ValueSource<Object>) valueSource;
        this.parent = changeTracker;
        // Captured once. hasChanged compares by reference, so an equal but distinct value still
        // counts as changed.
        this.initialValue = valueSource.getValue();
    }

    // True when this value or any parent's value differs from the one captured at construction
    public final boolean hasChanged() {
        // Walks up the parent chain recursively, so that chain must not loop.
        if (this.source.getValue() != this.initialValue ? true : this.parent != null && this.parent.hasChanged()) {
            return true;
        }
        return false;
    }
}
