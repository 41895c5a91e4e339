/*
 * A singleton setLineHeight with no state of its own, whose onTransact reports 0.0f. Its get,
 * minusKey, fold and plus calls all go to the static helpers in setLineHeight.getDefaultImpl, with
 * this instance passed as the receiver.
 */
package o;

final class BackgroundStateHolder
implements setLineHeight {
    /**
     * The only instance; the private constructor stops any other from being made.
     */
    public static final BackgroundStateHolder INSTANCE = new BackgroundStateHolder();

    private BackgroundStateHolder() {
    }

    @Override
    public final float onTransact() {
        return 0.0f;
    }

    @Override
    public final <E extends fixPrefixAlignment.asInterface> E get(fixPrefixAlignment.getDefaultImpl<E> key) {
        return (E)setLineHeight.getDefaultImpl.asBinder(this, key);
    }

    @Override
    public final fixPrefixAlignment minusKey(fixPrefixAlignment.getDefaultImpl<?> key) {
        return setLineHeight.getDefaultImpl.getDefaultImpl(this, key);
    }

    @Override
    public final <R> R fold(R initial, getBook<? super R, ? super fixPrefixAlignment.asInterface, ? extends R> operation) {
        return (R)setLineHeight.getDefaultImpl.asInterface(this, initial, operation);
    }

    @Override
    public final fixPrefixAlignment plus(fixPrefixAlignment context) {
        return setLineHeight.getDefaultImpl.asInterface(this, context);
    }
}
