/*
 * Holds an index, a name and an item list, all set once at construction.
 */
package o;

import java.util.List;

final class DropState {
    final int index;
    final String name;
    final List items;

    DropState(int index, String name, List items) {
        this.index = index;
        this.name = name;
        this.items = items;
    }
}
