/*
 * Adds two members to ConicConverter and keeps its Key and Value type parameters.
 */
package o;

public interface PathIteratorPreApi34Impl<Key, Value> extends ConicConverter<Key, Value> {
    Object asInterface(measuredSize<? super FragmentViewLifecycleOwner.onTransact> measuredsize);

    setupEpoxy<markFragmentsCreated> getDefaultImpl();
}
