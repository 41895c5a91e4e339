/*
 * Base for an element that measures a child under constraints derived from resolveOffset. When
 * isActive() is true, those constraints are first combined with the incoming value through
 * access1100.e1. It reports the measured size together with a callback that places the child. The
 * four int pass-throughs forward their i unchanged to the matching doBeforeTextChanged method and
 * ignore replacetext.
 */
package o;

import kotlin.Unit;

abstract class isStateValid extends setTextMetricsParamsCompat.Element implements Toolbar {

    public isStateValid() {
    }

    public abstract boolean isActive();

    public abstract long resolveOffset(setViewDrawable setviewdrawable, long j);

    public int getDefaultImpl(replaceText replacetext, doBeforeTextChanged dobeforetextchanged, int i) {
        return dobeforetextchanged.asBinder(i);
    }

    public int onTransact(replaceText replacetext, doBeforeTextChanged dobeforetextchanged, int i) {
        return dobeforetextchanged.getDefaultImpl(i);
    }

    public int asInterface(replaceText replacetext, doBeforeTextChanged dobeforetextchanged, int i) {
        return dobeforetextchanged.e1(i);
    }

    public int asBinder(replaceText replacetext, doBeforeTextChanged dobeforetextchanged, int i) {
        return dobeforetextchanged.asInterface(i);
    }

    /**
     * resolveOffset is called first, so subclasses see the incoming j. The result of
     * setviewdrawable.getDefaultImpl supplies the reported size from
     * MediaBrowserCompatItemReceiver() and y_(), and is captured by the placement lambda.
     */
    public final getIcon2 getDefaultImpl(getStringOrNull getstringornull, setViewDrawable setviewdrawable, long j) {
        long resolveOffset = resolveOffset(setviewdrawable, j);
        long constraints;
        if (isActive()) {
            constraints = access1100.e1(j, resolveOffset);
        } else {
            constraints = resolveOffset;
        }
        constrain constrained = setviewdrawable.getDefaultImpl(constraints);
        return getStringOrNull.asInterface(getstringornull, constrained.MediaBrowserCompatItemReceiver(), constrained.y_(), (getOnPerformSearch<constrain.getDefaultImpl, Unit>) impl -> placeAt(constrained, impl));
    }

    /**
     * Places the measured object through constrain.getDefaultImpl.onTransact, using the value from
     * access700.getDefaultImpl.getDefaultImpl().
     */
    private static final Unit placeAt(constrain constrained, constrain.getDefaultImpl impl) {
        access700.getDefaultImpl companion = access700.onTransact;
        constrain.getDefaultImpl.onTransact(impl, constrained, access700.getDefaultImpl.getDefaultImpl());
        return Unit.INSTANCE;
    }
}
