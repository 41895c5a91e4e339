/*
 * Derives range figures for the newInstance interface from an onActionViewCollapsed source shifted
 * by a start index. Only the source and index are stored, and each call reads the source afresh,
 * so results track its current state.
 */
package o;

public final class ListRangeInfo implements newInstance {
    private final int startIndex;
    private final onActionViewCollapsed source;

    @Override // o.newInstance
    public final int asBinder() {
        // Clamped at zero: with write() at 10 and startIndex 3 this gives 7, and with startIndex
        // 12 it gives 0.
        return Math.max(0, this.source.write() - this.startIndex);
    }

    @Override // o.newInstance
    public final int e1() {
        return this.source.AudioAttributesImplApi26Parcelizer().asInterface();
    }

    public ListRangeInfo(onActionViewCollapsed source, int startIndex) {
        this.source = source;
        this.startIndex = startIndex;
    }

    @Override // o.newInstance
    public final boolean getDefaultImpl() {
        return !this.source.AudioAttributesImplApi26Parcelizer().AudioAttributesCompatParcelizer().isEmpty();
    }

    @Override // o.newInstance
    public final int asInterface() {
        // Capped at one below e1(): with e1() at 20, startIndex 5 and an offset of 30, min(19, 35)
        // gives 19.
        return Math.min(e1() - 1, this.startIndex + ReaderThemeColors.AudioAttributesCompatParcelizer(this.source.AudioAttributesImplApi26Parcelizer().AudioAttributesCompatParcelizer()).onTransact());
    }

    @Override // o.newInstance
    public final int onTransact() {
        if (this.source.AudioAttributesImplApi26Parcelizer().AudioAttributesCompatParcelizer().isEmpty()) {
            return 0;
        }
        int defaultImpl = getThemeResId.getDefaultImpl(this.source.AudioAttributesImplApi26Parcelizer());
        int asBinder = getTransformation.asBinder(this.source.AudioAttributesImplApi26Parcelizer());
        // A zero divisor returns 1 early, because integer division by zero would throw
        // ArithmeticException.
        if (asBinder == 0) {
            return 1;
        }
        return BookshelfAllBooksFragmentDirectionsCompanion.asBinder(defaultImpl / asBinder, 1);
    }
}
