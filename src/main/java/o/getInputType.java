/*
 * Singleton subclass of SearchView7 whose only instance is created once, in the static
 * initializer.
 */
package o;

public final class getInputType extends SearchView7 {

    public static final getInputType INSTANCE;

    private getInputType() {
        super((byte) 0);
    }

    static  {
        INSTANCE = new getInputType();
    }
}
