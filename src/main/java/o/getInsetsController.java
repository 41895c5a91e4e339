/*
 * Subclass of willDraw that forwards a message, or a message and a cause, to its superclass.
 */
package o;

public final class getInsetsController extends willDraw {
    public getInsetsController(String s) {
        super(s);
    }

    public getInsetsController(String s, Throwable throwable) {
        super(s, throwable);
    }
}
