/*
 * Holds an item invoker's settings as an immutable value. create builds a new ItemInvoker from the
 * seven stored fields, and update pushes the same fields into an existing invoker. equals and
 * hashCode compare those fields, so two elements built from the same settings match. Outside code
 * can only use the six-argument constructor.
 */
package app;

import kotlin.Unit;

final class ItemInvokerElement extends InvokerElement {
    private final BookListUiConfig<Unit> config;
    private final boolean enabled;
    private final FooterSource footer;
    private final boolean forced;
    private final HeaderSource header;
    private final PaddingValue lookAheadTest;
    private final boolean supportsChangeAnimations;

    private ItemInvokerElement(boolean enabled, FooterSource footer, HeaderSource header, boolean supportsChangeAnimations, boolean forced, PaddingValue lookAheadTest, BookListUiConfig<Unit> config) {
        this.enabled = enabled;
        this.footer = footer;
        this.header = header;
        // the passed flag is ignored; the stored value is always false
        this.supportsChangeAnimations = false;
        this.forced = forced;
        this.lookAheadTest = lookAheadTest;
        this.config = config;
    }

    @Override // app.InvokerElement
    public final StateHolder.ActionState create() {
        return createInvoker();
    }

    @Override // app.InvokerElement
    public final void update(StateHolder.ActionState state) {
        // The cast assumes the state came from create. Any other ActionState type throws
        // ClassCastException here.
        applyTo((ItemInvoker) state);
    }

    private final ItemInvoker createInvoker() {
        return new ItemInvoker(this.enabled, this.footer, this.header, this.supportsChangeAnimations, this.forced, this.lookAheadTest, this.config, (byte) 0);
    }

    private final void applyTo(ItemInvoker invoker) {
        invoker.apply(this.enabled, this.footer, this.header, this.supportsChangeAnimations, this.forced, this.lookAheadTest, this.config);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemInvokerElement other = (ItemInvokerElement) obj;
        // config is compared by reference, not through Equality, so two distinct configs never
        // count as the same element.
        return this.enabled == other.enabled && Equality.areEqual(this.footer, other.footer) && Equality.areEqual(this.header, other.header) && this.supportsChangeAnimations == other.supportsChangeAnimations && this.forced == other.forced && Equality.areEqual(this.lookAheadTest, other.lookAheadTest) && this.config == other.config;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.enabled);
        FooterSource footer = this.footer;
        int i = 0;
        int hashCode2 = footer == null ? 0 : footer.hashCode();
        HeaderSource header = this.header;
        int hashCode3 = header == null ? 0 : header.hashCode();
        int hashCode4 = Boolean.hashCode(this.supportsChangeAnimations);
        int hashCode5 = Boolean.hashCode(this.forced);
        PaddingValue lookAheadTest = this.lookAheadTest;
        // Folds the fields with multiplier 31 in the order equals checks them. A null footer,
        // header or lookAheadTest adds 0. lookAheadTest hashes its wrapped value, not the object.
        // config is used without a null check, so a null config throws here.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (lookAheadTest != null ? PaddingValue.hash(lookAheadTest.value()) : i)) * 31) + this.config.hashCode();
    }

    public ItemInvokerElement(boolean enabled, FooterSource footer, HeaderSource header, boolean forced, PaddingValue lookAheadTest, BookListUiConfig config) {
        // Fills the fourth argument of the private constructor with false.
        this(enabled, footer, header, false, forced, lookAheadTest, config);
    }
}
