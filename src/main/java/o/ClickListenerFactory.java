/*
 * Wraps the given long in a getActivityCount and returns it cast to
 * ActionMenuViewOnMenuItemClickListener.
 */
package o;

final class ClickListenerFactory {
    public static final ActionMenuViewOnMenuItemClickListener create(long j) {
        return (ActionMenuViewOnMenuItemClickListener) new getActivityCount(j);
    }
}
