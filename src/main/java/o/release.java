/*
 * A value holder for the inputs of a text layout: text, style, placeholder list, line limit,
 * wrapping, overflow mode, density, layout direction, font resolver and packed constraints. The
 * public constructor passes through two private ones to the one that assigns the fields. equals,
 * hashCode and toString all cover the same ten fields.
 */
package o;

import java.util.List;

public final class release {
    private final long constraints;
    private final getRelativePercent layoutDirection;
    private final boolean softWrap;
    private final addFirst.asBinder fontFamilyResolver;
    private final int overflow;
    private final setDensity text;
    private final List<setDensity.onTransact<pendingToString>> placeholders;
    private final addToGoal style;
    private final Flow density;
    private final int maxLines;
    /**
     * Not final and not part of equals, hashCode or toString; every constructor leaves it null,
     * and nothing in this class assigns it otherwise.
     */
    private ConstraintAnchor1.getDefaultImpl layoutCache;

    /**
     * Stores each argument as given, without validation and without copying the placeholder list;
     * the byte parameter only gives this overload a distinct signature.
     */
    private release(setDensity setdensity, addToGoal addtogoal, List<setDensity.onTransact<pendingToString>> list, int i, boolean z, int i2, Flow flow, getRelativePercent getrelativepercent, addFirst.asBinder asbinder, long j, byte b) {
        this.text = setdensity;
        this.style = addtogoal;
        this.placeholders = list;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.density = flow;
        this.layoutDirection = getrelativepercent;
        this.fontFamilyResolver = asbinder;
        this.constraints = j;
        this.layoutCache = null;
    }

    private release(setDensity text, addToGoal style, List<setDensity.onTransact<pendingToString>> placeholders, int maxLines, boolean softWrap, int overflow, Flow density, getRelativePercent layoutDirection, addFirst.asBinder fontFamilyResolver, long constraints) {
        this(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints, (byte) 0);
    }

    // The trailing marker argument only selects this public overload and is ignored.
    public release(setDensity text, addToGoal style, List placeholders, int maxLines, boolean softWrap, int overflow, Flow density, getRelativePercent layoutDirection, addFirst.asBinder fontFamilyResolver, long constraints, char c) {
        this(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints);
    }

    public final setDensity getText() {
        return this.text;
    }

    public final addToGoal getStyle() {
        return this.style;
    }

    /**
     * Returns the caller's original list reference, so later changes to that list also change what
     * equals and hashCode see.
     */
    public final List<setDensity.onTransact<pendingToString>> getPlaceholders() {
        return this.placeholders;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final boolean isSoftWrap() {
        return this.softWrap;
    }

    public final int getOverflow() {
        return this.overflow;
    }

    public final Flow getDensity() {
        return this.density;
    }

    public final getRelativePercent getLayoutDirection() {
        return this.layoutDirection;
    }

    public final addFirst.asBinder getFontFamilyResolver() {
        return this.fontFamilyResolver;
    }

    public final long getConstraints() {
        return this.constraints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof release)) {
            return false;
        }
        // Fields are compared in order, and the first mismatch returns false; object fields go
        // through accessgetBookshelfViewModel.onTransact.
        release layoutInput = (release) other;

        if (!accessgetBookshelfViewModel.onTransact(this.text, layoutInput.text)) {
            return false;
        } else if (!accessgetBookshelfViewModel.onTransact(this.style, layoutInput.style)) {
            return false;
        } else if (!accessgetBookshelfViewModel.onTransact(this.placeholders, layoutInput.placeholders)) {
            return false;
        } else if (this.maxLines != layoutInput.maxLines) {
            return false;
        } else if (this.softWrap != layoutInput.softWrap) {
            return false;
        } else if (!updateHierarchy.asBinder(this.overflow, layoutInput.overflow)) {
            return false;
        } else if (!accessgetBookshelfViewModel.onTransact(this.density, layoutInput.density)) {
            return false;
        } else if (this.layoutDirection != layoutInput.layoutDirection) {
            return false;
        } else if (!accessgetBookshelfViewModel.onTransact(this.fontFamilyResolver, layoutInput.fontFamilyResolver)) {
            return false;
        } else {
            // The packed long constraints are compared through access1300.e1, and hashCode and
            // toString pair this with their own access1300 helpers.
            if (!access1300.e1(this.constraints, layoutInput.constraints)) {
                return false;
            }
            return true;
        }
    }

    /**
     * A 31-multiplier fold over the ten fields in the same order as equals. Starting from text's
     * hash h, each step computes h * 31 + next; for example, hashes 1 for text and 2 for style
     * give 1 * 31 + 2 = 33 before placeholders is folded in. Overflow and constraints contribute
     * through their helper hashes.
     */
    @Override
    public final int hashCode() {
        return (((((((((((((((((this.text.hashCode() * 31) + this.style.hashCode()) * 31) + this.placeholders.hashCode()) * 31) + this.maxLines) * 31) + Boolean.hashCode(this.softWrap)) * 31) + updateHierarchy.getDefaultImpl(this.overflow)) * 31) + this.density.hashCode()) * 31) + this.layoutDirection.hashCode()) * 31) + this.fontFamilyResolver.hashCode()) * 31) + access1300.MediaBrowserCompatItemReceiver(this.constraints);
    }

    /**
     * Overflow and constraints are printed through helper results rather than as raw numbers.
     */
    @Override
    public final String toString() {
        return "TextLayoutInput(text=" + this.text + ", style=" + this.style + ", placeholders=" + this.placeholders + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + ((Object) updateHierarchy.onTransact(this.overflow)) + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + ((Object) access1300.AudioAttributesImplApi26Parcelizer(this.constraints)) + ')';
    }
}
