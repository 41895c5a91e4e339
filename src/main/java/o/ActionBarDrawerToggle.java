package o;

/**
 * getPending returns an onPostResume typed by the caller's choice of V, bounded by
 * AnimationVector.
 */
public interface ActionBarDrawerToggle<T> {
    <V extends AnimationVector> onPostResume<V> getPending();
}
