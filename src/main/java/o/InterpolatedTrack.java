/*
 * Precomputes a track that moves a value of type T, using a spec that works on vectors of type V,
 * with the builder's two functions converting between T and V. The constructor converts the
 * initial value once, then asks the spec for the end vector, the duration and the end velocity,
 * and stores each of them. asBinder(long) and getDefaultImpl(long) later evaluate the spec at a
 * given time from the same stored start vector and velocity. When onTransact(long) is true they
 * return the stored target value or end velocity instead.
 */
package o;

public final class InterpolatedTrack<T, V extends AnimationVector> implements setDisplayShowHomeEnabled<T, V> {
    private boolean ready;
    private final onPostResume<V> value;
    private final AlertDialogBuilder<T, V> builder;
    private final T initialValue;
    private final V result;
    private final V initialVelocity;
    private final T targetValue;
    private final long duration;
    private final V endVelocity;

    private InterpolatedTrack(onPostResume<V> spec, AlertDialogBuilder<T, V> builder, T initialValue, V initialVelocity) {
        this.value = spec;
        this.builder = builder;
        this.initialValue = initialValue;
        // The builder field must already be set, because asBinder() returns it; if the assignments
        // were reordered, this line would throw NullPointerException.
        this.result = (V) asBinder().asInterface().invoke(initialValue);
        this.initialVelocity = getContentDescription.asInterface(initialVelocity);
        this.targetValue = asBinder().onTransact().invoke(spec.e1(this.result, initialVelocity));
        // The duration must be assigned before the next line, because e1() reads it; if it were
        // moved after, the end velocity would be computed at time 0.
        this.duration = spec.asBinder(this.result, initialVelocity);
        this.endVelocity = getContentDescription.asInterface(spec.e1(e1(), this.result, initialVelocity));
        // Clamp every component of the end velocity to the spec's limit.
        int size = this.endVelocity.size();
        for (int i = 0; i < size; i++) {
            V v = this.endVelocity;
            v.set(i, BookshelfAllBooksFragmentDirectionsCompanion.asInterface(v.get(i), -this.value.asInterface(), this.value.asInterface()));
        }
    }

    @Override // o.setDisplayShowHomeEnabled
    public final AlertDialogBuilder<T, V> asBinder() {
        return this.builder;
    }

    @Override // o.setDisplayShowHomeEnabled
    public final T asInterface() {
        return this.targetValue;
    }

    @Override // o.setDisplayShowHomeEnabled
    public final long e1() {
        return this.duration;
    }

    @Override // o.setDisplayShowHomeEnabled
    public final boolean onTransact() {
        return this.ready;
    }

    public InterpolatedTrack(ActionBarDrawerToggle<T> actionBarDrawerToggle, AlertDialogBuilder<T, V> alertDialogBuilder, T initialValue, V initialVelocity) {
        // Takes the spec from actionBarDrawerToggle.getDefaultImpl() and delegates to the private
        // constructor.
        this(actionBarDrawerToggle.getDefaultImpl(), alertDialogBuilder, initialValue, initialVelocity);
    }

    @Override // o.setDisplayShowHomeEnabled
    public final T asBinder(long j) {
        if (!onTransact(j)) {
            // Converts the spec's vector at time j back to T through the builder's onTransact()
            // function.
            return asBinder().onTransact().invoke(this.value.onTransact(j, this.result, this.initialVelocity));
        }
        return asInterface();
    }

    @Override // o.setDisplayShowHomeEnabled
    public final V getDefaultImpl(long j) {
        if (!onTransact(j)) {
            return this.value.e1(j, this.result, this.initialVelocity);
        }
        return this.endVelocity;
    }
}
