/*
 * A drawer layout with a transparent scrim that always opens and closes the start drawer, whatever
 * gravity is passed, and animates only when animateDrawer is true. Lifting or cancelling a touch
 * while that drawer is open closes it and consumes the event.
 */
package com.valnotra.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import o.DrawerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AppDrawerLayout extends DrawerLayout {
    /**
     * Read on each open and close, so set it before calling them.
     */
    public boolean animateDrawer;

    static {
        new Companion((byte) 0);
    }

    public AppDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        this.setScrimColor(0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "");
        int actionMasked = motionEvent.getAction();
        // 1 is ACTION_UP and 3 is ACTION_CANCEL; every other action goes straight to DrawerLayout.
        if (actionMasked != 1 && actionMasked != 3) {
            return super.onTouchEvent(motionEvent);
        }
        // A finished or cancelled touch closes the open start drawer
        View findDrawer = findDrawer(Gravity.START);
        if (findDrawer != null && isDrawerOpen(findDrawer)) {
            super.closeDrawer(Gravity.START, animateDrawer);
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void openDrawer(int gravity) {
        super.openDrawer(Gravity.START, animateDrawer);
    }

    @Override
    public final void closeDrawer(int gravity) {
        super.closeDrawer(Gravity.START, animateDrawer);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
