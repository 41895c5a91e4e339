/*
 * Head node of a list: it reports itself unremovable, and remove always throws.
 */
package app;

public class ListHead extends ListNode {
    @Override // app.ListNode
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override // app.ListNode
    public final boolean isRemovable() {
        return false;
    }
}
