/*
 * Keeps a value in the composer's remembered slots and, through a StateRegistry, across
 * saved-state restore. The public entry points copy the inputs and pass combined flags to
 * remember. On first use, remember creates a holder, restoring the value from the registry by key
 * or falling back to the factory. It then hands the composer a side-effect action that pushes the
 * latest saver, registry, key, value and inputs into the holder. checkCanSave builds the
 * IllegalArgumentException raised for values the registry rejects.
 */
package app;

import java.util.Arrays;

import kotlin.Unit;

public final class RememberSaveable {
    public static final void verifyCanBeSaved(StateRegistry registry, Object item) {
        checkCanSave(registry, item);
    }

    @BookPositionCreator
    private static <T> T remember(Object[] inputs, StateSaver<T, ? extends Object> saver, BookListUiConfig<? extends T> bookListUiConfig, UiComposer composer, int flags) {
        // The registry key is the composition's key hash written in base 36.
        String key = Long.toString(CompositionKeys.currentKeyHash(composer), Radix.checkRadix(36));
        NullChecks.checkNotNullValue(key, "");
        NullChecks.checkNotNullArgument(saver, "");
        StateRegistry registry = (StateRegistry) composer.consume((ActionBarOverlayLayoutLayoutParams) RegistryLocals.localRegistry());
        Object remembered = composer.rememberedValue();
        Object storedValue = null;
        // The emptyValue sentinel means nothing is remembered yet; only then is the registry read
        // and a holder created.
        if (remembered == UiComposer.Companion.emptyValue()) {
            Object restored;
            Object restoredValue;
            if (registry != null && (restored = registry.takeRestored(key)) != null) {
                restoredValue = ((StateSaver) saver).restore(restored);
            } else {
                restoredValue = null;
            }
            // A restored value wins; with no registry, takeRestored returning null, or the saver
            // restoring null, the factory supplies the initial value.
            Object initialValue = restoredValue == null ? bookListUiConfig.invoke() : restoredValue;
            remembered = new AppCompatSeekBar<>(saver, registry, key, initialValue, inputs);
            composer.updateRememberedValue(remembered);
        }
        AppCompatSeekBar holder = (AppCompatSeekBar) remembered;
        // The held value is reused only when the inputs match element by element; otherwise, or if
        // that value is null, the factory runs again.
        if (Arrays.equals(inputs, holder.inputs)) {
            storedValue = holder.value;
        }
        Object value = storedValue == null ? bookListUiConfig.invoke() : storedValue;
        boolean holderChanged = composer.changed(holder);
        // Example: flags 384 gives 384 & 112 = 0 and 0 ^ 48 = 48 > 32, so changed(saver) decides;
        // if flags & 112 is 32, 32 ^ 48 = 16 skips that call and (flags & 48) == 32 yields true.
        boolean saverChanged = (flags & 112 ^ 48) > 32 && composer.changed(saver) || (flags & 48) == 32;
        boolean registryChanged = composer.changed(registry);
        boolean keyChanged = composer.changedKey(key);
        boolean valueChanged = composer.changed(value);
        boolean inputsChanged = composer.changed(inputs);
        // This second read holds the update action, which is rebuilt when any check is true or
        // nothing is stored; every check runs first, so the non-short-circuit condition skips
        // none.
        Object update = composer.rememberedValue();
        if (saverChanged | holderChanged | registryChanged | keyChanged | valueChanged | inputsChanged
                || update == UiComposer.Companion.emptyValue()) {
            BookListUiConfig updateAction = () -> updateHolder(holder, saver, registry, key, value, inputs);
            composer.updateRememberedValue((Object) updateAction);
            update = updateAction;
        }
        Effects.sideEffect((BookListUiConfig) update, composer);
        return (T) value;
    }

    private static final Unit updateHolder(AppCompatSeekBar holder, StateSaver saver, StateRegistry registry, String key, Object value, Object[] inputs) {
        holder.update(saver, registry, key, value, inputs);
        return Unit.INSTANCE;
    }

    public static final <T> T rememberSaveableWithAutoSaver(Object[] inputs, BookListUiConfig<? extends T> bookListUiConfig, UiComposer composer) {
        // Copying the inputs keeps the holder's stored array apart from later changes to the
        // caller's array, which the Arrays.equals check relies on.
        return (T) remember(Arrays.copyOf(inputs, inputs.length), Savers.autoSaver(), bookListUiConfig, composer, 384);
    }

    public static final <T> T rememberSaveable(Object[] inputs, StateSaver<T, ? extends Object> saver, BookListUiConfig<? extends T> bookListUiConfig, UiComposer composer, int flags) {
        // Example: flags 32 becomes 384 | 32 | (256 & 7168) = 416, since 32 << 3 = 256 lies
        // outside 7168.
        return (T) remember(Arrays.copyOf(inputs, inputs.length), saver, bookListUiConfig, composer, (384 | (flags & 112)) | (flags << 3 & 7168));
    }

    private static final void checkCanSave(StateRegistry registry, Object item) {
        // Null items always pass; for any other item, a null registry throws NullPointerException
        // here.
        if (!(item == null || registry.canBeSaved(item))) {
            String message;
            if (item instanceof MutableStateValue) {
                MutableStateValue stateValue = (MutableStateValue) item;
                // Only a policy outside the three built-in ones gets the custom-policy message;
                // other state values get a message naming their held value.
                if (stateValue.policy() != AppCompatAutoCompleteTextView.defaultPolicy() && stateValue.policy() != AppCompatAutoCompleteTextView.equalsPolicy() && stateValue.policy() != AppCompatAutoCompleteTextView.identityPolicy()) {
                    message = "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver";
                } else {
                    StringBuilder sb = new StringBuilder("MutableState containing ");
                    sb.append(stateValue.value());
                    sb.append(" cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable().");
                    message = sb.toString();
                }
            } else {
                message = cannotBeSavedMessage(item);
            }
            throw new IllegalArgumentException(message);
        }
    }

    public static final String cannotBeSavedMessage(Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(" cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().");
        return sb.toString();
    }
}
