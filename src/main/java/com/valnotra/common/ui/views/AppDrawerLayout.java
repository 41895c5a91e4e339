/*
 * Drawer container that works only with the start-edge drawer. openDrawer and closeDrawer ignore
 * their gravity argument and always act on Gravity.START, with animation controlled by the public
 * withAnimation flag. The scrim is turned off when the view is constructed. A finger release or
 * cancel while the drawer is open closes it and consumes the event.
 */
package com.valnotra.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AppDrawerLayout extends DrawerLayout {

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * ARGB black with alpha 0x99, which is 153 out of 255.
     */
    public static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    /**
     * Defaults to false, so opening and closing happen without animation until a caller sets it.
     */
    public boolean withAnimation;

    public AppDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        // A scrim color of 0 is fully transparent, so content behind the open drawer is not
        // dimmed.
        setScrimColor(0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        // Action values 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL.
        switch(event.getAction()) {
            case 1:
            case 3:
                // On release or cancel an open start drawer is closed and the event consumed.
                if(isDrawerOpen(Gravity.START)) {
                    super.closeDrawer(Gravity.START, withAnimation);
                    return true;
                }
            // Release and cancel fall through to here when the drawer is closed, so they get the
            // normal DrawerLayout handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final void openDrawer(int state) {
        // The state argument is ignored, and the start drawer is always the one opened.
        super.openDrawer(Gravity.START, withAnimation);
    }

    @Override
    public final void closeDrawer(int i) {
        super.closeDrawer(Gravity.START, withAnimation);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor, and the byte value is not used.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
