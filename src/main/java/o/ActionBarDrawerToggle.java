package o;

/**
 * getPending returns an onPostResume typed by the caller's choice of V, bounded by
 * ActionBarOnMenuVisibilityListener.
 */
public interface ActionBarDrawerToggle<T> {
    <V extends ActionBarOnMenuVisibilityListener> onPostResume<V> getPending();
}
