/*
 * Builds an interaction modifier and appends it to the given modifier, choosing how a highlight is
 * attached. A HighlightFactory is passed into the InteractionElement itself; any other non-null
 * highlight becomes a separate highlight modifier placed before an element that has no highlight;
 * with no highlight at all the element gets null.
 */
package o;

import kotlin.Unit;

public final class ReactiveHelper {
    public static final UiModifier create(UiModifier modifier, boolean primaryFlag, MutableEventSource source,
            Highlight highlight, boolean secondaryFlag, RoleSpec role, BookListUiConfig<Unit> callback) {
        UiModifier element;
        if (highlight instanceof HighlightFactory) {
            element = new InteractionElement(primaryFlag, source, (HighlightFactory) highlight, secondaryFlag, role, callback);
        } else if (highlight != null) {
            if (source != null) {
                // The caller's source is shared by the highlight and the element, so both react to
                // the same interaction events.
                element = HighlightModifiers.highlight(UiModifier.EMPTY, (EventSource) source, highlight)
                        .then(new InteractionElement(primaryFlag, source, null, secondaryFlag, role, callback));
            } else {
                // No source given: remember one in the composition.
                element = ComposedModifiers.composed(UiModifier.EMPTY, new TriFunction() {
                    @Override
                    public final Object invoke(Object modifierArg, Object context, Object changed) {
                        return wrap((RecomposeContext) context);
                    }

                    private UiModifier wrap(RecomposeContext context) {
                        context.startGroup(-1525724089);
                        Object remembered = context.rememberedValue();
                        // The event source is created on the first composition only and reused
                        // from the remembered slot afterwards, so the highlight and element keep
                        // one shared source across recompositions.
                        if (remembered == RecomposeContext.Companion.getEmpty()) {
                            remembered = EventSources.create();
                            context.updateRememberedValue(remembered);
                        }
                        MutableEventSource rememberedSource = (MutableEventSource) remembered;
                        UiModifier defaultImpl = HighlightModifiers.highlight(UiModifier.EMPTY, (EventSource) rememberedSource, highlight)
                                .then(new InteractionElement(primaryFlag, rememberedSource, null, secondaryFlag, role, callback));
                        context.write();
                        return defaultImpl;
                    }
                });
            }
        } else {
            element = new InteractionElement(primaryFlag, source, null, secondaryFlag, role, callback);
        }
        return modifier.then(element);
    }
}
