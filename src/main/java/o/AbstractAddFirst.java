/*
 * Abstract FlagBase whose public constructor ignores its byte and always passes true and zero to
 * the superclass.
 */
package o;

public abstract class AbstractAddFirst extends FlagBase
{
    private AbstractAddFirst() {
        super(true, (byte)0);
    }
    
    public AbstractAddFirst(final byte b) {
        this();
    }
}
