/*
 * Connects one text layout to a shared selection registry and paints its selection highlight. The
 * controller keeps the latest coordinates and layout result in a state object that it reassigns on
 * each update. The selection modifier and the entry subscribed in start read that state lazily
 * through lambdas, so they see the newest values. start subscribes an entry and cancel or abandon
 * remove it. draw asks the registry for this controller's current range, caps it against the entry
 * and paints the highlight path.
 */
package o;

public final class TextSelectionController implements ScopeObserver
{
    /**
     * Serves as this controller's key: it looks up the range in the registry's selections map and
     * is sent with change notices. It is also handed to the selection modifier and to the
     * subscribed entry.
     */
    private final long delayMillis;
    private final SelectionRegistry inflater;
    /**
     * Passed unchanged to drawPath with every highlight.
     */
    private final long timeoutMillis;
    /**
     * Selection modifier chained with a text cursor icon, built once in the constructor.
     */
    private final NodeModifier handle;
    /**
     * Reassigned with a copy on each pushAccessor and setSearchText call.
     */
    private SelectionLayoutState state;
    /**
     * Entry returned by subscribe; null before start and after cancel or abandon.
     */
    private SelectableEntry pendingExit;
    
    public TextSelectionController(final long delayMillis, final SelectionRegistry inflater, final long timeoutMillis) {
        // Starts from the companion's initial state; the overload it reaches ignores the zero
        // byte.
        this(delayMillis, inflater, timeoutMillis, SelectionLayoutState.Companion.initial(), (byte) 0);
    }
    
    private TextSelectionController(final long delayMillis, final SelectionRegistry inflater, final long timeoutMillis, final SelectionLayoutState state) {
        super();
        this.delayMillis = delayMillis;
        this.inflater = inflater;
        this.timeoutMillis = timeoutMillis;
        this.state = state;
        final TextSelectionController controller = this;
        // The supplier reads state at call time, so the modifier follows later coordinate updates
        // without being rebuilt.
        final NodeModifier modifier = SelectionModifiers.selectionModifier(inflater, delayMillis, () -> settingsFor(controller));
        final CursorIcon.Companion companion = CursorIcon.Companion;
        final CursorIcon icon = CursorIcon.Companion.text();
        this.handle = modifier.then((NodeModifier)new IconModifier(icon, false));
    }
    
    public final NodeModifier getHandle() {
        return this.handle;
    }
    
    private static final NodeCoordinates settingsFor(final TextSelectionController controller) {
        return controller.state.coordinates();
    }
    
    @Override
    public final void start() {
        final SelectionRegistry inflater = this.inflater;
        final long delayMillis = this.delayMillis;
        final TextSelectionController controller = this;
        // Both suppliers defer to the current state, so the entry sees coordinates and layout
        // results pushed after start.
        final BookListUiConfig coordinates = () -> coordinatesOf(controller);
        final BookListUiConfig layoutResult = () -> layoutResultOf(controller);
        final SelectableEntry entry = (SelectableEntry)new TextSelectableEntry(delayMillis, coordinates, layoutResult);
        // The entry takes part in selection once subscribed; cancel and abandon unsubscribe it.
        this.pendingExit = inflater.subscribe(entry);
    }
    
    private static final NodeCoordinates coordinatesOf(final TextSelectionController controller) {
        return controller.state.coordinates();
    }
    
    private static final PriorityGoalRowGoalVariableAccessor layoutResultOf(final TextSelectionController controller) {
        return controller.state.layoutResult();
    }
    
    @Override
    public final void cancel() {
        // A repeat call finds the field null and does nothing.
        final SelectableEntry pendingExit = this.pendingExit;
        if (pendingExit != null) {
            this.inflater.unsubscribe(pendingExit);
            this.pendingExit = null;
        }
    }
    
    @Override
    public final void abandon() {
        final SelectableEntry pendingExit = this.pendingExit;
        if (pendingExit != null) {
            this.inflater.unsubscribe(pendingExit);
            this.pendingExit = null;
        }
    }
    
