/*
 * One-method interface receiving an onDetachedFromRecyclerView item and a
 * registerAdapterDataObserver.
 */
package o;

public interface scrollStep {
    void onPageTurn(onDetachedFromRecyclerView item, registerAdapterDataObserver observer);
}
