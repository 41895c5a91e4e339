/*
 * Resolves a long for a ThemedIndicationNode from three sources in turn: the node's own delegate,
 * then the packedValue of the current ConfigEntry local, then the current HeaderIcon value
 * converted with toLong.
 */
package o;

final class HeaderTitleDelegate implements LongProvider {
    final ThemedIndicationNode getInstance;

    @Override // o.LongProvider
    public final long provide() {
        // 16 stands for "not set": fall back to the configured entry, then to the default value
        long provided = this.getInstance.delegate.provide();
        if (provided != 16L) {
            return provided;
        }
        // The ConfigEntry local may hold null, and in that case the code goes straight to the
        // HeaderIcon fallback.
        ConfigEntry configEntry = (ConfigEntry) LocalValueReader.currentValue((ThemeUtils) this.getInstance,
                (ActionBarOverlayLayoutLayoutParams) ConfigLocals.entryLocal());
        if (configEntry != null && configEntry.packedValue != 16L) {
            return configEntry.packedValue;
        }
        return ((PackedValue) LocalValueReader.currentValue((ThemeUtils) this.getInstance,
                (ActionBarOverlayLayoutLayoutParams) HeaderIcon.getInstance())).toLong();
    }

    HeaderTitleDelegate(ThemedIndicationNode node) {
        this.getInstance = node;
    }
}
