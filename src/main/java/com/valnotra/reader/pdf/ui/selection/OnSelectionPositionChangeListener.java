/*
 * Callback for a selection box: close it, or report its new start and end points.
 */
package com.valnotra.reader.pdf.ui.selection;

import android.graphics.Point;

public interface OnSelectionPositionChangeListener {
    void onCloseSelection();

    void onSelectionPositionChanged(Point start, Point end);
}
