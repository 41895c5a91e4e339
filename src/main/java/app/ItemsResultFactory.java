/*
 * ListResultFactory that holds a list and, on create, passes it with the view and controller info
 * to a static ControllerImpl helper, ignoring the int argument.
 */
package app;

import java.util.List;

public final class ItemsResultFactory implements ControllerImpl.ListResultFactory {
    public final List items;

    public ItemsResultFactory(List list) {
        this.items = list;
    }

    @Override
    public final Object create(ListViewCompat listViewCompat, SessionHost.ControllerInfo controllerInfo, int i) {
        return ControllerImpl.access$4100(this.items, listViewCompat, controllerInfo);
    }
}
