/*
 * Function object that holds a setTrimPathOffset and a Library, and on invoke passes both to
 * setTrimPathOffset$read.asInterface and returns what that call gives back.
 */
package o;

import com.valnotra.reader.domain.model.libraries.Library;

public final class setPivotX implements getOnPerformSearch {
    private setTrimPathOffset trimPathOffset;
    private Library library;

    public setPivotX(setTrimPathOffset settrimpathoffset, Library library2) {
        this.trimPathOffset = settrimpathoffset;
        this.library = library2;
    }

    @Override
    public final Object invoke(Object obj) {
        setTrimPathOffset settrimpathoffset = this.trimPathOffset;
        Library library2 = this.library;
        // The argument is only cast to Void, so a null argument is accepted and any non-null
        // argument throws a ClassCastException.
        Void voidR = (Void) obj;
        return setTrimPathOffset$read.asInterface(settrimpathoffset, library2);
    }
}
