/*
 * Pairs a source of load states with a state listener, and keeps one shared empty holder whose
 * listener does nothing and whose source holds a fixed idle state.
 */
package o;

public final class ListenerHolder<T> {
    public static final Token TOKEN = new Token((byte) 0);
    final StateSource<LoadState<T>> provider;
    final StateListener listener;
    private static final ListenerHolder<Object> EMPTY;

    public static final ListenerHolder getEmpty() {
        // Every call returns the same instance, built once in the static block.
        return ListenerHolder.EMPTY;
    }

    static {
        StateListener listener = (StateListener) (new StateListener() {
            @Override
            public void onInactive() {
            }

            @Override
            public void onActive() {
            }

            @Override
            public void onChanged(StateOwner owner) {
                // The only work this listener does is passing the owner to
                // ParameterChecks.checkNotNull.
                ParameterChecks.checkNotNull(owner, "");
            }
        });
        LoadState.Idle.Factory factory = LoadState.Idle.FACTORY;
        LoadState.Idle idle = LoadState.Idle.create();
        StateSource source = (StateSource) new FixedStateSource(idle);
        EMPTY = new ListenerHolder<>(source, listener);
    }

    public ListenerHolder(StateSource<? extends LoadState<T>> provider, StateListener listener) {
        ParameterChecks.checkNotNull(provider, "");
        ParameterChecks.checkNotNull(listener, "");
        // The raw cast lets a source of any LoadState subtype be stored in a field typed for
        // LoadState<T> exactly.
        this.provider = (StateSource) provider;
        this.listener = listener;
    }

    public static final class Token {
        private Token() {
        }

        public Token(byte ignored) {
            this();
        }
    }
}
