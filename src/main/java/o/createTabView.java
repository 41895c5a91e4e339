/*
 * Immutable value holder for a name, an item list, a type code, two icons with their sizes, and
 * float and int layout settings, compared by value. equals and hashCode cover the same fourteen
 * fields. gravity, flags and type are compared and hashed through helper methods rather than with
 * == and plain int hashes. Instances are built only through the public constructor, which drops
 * its marker byte and delegates to the private one.
 */
package o;

import java.util.List;

public final class createTabView extends performExpand {
    private final String name;
    private final List<setAbsolute> items;
    private final int type;
    private final getVirtualChildCount icon;
    private final float iconSize;
    private final getVirtualChildCount secondaryIcon;
    private final float secondaryIconSize;
    private final float padding;
    private final int gravity;
    private final int flags;
    private final float textSize;
    private final float spacing;
    private final float lineSpacing;
    private final float maxWidth;

    private createTabView(final String _name, final List<? extends setAbsolute> _items,
                          final int _type, final getVirtualChildCount _icon, final float _iconSize,
                          final getVirtualChildCount _secondaryIcon, final float _secondaryIconSize,
                          final float _padding, final int _gravity, final int _flags,
                          final float _textSize, final float _spacing, final float _lineSpacing,
                          final float _maxWidth) {
        super((byte) 0);
        name = _name;
        // The caller's list reference is stored as given, so later changes to that list show
        // through getItems and change equals and hashCode.
        items = (List<setAbsolute>) _items;
        type = _type;
        icon = _icon;
        iconSize = _iconSize;
        secondaryIcon = _secondaryIcon;
        secondaryIconSize = _secondaryIconSize;
        padding = _padding;
        gravity = _gravity;
        flags = _flags;
        textSize = _textSize;
        spacing = _spacing;
        lineSpacing = _lineSpacing;
        maxWidth = _maxWidth;
    }
    
    public final String getName() { return name; }
    public final List<setAbsolute> getItems() { return items; }
    public final int getType() { return type; }
    public final getVirtualChildCount getIcon() { return icon; }
    public final float getIconSize() { return iconSize; }
    public final getVirtualChildCount getSecondaryIcon() { return secondaryIcon; }
    public final float getSecondaryIconSize() { return secondaryIconSize; }
    public final float getPadding() { return padding; }
    public final int getGravity() { return gravity; }
    public final int getFlags() { return flags; }
    public final float getTextSize() { return textSize; }
    public final float getSpacing() { return spacing; }
    public final float getLineSpacing() { return lineSpacing; }
    public final float getMaxWidth() { return maxWidth; }

    @Override
    public final boolean equals(final Object _other) {
        if (this == _other) return true;
        if (_other == null || getClass() != _other.getClass()) return false;
        final createTabView other = (createTabView) _other;
        if (accessgetBookshelfViewModel.onTransact((Object) name, (Object) other.name) == false) return false;
        if (accessgetBookshelfViewModel.onTransact(icon, other.icon) == false) return false;
        // Float fields are compared with !=, so a NaN field never matches the same field of
        // another instance.
        if (iconSize != other.iconSize) return false;
        if (accessgetBookshelfViewModel.onTransact(secondaryIcon, other.secondaryIcon) == false) return false;
        if (secondaryIconSize != other.secondaryIconSize) return false;
        if (padding != other.padding) return false;
        // gravity, flags and type go through onNothingSelected, ListPopupWindowApi29Impl and
        // getSelectedView helpers, and hashCode uses the matching helpers for the same three
        // fields.
        if (onNothingSelected.onTransact(gravity, other.gravity) == false) return false;
        if (ListPopupWindowApi29Impl.asBinder(flags, other.flags) == false) return false;
        if (textSize != other.textSize || spacing != other.spacing || lineSpacing != other.lineSpacing || maxWidth != other.maxWidth) return false;
        if (getSelectedView.asBinder(type, other.type) == false) return false;
        if (accessgetBookshelfViewModel.onTransact(items, other.items) == false) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name and items are hashed directly, so hashCode requires both to be non-null. The icons
        // may be null and then contribute 0.
        int result = name.hashCode();
        // Each step multiplies by 31 and adds the next field's hash. For example, a name hash of 5
        // and an items hash of 7 give 5 * 31 + 7 = 162 before the icon is folded in.
        result = 31 * result + items.hashCode();
        result = 31 * result + ((icon != null) ? icon.hashCode() : 0);
        result = 31 * result + Float.hashCode(iconSize);
        result = 31 * result + ((secondaryIcon != null) ? secondaryIcon.hashCode() : 0);
        result = 31 * result + Float.hashCode(secondaryIconSize);
        result = 31 * result + Float.hashCode(padding);
        result = 31 * result + onNothingSelected.onTransact(gravity);
        result = 31 * result + ListPopupWindowApi29Impl.e1(flags);
        result = 31 * result + Float.hashCode(textSize);
        result = 31 * result + Float.hashCode(spacing);
        result = 31 * result + Float.hashCode(lineSpacing);
        result = 31 * result + Float.hashCode(maxWidth);
        result = 31 * result + getSelectedView.e1(type);
        return result;
    }

    /**
     * Public entry point that takes a raw List; the trailing marker byte is not used.
     */
    public createTabView(final String _name, final List _items, final int _type, final getVirtualChildCount _icon,
                         final float _iconSize, final getVirtualChildCount _secondaryIcon, final float _secondaryIconSize,
                         final float _padding, final int _gravity, final int _flags, final float _textSize,
                         final float _spacing, final float _lineSpacing, final float _maxWidth, final byte marker) {
        this(_name, _items, _type, _icon, _iconSize, _secondaryIcon, _secondaryIconSize, _padding, _gravity, _flags,
                _textSize, _spacing, _lineSpacing, _maxWidth);
    }
}
