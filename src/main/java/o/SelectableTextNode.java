/*
 * Wraps a StaticTextNode delegate as a layout, draw and positioning node for text that supports
 * selection. Measuring, intrinsic sizes and drawing all go straight to the delegate. The node
 * itself only tracks a TextSelectionController and hands it the node's coordinates each time the
 * node is positioned. The node cannot be built without a controller. attachTo pushes new text,
 * style, layout and callback settings into the delegate in one batch, then swaps in the new
 * controller and invalidates layout.
 */
package o;

import java.util.List;

import kotlin.Unit;

public final class SelectableTextNode extends DelegatingModifierNode implements Toolbar, LayoutAwareNode, DrawAwareNode {
    /**
     * Receives the node's coordinates in onPositioned and is replaced on every attachTo call.
     */
    private TextSelectionController menuItem;
    /**
     * Text-state callback handed to the delegate; every public construction path sets it to null,
     * and attachTo passes it on unchanged.
     */
    private UnaryFunction<? super StaticTextNode.TextState, Unit> listener;
    private final StaticTextNode delegate;

    public SelectableTextNode(final StyledText styledText, final TextStyleSpec textStyleSpec, final FontSource.Resolver resolver, final UnaryFunction unaryFunction, final int n, final boolean b, final int n2, final int n3, final List list, final UnaryFunction unaryFunction2, final TextSelectionController selectionController, final ColorOverride colorOverride, final LayoutOptions layoutOptions) {
        // Passes a zero mask and a null trailing callback to the defaults overload.
        this(styledText, textStyleSpec, resolver, unaryFunction, n, b, n2, n3, list, unaryFunction2, selectionController, colorOverride, layoutOptions, null, (byte) 0);
    }
    
    private SelectableTextNode(final StyledText styledText, final TextStyleSpec textStyleSpec, final FontSource.Resolver resolver, final UnaryFunction<? super PriorityGoalRowGoalVariableAccessor, Unit> unaryFunction, final int n, final boolean b, final int n2, final int n3, final List<StyledText.Span<InlinePlaceholder>> list, final UnaryFunction<? super List<ForwardingListener>, Unit> unaryFunction2, final TextSelectionController selectionController, final ColorOverride colorOverride, final LayoutOptions layoutOptions, final UnaryFunction<? super StaticTextNode.TextState, Unit> unaryFunction3) {
        this.menuItem = selectionController;
        this.listener = unaryFunction3;
        // The delegate is created and registered before the controller check, so it already exists
        // when a null controller triggers the error below.
        this.delegate = (StaticTextNode)this.addDelegate((TintContextWrapper)new StaticTextNode(styledText, textStyleSpec, resolver, unaryFunction, n, b, n2, n3, list, unaryFunction2, selectionController, colorOverride, layoutOptions, unaryFunction3, (byte) 0));
        if (this.menuItem == null) {
            ErrorReporter.reportError("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
            throw new PreconditionError();
        }
    }

    // Default-argument overload; the trailing callback is always replaced by null
    private SelectableTextNode(final StyledText styledText, final TextStyleSpec textStyleSpec, final FontSource.Resolver resolver, final UnaryFunction unaryFunction, final int n, final boolean b, final int n2, final int n3, final List list, final UnaryFunction unaryFunction2, final TextSelectionController selectionController, final ColorOverride colorOverride, final LayoutOptions layoutOptions, final UnaryFunction unaryFunction3, final byte defaultsMask) {
        this(styledText, textStyleSpec, resolver, unaryFunction, n, b, n2, n3, list, unaryFunction2, selectionController, colorOverride, layoutOptions, null);
    }
    
    /**
     * Stores the new coordinates in the controller's layout state, where its selection modifier
     * and subscribed entry read them back. The null check matters because attachTo can assign a
     * null controller.
     */
    @Override
    public final void onPositioned(final NodeCoordinates nodeCoordinates) {
        final TextSelectionController menuItem = this.menuItem;
        if (menuItem != null) {
            menuItem.setSearchText(nodeCoordinates);
        }
    }
    
    /**
     * Draws only what the delegate draws; this node adds no highlight of its own here.
     */
    @Override
    public final void draw(final DrawTarget drawTarget) {
        this.delegate.draw(drawTarget);
    }
    
    /**
     * Measurement and all four intrinsic sizes are forwarded unchanged to the delegate.
     */
    @Override
    public final MeasureOutput measure(final MeasuringScope measuringScope, final MeasurableChild measurableChild, final long n) {
        return this.delegate.measure(measuringScope, measurableChild, n);
    }
    
    @Override
    public final int minIntrinsicWidth(final IntrinsicScope intrinsicScope, final IntrinsicChild intrinsicChild, final int n) {
        return this.delegate.minIntrinsicWidth(intrinsicScope, intrinsicChild, n);
    }
    
    @Override
    public final int minIntrinsicHeight(final IntrinsicScope intrinsicScope, final IntrinsicChild intrinsicChild, final int n) {
        return this.delegate.minIntrinsicHeight(intrinsicScope, intrinsicChild, n);
    }
    
    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope intrinsicScope, final IntrinsicChild intrinsicChild, final int n) {
        return this.delegate.maxIntrinsicWidth(intrinsicScope, intrinsicChild, n);
    }
    
    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope intrinsicScope, final IntrinsicChild intrinsicChild, final int n) {
        return this.delegate.maxIntrinsicHeight(intrinsicScope, intrinsicChild, n);
    }
    
    @Override
    public final boolean isOverflowEnabled() {
        return false;
    }
    
    /**
     * All four update results are computed left to right before applyUpdates runs, so the draw,
     * text, layout and callback changes reach the delegate together. The callback update already
     * receives the new controller while the field still holds the old one. The field is set only
     * afterwards, and the layout invalidation comes last so the next pass sees both.
     */
    public final void attachTo(final StyledText styledText, final TextStyleSpec textStyleSpec, final List<StyledText.Span<InlinePlaceholder>> list, final int n, final int n2, final boolean b, final FontSource.Resolver resolver, final int n3, final UnaryFunction<? super PriorityGoalRowGoalVariableAccessor, Unit> unaryFunction, final UnaryFunction<? super List<ForwardingListener>, Unit> unaryFunction2, final TextSelectionController menuItem, final ColorOverride colorOverride, final LayoutOptions callback) {
        final StaticTextNode delegate = this.delegate;
        delegate.applyUpdates(delegate.updateDraw(colorOverride, textStyleSpec), this.delegate.updateText(styledText), this.delegate.updateLayout(textStyleSpec, list, n, n2, b, resolver, n3, callback), this.delegate.updateCallbacks(unaryFunction, unaryFunction2, menuItem, this.listener));
        this.menuItem = menuItem;
        LayoutInvalidator.invalidate(this);
    }
}
