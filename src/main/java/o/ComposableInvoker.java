/*
 * Captures a fixed set of arguments and, when invoked with a composer scope, passes them on to
 * GroupContent.compose with adjusted flags, then returns Unit.
 */
package o;

import kotlin.Unit;

public final class ComposableInvoker implements BinaryFunction
{
    public final BookListUiConfig config;
    public final NodeModifier state;
    public final boolean enabled;
    public final OverlapAnchor anchor;
    public final MenuPresenter presenter;
    public final HeaderSlot header;
    public final LocaleSource locales;
    public final VisibilityListener changed;
    public final Verifier verifier;
    public final EmitterOwner owner;
    public final int flags;
    public final int defaultFlags;
    
    public ComposableInvoker(final BookListUiConfig config, final NodeModifier state, final boolean enabled, final OverlapAnchor anchor, final MenuPresenter presenter, final HeaderSlot header, final LocaleSource locales, final VisibilityListener changed, final Verifier verifier, final EmitterOwner owner, final int flags, final int defaultFlags) {
        super();
        this.config = config;
        this.state = state;
        this.enabled = enabled;
        this.anchor = anchor;
        this.presenter = presenter;
        this.header = header;
        this.locales = locales;
        this.changed = changed;
        this.verifier = verifier;
        this.owner = owner;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final BookListUiConfig config = this.config;
        final NodeModifier state = this.state;
        final boolean enabled = this.enabled;
        final OverlapAnchor anchor = this.anchor;
        final MenuPresenter presenter = this.presenter;
        final HeaderSlot header = this.header;
        final LocaleSource locales = this.locales;
        final VisibilityListener changed = this.changed;
        final Verifier verifier = this.verifier;
        final EmitterOwner owner = this.owner;
        final int flags = this.flags;
        final int defaultFlags = this.defaultFlags;
        final ComposerScope composerScope = (ComposerScope)o;
        final Integer n = (Integer)o2;
        // Sets the lowest bit and shifts the packed 3-bit parameter flags before recomposing
        final int n2 = flags | 0x1;
        // Bit 0, every third bit above it, and bits 30 and 31 pass through unchanged under mask
        // 0xC9249249. In each pair at bits 3k+1 and 3k+2, the lower result bit is set if either
        // input bit is set, and the upper one only if both are. Example: flags 0b100 gives n2 = 5,
        // n3 = 0 and n4 = 4, so the result is 1 | 2 = 3; flags 0b110 gives 7.
        final int n3 = 0x12492492 & n2;
        final int n4 = 0x24924924 & n2;
        GroupContent.compose(config, state, enabled, anchor, presenter, header, locales, changed, verifier, owner, composerScope, n3 << 1 & n4 | (n2 & 0xC9249249 | n4 >> 1 | n3), defaultFlags);
        return Unit.INSTANCE;
    }
}
