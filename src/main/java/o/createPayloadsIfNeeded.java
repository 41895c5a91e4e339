/*
 * Single-method callback that receives a stop together with an onAnimation value.
 */
package o;

public interface createPayloadsIfNeeded {
    void onMoveEventIntercepted(stop stop, onAnimation animation);
}
