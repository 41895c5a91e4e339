/*
 * Abstract AnchorParent whose constructor ignores its byte, passing false and zero upward.
 */
package o;

public abstract class AnchorBase extends AnchorParent {
    private AnchorBase() {
        super(false, (byte) 0);
    }

    public AnchorBase(byte b) {
        this();
    }
}
