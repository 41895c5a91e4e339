package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.graphics.PointF;
import android.util.Size;

import com.valnotra.common.model.TapZones;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.TapZoneAction;
import o.TapZonePosition;
import kotlin.jvm.internal.Intrinsics;
import o.getIndex;

public final class TapZoneClickHandler {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the action configured for the tapped zone, or the default layout's action for
         * that zone when none is set.
         */
        public final TapZoneAction handleTapZoneAction(PointF point, Size viewSize, TapZones zones) {
            Intrinsics.checkNotNullParameter(point, "");
            Intrinsics.checkNotNullParameter(viewSize, "");
            Intrinsics.checkNotNullParameter(zones, "");
            TapZonePosition tapZone = getZoneAtPoint(point, viewSize, zones);
            if (tapZone != null) {
                TapZoneAction action = (TapZoneAction) zones.getActions().get(tapZone);
                if (action == null) {
                    // Uses the default map for the same position, so a partial user map still
                    // yields an action.
                    Object defaultAction = TapZones.Companion.getDefault().getActions().get(tapZone);
                    Intrinsics.checkNotNullParameter(defaultAction);
                    return (TapZoneAction) defaultAction;
                }
                return action;
            }
            // Reached only when no grid cell was matched.
            return TapZoneAction.NOTHING;
        }

        // Maps the point to a cell of a 3x3 grid whose borders are the relative zone margins.
        private final TapZonePosition getZoneAtPoint(PointF point, Size viewSize, TapZones zones) {
            // Ratios of the view size; for example x=300 of width 1000 gives 0.3, which with left
            // and right margins of 0.25 is column 1.
            float width = point.x / ((float) viewSize.getWidth());
            float height = point.y / ((float) viewSize.getHeight());
            // A point exactly on the left border falls in the middle column, one exactly on 1 -
            // right falls in the right column. Points left of the view give 0, points right of it
            // give 2.
            int column = width < zones.getMargins().getLeft() ? 0 : width >= 1.0f - zones.getMargins().getRight() ? 2 : 1;
            // Same rule as the columns, using the top and bottom margins.
            int row;
            if (height < zones.getMargins().getTop()) {
                row = 0;
            } else if (height >= 1.0f - zones.getMargins().getBottom()) {
                row = 2;
            } else {
                row = 1;
            }
            // Pair of (row, column), each in 0..2, mapped to one of the nine positions below.
            getIndex repair = new getIndex<>(Integer.valueOf(row), Integer.valueOf(column));
            if (repair.equals(new getIndex(0, 0))) {
                return TapZonePosition.TOP_LEFT;
            }
            if (repair.equals(new getIndex(0, 1))) {
                return TapZonePosition.TOP_CENTER;
            }
            if (repair.equals(new getIndex(0, 2))) {
                return TapZonePosition.TOP_RIGHT;
            }
            if (repair.equals(new getIndex(1, 0))) {
                return TapZonePosition.CENTER_LEFT;
            }
            if (repair.equals(new getIndex(1, 1))) {
                return TapZonePosition.CENTER_CENTER;
            }
            if (repair.equals(new getIndex(1, 2))) {
                return TapZonePosition.CENTER_RIGHT;
            }
            if (repair.equals(new getIndex(2, 0))) {
                return TapZonePosition.BOTTOM_LEFT;
            }
            if (repair.equals(new getIndex(2, 1))) {
                return TapZonePosition.BOTTOM_CENTER;
            }
            if (repair.equals(new getIndex(2, 2))) {
                return TapZonePosition.BOTTOM_RIGHT;
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
