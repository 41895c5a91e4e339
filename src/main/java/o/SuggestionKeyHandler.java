package o;

import kotlin.Unit;

/**
 * Callback that forwards the value extracted from a `KeyInput` to its receiver. It releases the
 * input only after the extraction and delivery are done.
 */
public final class SuggestionKeyHandler implements Callback {
    public final InputReceiver target;

    @Override // o.Callback
    public final Object invoke(Object obj) {
        KeyInput input = (KeyInput) obj;
        this.target.receive(KeyInputs.extract(input));
        input.release();
        return Unit.INSTANCE;
    }

    public SuggestionKeyHandler(InputReceiver target) {
        this.target = target;
    }
}
