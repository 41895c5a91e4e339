/*
 * Static helpers that wrap a string, or a varargs array of touches, in a concrete object and
 * return it as a cancelSuperTouch. Calling createGroup() with no arguments passes an empty array.
 */
package o;

public final class TouchFactory {
    public static final cancelSuperTouch createText(String str) {
        return (cancelSuperTouch) new doTransformForOnOffText(str);
    }

    public static final cancelSuperTouch createGroup(cancelSuperTouch... touches) {
        return (cancelSuperTouch) new ensureImeVisible(touches);
    }
}
