/*
 * Builds composable wrappers around the action singletons once, when the class is initialized, and
 * exposes two of them through static getters. Each wrapper comes from ComposableLambdas.create
 * with its own integer key and false as the second argument. The WriteAction wrapper is handed out
 * as the first action and the TrailingAction wrapper as the second.
 */
package o;

import kotlin.Unit;

public final class ActionHolder {
    public static final ActionHolder INSTANCE = new ActionHolder();
    /**
     * Set only in the static block, so every call to getFirstAction returns the same WriteAction
     * wrapper.
     */
    private static BinaryBlock<UiComposer, Integer, Unit> firstAction;
    private static BinaryBlock<UiComposer, Integer, Unit> secondAction;

    static {
        // Only two of the created lambda instances are kept.
        BinaryBlock<UiComposer, Integer, Object> interfaceAction = (BinaryBlock) ComposableLambdas.create(-1429684928, false, InterfaceAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> binderAction = (BinaryBlock) ComposableLambdas.create(-463596174, false, BinderAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> remoteAction = (BinaryBlock) ComposableLambdas.create(-773954579, false, RemoteAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> iconAction = (BinaryBlock) ComposableLambdas.create(303717663, false, IconAction.INSTANCE);
        firstAction = (BinaryBlock) ComposableLambdas.create(2075817209, false, WriteAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> defaultImplAction = (BinaryBlock) ComposableLambdas.create(-306947391, false, DefaultImplAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> audioAttributesAction = (BinaryBlock) ComposableLambdas.create(1187266255, false, AudioAttributesAction.INSTANCE);
        BinaryBlock<UiComposer, Integer, Object> transactAction = (BinaryBlock) ComposableLambdas.create(-1132537920, false, TransactAction.INSTANCE);
        // Wraps TrailingAction and is the value getSecondAction returns for the life of the class.
        secondAction = (BinaryBlock) ComposableLambdas.create(-358046007, false, TrailingAction.INSTANCE);
    }

    public static BinaryBlock<UiComposer, Integer, Unit> getFirstAction() {
        return firstAction;
    }

    public static BinaryBlock<UiComposer, Integer, Unit> getSecondAction() {
        return secondAction;
    }
}
