/*
 * A horizontal carousel view whose items come from a controller passed to setEpoxyController, not
 * from a model list, and whose touch handling depends on an e-ink configuration. The constructor
 * wires one SwipeGestureListener into a GestureDetector. setOnMoveEventInterceptListener later
 * hands that same listener a callback, so it can be called any time after construction. When the
 * optimization mode is anything but OFF, onInterceptTouchEvent claims the gesture from the parent
 * and lets the detector decide whether to intercept.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import java.util.List;

import o.CarouselBase;
import o.EinkConfig;
import o.EinkOptimizationMode;
import o.ItemModel;
import o.ModelController;
import o.MoveEventInterceptListener;
import o.Orientation;
import o.SwipeGestureListener;

public final class HorizontalCarouselEpoxy extends CarouselBase {
    /**
     * Starts as a fresh EinkConfig so onInterceptTouchEvent can read its mode before
     * einkConfiguration is ever called. That setter replaces it wholesale.
     */
    private EinkConfig einkConfiguration;
    private final SwipeGestureListener gestureListener;
    private GestureDetector gestureDetector;

    public final void backgroundColor(int color) {
        setBackgroundColor(color);
    }

    public final void einkConfiguration(EinkConfig einkConfiguration) {
        this.einkConfiguration = einkConfiguration;
    }

    public final void setOnMoveEventInterceptListener(MoveEventInterceptListener moveEventInterceptListener) {
        this.gestureListener.onMoveEventInterceptListener = moveEventInterceptListener;
    }

    public HorizontalCarouselEpoxy(Context context) {
        super(context);
        this.einkConfiguration = new EinkConfig((byte) 0);
        Orientation orientation = Orientation.HORIZONTAL;
        this.gestureListener = new SwipeGestureListener(orientation);
        SwipeGestureListener swipeGestureListener = this.gestureListener;
        this.gestureDetector = new GestureDetector(context, swipeGestureListener);
        CarouselBase.setDefaultItemSpacingDp(0);
    }

    // Ignored: the models are built by the controller given to setEpoxyController.
    @Override
    public final void setModels(List<? extends ItemModel<?>> list) {
    }

    @Override
    public final CarouselBase.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (EinkOptimizationMode.OFF == this.einkConfiguration.einkOptimizationMode) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Action 0 is ACTION_DOWN: the parent is asked not to intercept for the rest of the
        // gesture. Actions 1 and 3 (ACTION_UP and ACTION_CANCEL) lift that request so the parent
        // regains its normal handling.
        switch (motionEvent.getAction()) {
            case 0:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
            case 1:
            case 3:
                ViewParent parentToRelease = getParent();
                if (parentToRelease != null) {
                    parentToRelease.requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
        }
        // In this mode every event, including down and up, goes to the detector, and its answer
        // decides whether the carousel takes the gesture from its children.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    public final void setEpoxyController(ModelController modelController) {
        setControllerAndBuildModels(modelController);
    }
}
