/*
 * Hover-icon node that ignores enter and exit events and returns a fixed tag string as its key.
 */
package app;

public final class HoverIconNode extends HoverIconNodeBase {
    private final String tag = "androidx.compose.ui.input.pointer.PointerHoverIcon";

    public HoverIconNode(HoverIcon icon, boolean flag) {
        super(icon, flag);
    }

    @Override
    public final boolean shouldHandle(int i) {
        // Any event type other than enter or exit is handled.
        return (!EventType.isSame(i, EventType.enter()) && !EventType.isSame(i, EventType.exit()));
    }

    @Override
    public final void applySelection(HoverIcon icon) {
        // Applying an icon stores it in the IconHolder read from a local. If the local is null,
        // nothing happens.
        IconHolder holder = (IconHolder) Locals.readLocal((LocalReader) this, (LocalKey) HoverLocals.getLocal());
        if (holder != null) {
            holder.setItem(icon);
        }
    }

    @Override
    public final Object getKey() {
        return tag;
    }
}
