/*
 * An interface whose e1 builds an array of deepCopyNodes from a Handler and four more inputs.
 * getDefaultImpl has a default body that returns null.
 */
package o;

import android.os.Handler;

public interface PathParserPathDataNode {
    deepCopyNodes[] e1(Handler handler, setNestedScrollingParentForType setnestedscrollingparentfortype, setOnCancelListener setoncancellistener, ContentInfoCompatBuilderCompat31Impl contentInfoCompatBuilderCompat31Impl, getHyphenationFrequency gethyphenationfrequency);

    /**
     * Implementations that do not override this return null for every input.
     */
    default deepCopyNodes getDefaultImpl(deepCopyNodes deepcopynodes, Handler handler, setNestedScrollingParentForType setnestedscrollingparentfortype) {
        return null;
    }
}
