/*
 * Keeps an offscreen image that a caller-supplied block draws into, and later composites that
 * image onto another destination. layout sizes the image from packed constraints and reallocates
 * it only when needed. It then points the shared drawer at the image, calls clearDestination, runs
 * the block, and restores the drawer's earlier flow, direction, dividers and constraints.
 * drawIntoDestination reuses the cached image and the constraints recorded by the last layout, so
 * layout has to run first.
 */
package o;

import kotlin.Unit;

public final class getValueForDensity {
    private Flow flow;
    private getRelativePercent direction = getRelativePercent.Ltr;
    private getShowDividers dividers;
    private removePromptView cachedImage;
    /**
     * Packed size with the width in the high 32 bits and the height in the low 32 bits, unpacked
     * the same way in layout.
     */
    private long constraints;
    /**
     * Density key the cached image was built for; each layout compares it with the new key to
     * decide whether to reallocate.
     */
    private int densityKey;
    private final onDrawableLoadedFromResources drawer;

    public getValueForDensity() {
        FlowWidgetsList.asInterface widgets = FlowWidgetsList.e1;
        constraints = FlowWidgetsList.asInterface.getDefaultImpl();
        clearListSelection.getDefaultImpl density = clearListSelection.asInterface;
        densityKey = clearListSelection.getDefaultImpl.onTransact();
        this.drawer = new onDrawableLoadedFromResources();
    }

    public final removePromptView getCachedImage() {
        return this.cachedImage;
    }

    public final void layout(int densityKey, long constraints, Flow flow, getRelativePercent direction, getOnPerformSearch<? super ResourceManagerInternalResourceManagerHooks, Unit> block) {
        // Width comes from the upper half and height from the lower half; for example
        // 0x0000006400000032 gives width 100 and height 50.
        int width = (int) (constraints >> 32);
        int height = (int) (constraints & 0xFFFFFFFFL);
        this.flow = flow;
        this.direction = direction;
        removePromptView cached = this.cachedImage;
        getShowDividers currentDividers = this.dividers;
        // Reallocate the cached image when it is missing, too small or the density key changed
        if (cached == null || currentDividers == null || width > cached.asInterface() || height > cached.e1() || !clearListSelection.getDefaultImpl(this.densityKey, densityKey)) {
            // Only a request larger than the cached size or a density change gets here, so a
            // smaller request keeps reusing the existing, larger image.
            cached = buildDropDown.asInterface(width, height, densityKey);
            currentDividers = layoutVertical.onTransact(cached);
            this.cachedImage = cached;
            this.dividers = currentDividers;
            this.densityKey = densityKey;
        }
        // Stored even when the image was reused, so drawIntoDestination works from the latest
        // requested size rather than the image's allocation size.
        this.constraints = constraints;
        onDrawableLoadedFromResources drawer = this.drawer;
        long constraintsKey = createConstraints.asBinder(constraints);
        // Save the drawer state, draw with this layout's parameters, then restore it
        onDrawableLoadedFromResources.e1 saved = drawer.getDefaultImpl();
        Flow savedFlow = saved.onTransact();
        getRelativePercent savedDirection = saved.getDefaultImpl();
        getShowDividers savedDividers = saved.e1();
        long savedConstraints = saved.asInterface();
        // The same accessor is used for writing, so the values read above are kept in locals to
        // survive these writes and the restore below.
        onDrawableLoadedFromResources.e1 writer = drawer.getDefaultImpl();
        writer.getDefaultImpl(flow);
        writer.asInterface(direction);
        writer.onTransact(currentDividers);
        writer.asBinder(constraintsKey);
        // Paired with the call on the same dividers after the block, so the block runs between the
        // two.
        currentDividers.e1();
        ResourceManagerInternalResourceManagerHooks hooks = (ResourceManagerInternalResourceManagerHooks) drawer;
        // Called before the block, so its draw call on the hooks comes first and the block's
        // output lands on top of it.
        clearDestination(hooks);
        block.invoke(hooks);
        currentDividers.asInterface();
        onDrawableLoadedFromResources.e1 restorer = drawer.getDefaultImpl();
        restorer.getDefaultImpl(savedFlow);
        restorer.asInterface(savedDirection);
        restorer.onTransact(savedDividers);
        restorer.asBinder(savedConstraints);
        cached.asBinder();
    }

    /**
     * Passes the cached image, the constraints stored by the last layout, the given scale and
     * index, and fixed constants for the remaining arguments to a single drawing call.
     */
    public final void drawIntoDestination(ResourceManagerInternalResourceManagerHooks hooks, float scale, setBaselineAlignedChildIndex index) {
        removePromptView cached = this.cachedImage;
        if (cached == null) {
            SearchView6.getDefaultImpl("drawCachedImage must be invoked first before attempting to draw the result into another destination");
        }
        ResourceManagerInternalResourceManagerHooks.onTransact(hooks, cached, 0L, this.constraints, 0L, 0L, scale, null, index, 0, 0, 858);
    }

    /**
     * Issues one drawing call on the hooks with a key read from measureHorizontal; layout calls it
     * before the caller's block runs.
     */
    private static void clearDestination(ResourceManagerInternalResourceManagerHooks hooks) {
        measureHorizontal.asInterface unused = measureHorizontal.getDefaultImpl;
        long key = measureHorizontal.asInterface.getDefaultImpl();
        getDividerWidth.onTransact style = getDividerWidth.onTransact;
        ResourceManagerInternalResourceManagerHooks.getDefaultImpl(hooks, key, 0L, 0L, 0.0f, null, ((getDividerWidth.onTransact) null).onTransact(), 62);
    }
}
