/*
 * Draws press ripples through a platform View hosted beside the composition. On the first ripple
 * it finds the nearest ViewGroup at or above LocalView and reuses or adds a RippleContainer child
 * there. From that container it gets a host view keyed by this node and starts the ripple on it.
 * drawContent then draws that host view onto the native canvas until the reference is cleared or
 * removed.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RippleHostNode extends RippleNode implements RippleHostKey {
    private RippleHostView rippleInstance;
    private RippleContainer rippleHostView;

    private RippleHostNode(InteractionSource interactionSource, boolean bounded, float radius, ColorProducer color, Provider<RippleAlpha> rippleAlpha) {
        super(interactionSource, bounded, radius, color, rippleAlpha, (byte) 0);
    }

    @Override
    public final void drawContent(DrawScope drawScope) {
        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
        // Draws nothing until addRipple has set a host view, and nothing after resetRippleHostView
        // clears it.
        RippleHostView hostView = this.rippleInstance;
        if (hostView != null) {
            hostView.setRippleProperties_biQXAtU(getRippleSize(), Rounding.roundToInt(getTargetRadius()), getRippleColor(), this.rippleAlpha.invoke().getPressedAlpha());
            hostView.draw(NativeCanvases.getNativeCanvas(canvas));
        }
    }

    @Override
    public final void addRipple(PressInteraction.Press press, long size, float targetRadius) {
        // The container is looked up once and then reused for later ripples.
        RippleContainer container = this.rippleHostView;
        if (container != null) {
            Checks.checkNotNull(container);
        } else {
            ViewGroup viewGroup;
            View view = (View) CompositionLocalReads.currentValueOf((CompositionLocalConsumerNode) this, (CompositionLocal) androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());
            // walk up to the nearest ViewGroup that can hold the ripple container
            while (true) {
                // Climbs parents until a ViewGroup is reached. It throws if the chain ends at a
                // non-View parent first.
                if (!(view instanceof ViewGroup)) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        throw new IllegalArgumentException(new StringBuilder("Couldn't find a valid parent for ").append(view).append(". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?").toString().toString());
                    }
                } else {
                    viewGroup = (ViewGroup) view;
                    break;
                }
            }
            int i = 0;
            int childCount = viewGroup.getChildCount();
            while (true) {
                if (i < childCount) {
                    View child = viewGroup.getChildAt(i);
                    // Reuses the first RippleContainer already in the group, so nodes under the
                    // same group share it. Only if none exists is a new one created and added.
                    if (child instanceof RippleContainer) {
                        container = (RippleContainer) child;
                        break;
                    }
                    i++;
                } else {
                    RippleContainer newContainer = new RippleContainer(viewGroup.getContext());
                    viewGroup.addView((View) newContainer);
                    container = newContainer;
                    break;
                }
            }
            this.rippleHostView = container;
            Checks.checkNotNull(container);
        }
        RippleHostView hostView = container.getRippleHostView((RippleHostKey) this);
        hostView.addRipple(press, this.bounded, size, Rounding.roundToInt(targetRadius), getRippleColor(), this.rippleAlpha.invoke().getPressedAlpha(), new InvalidateRippleCallback(this));
        this.rippleInstance = hostView;
        // Redraws so drawContent picks up the new host view.
        DrawInvalidation.invalidateDraw((DrawModifierNode) this);
    }

    @Override
    public final void removeRipple() {
        RippleHostView hostView = this.rippleInstance;
        if (hostView != null) {
            hostView.removeRipple();
        }
    }

    @Override
    public final void onDetach() {
        RippleContainer container = this.rippleHostView;
        if (container != null) {
            // Lets the container release any host view held for this node's key.
            container.disposeRippleIfNeeded((RippleHostKey) this);
        }
    }

    @Override
    public final void resetRippleHostView() {
        // Clears the host view and redraws, so the ripple stops being drawn.
        this.rippleInstance = null;
        DrawInvalidation.invalidateDraw((DrawModifierNode) this);
    }

    /**
     * The extra byte is ignored; it only selects this public constructor.
     */
    public RippleHostNode(InteractionSource interactionSource, boolean bounded, float radius, ColorProducer color, Provider rippleAlpha, byte marker) {
        this(interactionSource, bounded, radius, color, rippleAlpha);
    }
}