    public final void pushAccessor(final PriorityGoalRowGoalVariableAccessor priorityGoalRowGoalVariableAccessor) {
        // On the first push there is no previous result, so no change notice is sent; equal text
        // also skips the notice.
        final PriorityGoalRowGoalVariableAccessor previous = this.state.layoutResult();
        // A change of text tells the registry, so the selection updates its offsets.
        if (previous != null && !Checks.areEqual(previous.layoutInput().text(), priorityGoalRowGoalVariableAccessor.layoutInput().text())) {
            this.inflater.notifySelectableChange(this.delayMillis);
        }
        this.state = SelectionLayoutState.copy(this.state, null, priorityGoalRowGoalVariableAccessor, 1);
    }
    
    /**
     * Called from SelectableTextNode.onPositioned with the node's latest coordinates.
     */
    public final void setSearchText(final NodeCoordinates nodeCoordinates) {
        this.state = SelectionLayoutState.copy(this.state, nodeCoordinates, null, 2);
    }
    
    public final void draw(final ResourceManagerInternalResourceManagerHooks resourceManagerInternalResourceManagerHooks) {
        // Nothing is drawn while the registry holds no range for this controller's key.
        final SelectionRange selectionRange = (SelectionRange)this.inflater.selections().get(this.delayMillis);
        if (selectionRange == null) {
            return;
        }
        // A reversed range swaps its ends, so start 12 and end 3 give n = 3 and n2 = 12; a range
        // with equal offsets draws nothing.
        final int n = selectionRange.reversed ? selectionRange.end.offset : selectionRange.start.offset;
        final int n2 = selectionRange.reversed ? selectionRange.start.offset : selectionRange.end.offset;
        if (n == n2) {
            return;
        }
        final SelectableEntry pendingExit = this.pendingExit;
        // Without a subscribed entry the cap is 0, so both offsets pass through atMost with 0.
        final int n3 = (pendingExit != null) ? pendingExit.lastOffset() : 0;
        final int startOffset = BookshelfAllBooksFragmentDirectionsCompanion.atMost(n, n3);
        final int endOffset = BookshelfAllBooksFragmentDirectionsCompanion.atMost(n2, n3);
        final HighlightPath path = this.state.pathFor(startOffset, endOffset);
        // pathFor can yield null, and then no highlight is painted.
        if (path == null) {
            return;
        }
        if (this.state.shouldClip()) {
            // size() packs two float bit patterns into one long: the upper 32 bits hold the width
            // and the lower 32 bits the height.
            final float width = Float.intBitsToFloat((int)(resourceManagerInternalResourceManagerHooks.size() >> 32));
            final float height = Float.intBitsToFloat((int)resourceManagerInternalResourceManagerHooks.size());
            final ClipMode.Companion companion = ClipMode.Companion;
            final int clipMode = ClipMode.Companion.intersect();
            final ResourceManagerInternalInflateDelegate drawContext = resourceManagerInternalResourceManagerHooks.drawContext();
            final long previousSize = drawContext.getSize();
            // The canvas is saved before clipping and restored in finally, together with the saved
            // size, so the clip does not carry over into later drawing even if drawPath throws.
            drawContext.canvas().save();
            try {
                drawContext.transform().clipRect(0.0f, 0.0f, width, height, clipMode);
                ResourceManagerInternalResourceManagerHooks.drawPath(resourceManagerInternalResourceManagerHooks, path, this.timeoutMillis);
            }
            finally {
                drawContext.canvas().restore();
                drawContext.setSize(previousSize);
            }
        }
        else {
            ResourceManagerInternalResourceManagerHooks.drawPath(resourceManagerInternalResourceManagerHooks, path, this.timeoutMillis);
        }
    }
    
    /**
     * The byte argument is ignored.
     */
    private TextSelectionController(final long delayMillis, final SelectionRegistry inflater, final long timeoutMillis, final SelectionLayoutState state, final byte defaultsMask) {
        this(delayMillis, inflater, timeoutMillis, state);
    }
}
