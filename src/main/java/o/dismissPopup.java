/*
 * Abstract base that wraps raw values through the subclass's create and chooses a parser holder
 * for each wrapper. getOrCreate keeps the holder already in place when it is compatible with the
 * wrapper, and otherwise builds a fresh one with createParser.
 */
package o;

public abstract class dismissPopup<T> extends ActionBarOverlayLayoutLayoutParams<T> {
    public dismissPopup(BookListUiConfig<? extends T> bookListUiConfig) {
        super(bookListUiConfig, (byte) 0);
    }

    public final isShowingPopup<T> wrap(T t) {
        return create(t);
    }

    public final isShowingPopup<T> wrapCopy(T t) {
        // Copies the freshly created wrapper, so the caller receives a wrapper distinct from the
        // one create returned.
        return create(t).copy();
    }

    @Override
    public final onSetBackgroundDrawable<T> getOrCreate(isShowingPopup<T> wrapper, onSetBackgroundDrawable<T> parser) {
        onSetBackgroundDrawable<T> parserWrapper;
        if (parser instanceof setReserveOverflow) {
            parserWrapper = null;
            if (wrapper.isStateful()) {
                setReserveOverflow<T> parsedReferenceParserWrapper = (setReserveOverflow<T>) parser;
                // The kept holder's state is overwritten in place with the wrapper's current value
                // before it is returned.
                parsedReferenceParserWrapper.state.setValue(wrapper.getValue());
                parserWrapper = parser;
            }
        } else if (parser instanceof applyFrameworkTintUsingColorFilter) {
            parserWrapper = null;
            if (wrapper.canReuse()) {
                T keyParser = wrapper.getValue();
                applyFrameworkTintUsingColorFilter<T> keyParserWrapper = (applyFrameworkTintUsingColorFilter) parser;

                if (accessgetBookshelfViewModel.areEqual(keyParser, keyParserWrapper.getValue())) {
                    parserWrapper = parser;
                }
            }
        } else if (parser instanceof access600) {
            parserWrapper = null;
            // Reference comparison: an equal but distinct factory instance does not match and
            // forces a new holder.
            if (wrapper.getFactory() == ((access600<T>) parser).factory) {
                parserWrapper = parser;
            }
        } else {
            parserWrapper = null;
        }

        onSetBackgroundDrawable<T> parserWrapper2;
        if (parserWrapper != null) {
            parserWrapper2 = parserWrapper;
        } else {
            parserWrapper2 = (onSetBackgroundDrawable<T>) createParser(wrapper);
        }

        return parserWrapper2;
    }

    public abstract isShowingPopup<T> create(T obj);

    /**
     * Priority order: a stateful wrapper gets a setReserveOverflow using its own state, or a state
     * built from the raw value and policy. Otherwise a wrapper with a factory gets an access600,
     * one with a state gets a setReserveOverflow, and any remaining wrapper gets a value holder.
     */
    private static onSetBackgroundDrawable createParser(isShowingPopup popup) {
        if (popup.isStateful()) {
            ActionMenuViewMenuBuilderCallback callback = popup.getState();
            if (callback == null) {
                Object value = popup.getRawValue();
                setBackgroundDrawable drawable = popup.getPolicy();
                if (drawable == null) {
                    // A missing policy falls back to the default implementation's policy.
                    drawable = AppCompatAutoCompleteTextView.getDefaultImpl();
                }
                callback = AppCompatAutoCompleteTextView.asBinder(value, drawable);
            }
            return new setReserveOverflow<>(callback);
        }

        if (popup.getFactory() != null) {
            return new access600<>(popup.getFactory());
        } else {
            if (popup.getState() != null) {
                return new setReserveOverflow<>(popup.getState());
            }
            return new applyFrameworkTintUsingColorFilter<>(popup.getValue());
        }
    }
}
