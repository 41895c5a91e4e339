/*
 * Contract for an element container with adding, indexed lookup, a List view and getView.
 */
package o;

import java.util.List;

public interface RawElementList extends finishAfterTransition {
    RawElementList getView();

    void addElement(getTopSortedChildren element);

    Object getItemAt(int index);

    List<?> getElements();
}
