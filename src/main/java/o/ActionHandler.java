/*
 * Defines a receiver with six handle methods, each taking one command object, plus a nested
 * singleton, Actions, that holds shared function objects built around that receiver. Each
 * two-argument action casts its first argument to ActionHandler and its second to the command
 * type, forwards the command to the matching handle method, and returns Unit. The detach action
 * instead checks a node before use, and the two factories create nodes. Callers reach the actions
 * through the static getters on Actions or through the ACTIONS constant.
 */
package o;

import kotlin.Unit;

public interface ActionHandler {
    /**
     * Interface fields are implicitly public static final, so every implementation and caller
     * shares this one Actions instance.
     */
    Actions ACTIONS = Actions.INSTANCE;

    final class Actions {
        static final Actions INSTANCE = new Actions();
        /**
         * The double cast through the raw type changes only the static type argument. Because of
         * erasure nothing is checked here, so a wrong type would fail with ClassCastException only
         * where a created value is used as an ActionHandler.
         */
        private static final BookListUiConfig<ActionHandler> CHILD_FACTORY = (BookListUiConfig<ActionHandler>) (BookListUiConfig) getChildHorizontalGravity.onTransact.e1();
        private static final BookListUiConfig<getChildHorizontalGravity> CHILD_GRAVITY_FACTORY = ChildGravityFactory.INSTANCE;
        private static final getBook<ActionHandler, setTextMetricsParamsCompat, Unit> ATTACH_ACTION = HandleCompatAction.INSTANCE;
        private static final getBook<ActionHandler, Flow, Unit> FLOW_HANDLER = FlowHandler.INSTANCE;
        private static final getBook<ActionHandler, access100, Unit> ACCESS_ACTION = OnAccessAction.INSTANCE;
        private static final getBook<ActionHandler, getIcon1, Unit> ICON_HANDLER = HandleIconAction.INSTANCE;
        private static final getBook<ActionHandler, getRelativePercent, Unit> RELATIVE_ACTION = HandleRelativeAction.INSTANCE;
        private static final getBook<ActionHandler, getCardBackgroundColor, Unit> CARD_COLOR_ACTION = HandleCardColorAction.INSTANCE;
        /**
         * This action accepts a number but does not call the handler (see NumberAction).
         */
        private static final getBook<ActionHandler, Integer, Unit> NUMBER_ACTION = NumberAction.INSTANCE;
        /**
         * This is the only one-argument action here: it takes just the handler, with no command.
         */
        private static final getOnPerformSearch<ActionHandler, Unit> DETACH_ACTION = DetachAction.INSTANCE;

        private Actions() {
        }

        public static BookListUiConfig<ActionHandler> getChildFactory() {
            return CHILD_FACTORY;
        }

        public static getBook<ActionHandler, setTextMetricsParamsCompat, Unit> getAttachAction() {
            return ATTACH_ACTION;
        }

        public static getBook<ActionHandler, access100, Unit> getAccessAction() {
            return ACCESS_ACTION;
        }

        public static getBook<ActionHandler, getIcon1, Unit> getIconHandler() {
            return ICON_HANDLER;
        }

        public static getBook<ActionHandler, Integer, Unit> getNumberAction() {
            return NUMBER_ACTION;
        }

        public static getOnPerformSearch<ActionHandler, Unit> detachHandler() {
            return DETACH_ACTION;
        }
    }

    void handleCardColor(getCardBackgroundColor command);

    void handleCompat(setTextMetricsParamsCompat command);

    void handleFlow(Flow flow);

    void handleIcon(getIcon1 command);

    void handleRelative(getRelativePercent command);

    void onAccess(access100 command);
}
