/*
 * Holds two separate peekAvailableContext instances, both made by the same factory, and has no
 * behaviour of its own.
 */
package o;

final class ActivityChooserModel {
    final peekAvailableContext<Object, Object> historyRecords = getSupportCompoundDrawablesTintMode.getDefaultImpl();
    final peekAvailableContext<Object, Object> sortedActivities = getSupportCompoundDrawablesTintMode.getDefaultImpl();

    public ActivityChooserModel() {
    }
}
