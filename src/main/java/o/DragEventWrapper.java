/*
 * Holds a platform drag event in a final field so it can be passed along.
 */
package o;

import android.view.DragEvent;

public final class DragEventWrapper {
    final DragEvent dragEvent;

    public DragEventWrapper(DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }
}
