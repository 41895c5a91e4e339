/*
 * Adapts a subcompose scope into an item measure scope for a lazy layout. Every method except
 * subcomposeItem passes straight through to the wrapped scope. subcomposeItem looks up an item's
 * key and content type from the item provider, which is built once in the constructor. It then
 * gets that item's content from the content factory, subcomposes it under the key, and stores the
 * resulting list by index so that later requests on the same instance reuse it.
 */
package app;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ItemMeasureScopeImpl implements ItemMeasureScope {
    private final ItemContentFactory source;

    private final SubcomposeScope delegate;

    /**
     * Built once by invoking the factory's producer, so every subcomposeItem call on this instance
     * reads keys and content types from the same provider object.
     */
    private final ItemProvider value;

    private final IntKeyedMap<List<MeasurableNode>> cache;

    /**
     * Maps an item index to its subcomposed list. Only subcomposeItem fills it, nothing here
     * clears it, and it lives exactly as long as this scope.
     */
    private final IntKeyedMap<List<PlaceableItem>> listCache;

    public ItemMeasureScopeImpl(ItemContentFactory source, SubcomposeScope delegate) {
        this.source = source;
        this.delegate = delegate;
        value = (ItemProvider) source.getItemProviderFactory().invoke();
        cache = IntKeyedMaps.newMap();
        listCache = IntKeyedMaps.newMap();
    }

    @Override
    public final List<PlaceableItem> subcomposeItem(int index) {
        // Once an index has a stored list, it is returned without subcomposing again.
        List<PlaceableItem> cached = this.listCache.get(index);
        if (cached != null) {
            return cached;
        }
        // The key and content type for the same index are looked up together. The key is also what
        // subcompose receives as the slot identity for this content.
        Object key = value.keyAt(index);
        Object contentType = value.contentTypeAt(index);
        BinaryFunction<GroupComposer, Integer, Unit> content = this.source.contentFor(index, key, contentType);
        List<PlaceableItem> list = delegate.subcompose(key, content);
        IntKeyedMap<List<PlaceableItem>> listCache = this.listCache;
        // The entry is written straight into the map's key and value arrays, at the slot the map
        // chooses for this index.
        int slot = listCache.slotFor(index);
        listCache.keys[slot] = index;
        listCache.values[slot] = list;
        return list;
    }

    @Override
    public final float scaledFromPacked(long value) {
        return delegate.scaledFromPacked(value);
    }

    @Override
    public final float scaledFromInt(int value) {
        return delegate.scaledFromInt(value);
    }

    @Override
    public final float scaledFromFloat(float value) {
        return delegate.scaledFromFloat(value);
    }

    @Override
    public final long packFloat(float value) {
        return delegate.packFloat(value);
    }

    @Override
    public final long packScaledFloat(float value) {
        return delegate.packScaledFloat(value);
    }

    @Override
    public final long scalePacked(long value) {
        return delegate.scalePacked(value);
    }

    @Override
    public final long unscalePacked(long value) {
        return delegate.unscalePacked(value);
    }

    @Override
    public final float unscaleFloat(float value) {
        return delegate.unscaleFloat(value);
    }

    @Override
    public final float unscaledFromPacked(long value) {
        return delegate.unscaledFromPacked(value);
    }

    @Override
    public final int roundFloat(float value) {
        return delegate.roundFloat(value);
    }

    @Override
    public final int roundPacked(long value) {
        return delegate.roundPacked(value);
    }

    /**
     * Both layout variants are forwarded as they are. Only this one carries a rulers callback.
     */
    @Override
    public final MeasureOutcome layoutWithRulers(int width, int height, Map<LineKey, Integer> lines,
            UnaryFunction<? super RulerContext, Unit> rulers,
            UnaryFunction<? super MeasurableNode.PlacementScope, Unit> placement) {
        return delegate.layoutWithRulers(width, height, lines, rulers, placement);
    }

    @Override
    public final MeasureOutcome layout(int width, int height, Map<LineKey, Integer> lines,
            UnaryFunction<? super MeasurableNode.PlacementScope, Unit> placement) {
        return delegate.layout(width, height, lines, placement);
    }

    @Override
    public final boolean isPreliminary() {
        return delegate.isPreliminary();
    }

    @Override
    public final Direction getDirection() {
        return delegate.getDirection();
    }

    @Override
    public final float getScale() {
        return delegate.getScale();
    }

    @Override
    public final float getTextScale() {
        return delegate.getTextScale();
    }
}
