/*
 * Callback that receives a RippleSnapshot together with the RippleEntry it belongs to.
 */
package app;

public interface RippleSnapshotListener {

    void onSnapshot(RippleEntry entry,
                    RippleSnapshot snapshot);
}
