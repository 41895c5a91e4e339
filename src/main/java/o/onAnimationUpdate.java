/*
 * Null-tolerant helpers for dispatchOnCreate. Two of them take it from a source's data only when
 * the data has that type, and the others read its fields, returning 0f, true or null when it is
 * null.
 */
package o;

public final class onAnimationUpdate {
    public static final dispatchOnCreate onTransact(doBeforeTextChanged source) {
        Object data = source.getData();
        if (data instanceof dispatchOnCreate) {
            return (dispatchOnCreate) data;
        }
        return null;
    }

    public static final dispatchOnCreate toDispatchOnCreate(constrain source) {
        Object data = source.getData();
        if (data instanceof dispatchOnCreate) {
            return (dispatchOnCreate) data;
        }
        return null;
    }

    public static final float onTransact(dispatchOnCreate data) {
        if (data != null) {
            return data.asBinder();
        }
        return 0.0f;
    }

    public static final boolean getDefaultImpl(dispatchOnCreate data) {
        if (data != null) {
            return data.onTransact();
        }
        // A missing value counts as true.
        return true;
    }

    public static final popOutdatedAttrHolders getAttrHolders(dispatchOnCreate data) {
        if (data != null) {
            return data.asInterface();
        }
        return null;
    }

    public static final boolean asInterface(dispatchOnCreate data) {
        getAttrHolders(data);
        return false;
    }
}
