/*
 * Turns a tap position on a view into the configured action. The position is scaled to fractions
 * of the view size and placed in one of nine places of a 3x3 grid whose borders come from the
 * zones' margins. The action for that place is read from the given zones, with the default zones
 * as fallback, and NOTHING is returned when no place is found.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.graphics.PointF;
import android.util.Size;

import com.valnotra.common.model.TapZones;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.valnotra.common.model.TapZoneAction;
import com.valnotra.common.model.TapZonePlace;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TapZoneClickHandler {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Static shortcut to the companion method for Java callers.
     */
    public static TapZoneAction handleTapZoneAction(PointF point, Size viewSize, TapZones zones) {
        return Companion.handleTapZoneAction(point, viewSize, zones);
    }

    public static final class Companion {
        private Companion() {
        }

        public final TapZoneAction handleTapZoneAction(PointF point, Size viewSize, TapZones zones) {
            Intrinsics.checkNotNullParameter(point, "");
            Intrinsics.checkNotNullParameter(viewSize, "");
            Intrinsics.checkNotNullParameter(zones, "");
            TapZonePlace tapZone = getZoneAtPoint(point, viewSize, zones);
            if (tapZone != null) {
                // A place that is missing from the given map is not an error, because the default
                // map fills it.
                TapZoneAction action = (TapZoneAction) zones.getActions().get(tapZone);
                if (action == null) {
                    Object defaultAction = TapZones.Companion.defaultZones().getActions().get(tapZone);
                    // Throws if the defaults also have no action for that place.
                    Intrinsics.checkNotNull(defaultAction);
                    return (TapZoneAction) defaultAction;
                }
                return action;
            }
            return TapZoneAction.NOTHING;
        }

        // Maps the point to a cell of a 3x3 grid whose borders are the relative zone margins.
        private final TapZonePlace getZoneAtPoint(PointF point, Size viewSize, TapZones zones) {
            // Fractional position, 0 at the left edge and 1 at the right; for example, x=900 in a
            // view 1000 px wide gives 0.9.
            float width = point.x / ((float) viewSize.getWidth());
            float height = point.y / ((float) viewSize.getHeight());
            // The left check is strict and the right check inclusive: with left=right=0.25,
            // exactly 0.25 falls in the middle column, 0.75 in the right one, and 0.9 gives column
            // 2.
            int column = width < zones.getMargins().getLeft() ? 0 : width >= 1.0f - zones.getMargins().getRight() ? 2 : 1;
            int row;
            // The same rule applies vertically: with top=bottom=0.2, y=100 in a view 2000 px high
            // gives 0.05 and row 0, so together with column 2 the tap maps to TOP_RIGHT.
            if (height < zones.getMargins().getTop()) {
                row = 0;
            } else if (height >= 1.0f - zones.getMargins().getBottom()) {
                row = 2;
            } else {
                row = 1;
            }
            // The cell is (row, column); boxed Integers compare by value in Pair.equals, so the
            // literal pairs below match.
            Pair cell = new Pair<>(Integer.valueOf(row), Integer.valueOf(column));
            if (cell.equals(new Pair(0, 0))) {
                return TapZonePlace.TOP_LEFT;
            }
            if (cell.equals(new Pair(0, 1))) {
                return TapZonePlace.TOP_CENTER;
            }
            if (cell.equals(new Pair(0, 2))) {
                return TapZonePlace.TOP_RIGHT;
            }
            if (cell.equals(new Pair(1, 0))) {
                return TapZonePlace.CENTER_LEFT;
            }
            if (cell.equals(new Pair(1, 1))) {
                return TapZonePlace.CENTER_CENTER;
            }
            if (cell.equals(new Pair(1, 2))) {
                return TapZonePlace.CENTER_RIGHT;
            }
            if (cell.equals(new Pair(2, 0))) {
                return TapZonePlace.BOTTOM_LEFT;
            }
            if (cell.equals(new Pair(2, 1))) {
                return TapZonePlace.BOTTOM_CENTER;
            }
            if (cell.equals(new Pair(2, 2))) {
                return TapZonePlace.BOTTOM_RIGHT;
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
