/*
 * A Function that ignores its input and on every call returns the result of
 * InstanceFactory.newInstance with a null argument.
 */
package o;

import androidx.arch.core.util.Function;

public final class DefaultInstanceProvider implements Function {
    public final Object getDefaultImpl() {
        return InstanceFactory.newInstance(null);
    }

    @Override
    public final Object apply(Object input) {
        return getDefaultImpl();
    }
}
