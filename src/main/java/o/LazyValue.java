/*
 * A Function0 whose invoke delegates to a stored provider. A static getter exposes that provider
 * to the coroutine block, and owner is a package-visible handle.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class LazyValue<Key, Value> implements Function0<LazyHolder<Key, Value>> {

    private Function0<LazyHolder<Key, Value>> provider;
    OwnerHandle owner;

    public static final Function0 getProvider(LazyValue lazyValue) {
        return lazyValue.provider;
    }

    @Override
    public final LazyHolder<Key, Value> invoke() {
        return provider.invoke();
    }
}
