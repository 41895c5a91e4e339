/*
 * Value holder for seven transition settings (fade, slide, changeSize, scale, veil, hold and an
 * effects map), with equals, hashCode and toString built from all seven. The constructor taking a
 * mask lets callers leave any subset of arguments at a default, and the no-argument constructor
 * goes through it to get every default at once. equals compares each field in turn through
 * accessgetBookshelfViewModel.onTransact, except hold, which is compared directly.
 */
package o;

import java.util.Map;

public final class collapseActionView {
    /**
     * hashCode calls hashCode on this map directly, so it must be non-null whenever instances are
     * hashed.
     */
    private final Map<Object, Object> effectsMap;
    private final Rdrawable fade;
    private final getThemedContext veil;
    private final boolean hold;
    private final ActionBar scale;
    private final Rstring slide;
    private final createIntent changeSize;

    public final Rdrawable getFade() {
        return this.fade;
    }

    public final Rstring getSlide() {
        return this.slide;
    }

    public final createIntent getChangeSize() {
        return this.changeSize;
    }

    public final ActionBar getScale() {
        return this.scale;
    }

    public final getThemedContext getVeil() {
        return this.veil;
    }

    public final boolean getHold() {
        return this.hold;
    }

    public final Map<Object, Object> getEffectsMap() {
        return this.effectsMap;
    }

    public collapseActionView(Rdrawable fade, Rstring slide, createIntent changeSize, ActionBar scale, getThemedContext veil, boolean hold, Map<Object, ? extends Object> effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.veil = veil;
        this.hold = hold;
        // The reference is stored as given and only viewed as Map<Object, Object>, so later
        // changes the caller makes to that map show through the getter, hashCode and equals.
        this.effectsMap = (Map<Object, Object>) effectsMap;
    }

    /**
     * Each set bit in mask replaces one argument with its default: 1 fade, 2 slide, 4 changeSize,
     * 8 scale, 16 veil (each null), 32 hold (false) and 64 effectsMap (hideKeyboard.asBinder()).
     * For example, mask 6 nulls slide and changeSize and keeps the other five arguments.
     */
    public collapseActionView(Rdrawable fade, Rstring slide, createIntent changeSize, ActionBar scale, getThemedContext veil, boolean hold, Map effectsMap, int mask) {
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale, (mask & 16) != 0 ? null : veil, (mask & 32) != 0 ? false : hold, (mask & 64) != 0 ? hideKeyboard.asBinder() : effectsMap);
    }

    @Override
    public final String toString() {
        // The printed label is TransitionData, not the class name, and fields appear in the same
        // order as in the main constructor.
        StringBuilder append = new StringBuilder("TransitionData(fade=").append(this.fade).append(", slide=").append(this.slide).append(", changeSize=").append(this.changeSize).append(", scale=");
        StringBuilder append2 = append.append(this.scale).append(", veil=").append(this.veil).append(", hold=").append(this.hold).append(", effectsMap=");
        StringBuilder append3 = append2.append(this.effectsMap).append(')');
        return append3.toString();
    }

    @Override
    public final int hashCode() {
        Rdrawable rdrawable = this.fade;
        int hashCode = rdrawable == null ? 0 : rdrawable.hashCode();
        Rstring rstring = this.slide;
        int hashCode2 = rstring == null ? 0 : rstring.hashCode();
        createIntent intent = this.changeSize;
        int hashCode3 = intent == null ? 0 : intent.hashCode();
        ActionBar actionBar = this.scale;
        int hashCode4 = actionBar == null ? 0 : actionBar.hashCode();
        getThemedContext context = this.veil;
        int hashCode5 = context != null ? context.hashCode() : 0;
        int hashCode6 = Boolean.hashCode(this.hold);
        // Folds the field hashes in declaration order with multiplier 31, a null reference
        // counting as 0, so swapping two field values usually changes the result.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + this.effectsMap.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof collapseActionView)) {
            return false;
        }
        collapseActionView other = (collapseActionView) obj;
        if (!accessgetBookshelfViewModel.onTransact(this.fade, other.fade)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.slide, other.slide)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.changeSize, other.changeSize)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.scale, other.scale)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.veil, other.veil)) {
            return false;
        }
        if (this.hold != other.hold) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.effectsMap, other.effectsMap)) {
            return false;
        }
        return true;
    }

    public collapseActionView() {
        // Mask 127 sets all seven bits, so every argument takes its default: five nulls, hold
        // false and hideKeyboard.asBinder() as the map.
        this(null, null, null, null, null, false, null, 127);
    }
}
