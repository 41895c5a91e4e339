/*
 * LifecycleOwner that also exposes a SavedStateRegistry.
 */
package o;

public interface SavedStateRegistryHolder extends androidx.lifecycle.LifecycleOwner {
    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
