/*
 * IntCombiner subclass that passes a function of two Integers straight to the superclass
 * constructor.
 */
package app;

public final class ShowText extends IntCombiner {
    public ShowText(TwoArgFunction<? super Integer, ? super Integer, Integer> function) {
        super(function, (byte) 0);
    }
}
