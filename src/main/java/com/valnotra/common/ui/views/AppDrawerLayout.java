package com.valnotra.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import shared.BaseDrawerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AppDrawerLayout extends BaseDrawerLayout {

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * ARGB black at alpha 0x99, about 60% opacity. The constructor does not use it and sets a
     * fully transparent scrim instead.
     */
    public static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    /**
     * Decides whether every open and close issued by this class animates.
     */
    public boolean withAnimation;

    public AppDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        setScrimColor(0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        switch(event.getAction()) {
            // 1 and 3 are ACTION_UP and ACTION_CANCEL. When the start drawer is not open, control
            // falls through to default.
            case 1:
            case 3:
                // On release or cancel an open start drawer is closed and the event consumed.
                View drawerView = findDrawerView(Gravity.START);
                if(drawerView != null && BaseDrawerLayout.isDrawerOpen(drawerView)) {
                    super.closeDrawer(Gravity.START, withAnimation);
                    return true;
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final void onDrawerStateChanged(int state) {
        super.openDrawer(Gravity.START, withAnimation);
    }

    @Override
    public final void onDrawerSettled(int i) {
        super.closeDrawer(Gravity.START, withAnimation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
