/*
 * isEnabled always returns false, and class initialization creates four new ThreadLocal instances
 * in a local array that is not stored in any field.
 */
package o;

public final class updateControllerSelectionState {

    public static final boolean isEnabled() {
        return false;
    }

    static {
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        ThreadLocal threadLocal = new ThreadLocal();
        threadLocalArr[0] = threadLocal;
        ThreadLocal threadLocal2 = new ThreadLocal();
        threadLocalArr[1] = threadLocal2;
        ThreadLocal threadLocal3 = new ThreadLocal();
        threadLocalArr[2] = threadLocal3;
        ThreadLocal threadLocal4 = new ThreadLocal();
        threadLocalArr[3] = threadLocal4;
    }
}
