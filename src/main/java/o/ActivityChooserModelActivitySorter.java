/*
 * Declares four operations, one of which tests a measureContentWidth and returns a boolean.
 */
package o;

public interface ActivityChooserModelActivitySorter {
    boolean asBinder(measureContentWidth measurecontentwidth);

    void asInterface();

    boolean isPersisted();

    void onTransact();
}
