/*
 * Exposes a channel created once per instance by setupBookshelvesControllerlambda11.getDefaultImpl
 * with arguments 0, 16 and DROP_OLDEST. It offers a suspending emit, a non-suspending e1
 * pass-through, and a ValueFlow view of the same channel.
 */
package o;

import kotlin.Unit;

final class createViewFromTag implements verifyNotNull {
    private final searchMode<AppCompatViewInflater> channel = setupBookshelvesControllerlambda11.getDefaultImpl(0, 16, r8lambday4u9ESzSykQ4Bl54NnElysYuU34.DROP_OLDEST, 1);

    public createViewFromTag() {}

    @Override
    public final ValueFlow asInterface() { return (ValueFlow) getChannel(); }

    private searchMode<AppCompatViewInflater> getChannel() {
        return channel;
    }

    @Override
    public final Object asInterface(final AppCompatViewInflater t, final measuredSize<? super Unit> continuation) {
        final Object emit = getChannel().emit(t, continuation);
        // The coroutine suspension marker is returned unchanged so the caller suspends. Any other
        // result means the emit has finished, and Unit is returned.
        if (emit == setupSquareView.COROUTINE_SUSPENDED) return emit;
        return Unit.INSTANCE;
    }

    @Override
    public final boolean e1(final AppCompatViewInflater t) { return getChannel().e1(t); }
}
