/*
 * Receives start, per-change and stop callbacks for an observed value.
 */
package o;

public interface LazyValueObserver {
    void onStart();

    void onChanged(ChangeEvent event);

    void onStop();
}
