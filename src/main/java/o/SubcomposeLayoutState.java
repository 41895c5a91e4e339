/*
 * Holds a reuse policy and three two-argument callbacks, handed out through getters, that attach
 * this object to a node, set the node's composition parent, and install the node's measure policy.
 * The compose callback must run first: it gets or creates the node's SubcompositionState and
 * stores it in state. Every other operation reaches that state through getState, which throws
 * while nothing is attached. Slot requests, session requests and dispose are forwarded to that
 * shared state.
 */
package o;

import kotlin.Unit;

public final class SubcomposeLayoutState {
    private final BinaryFunction<ComposeNode, SubcomposeLayoutState, Unit> composeFunction;
    private final BinaryFunction<ComposeNode, CompositionParent, Unit> reuseFunction;
    private final BinaryFunction<ComposeNode, BinaryFunction<? super MeasureScope, ? super MeasureConstraints, ? extends MeasureOutcome>, Unit> measureFunction;
    private final ReusePolicy policy;
    /**
     * Set by the compose callback from the node. It is null until then, and getState turns that
     * into an error.
     */
    private SubcompositionState state;

    public interface SubcomposeSession {
        boolean canReuse(MeasurableNode measurable);

        Slot getSlot();

        boolean isEmpty();

        void reset();
    }

    public interface Slot {
        /**
         * These defaults let a slot with nothing precomposed report zero items and ignore
         * premeasure and compose requests; only dispose must be implemented.
         */
        default int getCount() {
            return 0;
        }

        void dispose();

       default long getSlotType(int i) {
            return FlowWidgetsList.Companion.defaultValue();
        }

        default void premeasure(int index, long constraints) {
        }

       default void compose(Object obj, UnaryFunction<? super TraversalNode, ? extends TraversalNode.Companion.Action> action) {
        }
    }

    public SubcomposeLayoutState(ReusePolicy policy) {
        this.policy = policy;
        final class ComposeLambda extends LambdaBase implements BinaryFunction {
            ComposeLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                compose((ComposeNode) obj, (SubcomposeLayoutState) obj2);
                return Unit.INSTANCE;
            }

           
            public void compose(ComposeNode node, SubcomposeLayoutState subcomposeLayoutState) {
                SubcompositionState subcompositionState = node.getSubcompositionState();
                // The state lives on the node, so a node that already has one keeps its existing
                // state instead of getting a fresh one.
                if (subcompositionState == null) {
                    subcompositionState = new SubcompositionState(node, SubcomposeLayoutState.this.policy);
                    node.setSubcompositionState(subcompositionState);
                }
                SubcomposeLayoutState.this.state = subcompositionState;
                SubcomposeLayoutState.this.getState().ensureConsistentState();
                // The policy is set even on an existing state, because that state may have been
                // created with the policy of a different SubcomposeLayoutState instance.
                SubcomposeLayoutState.this.getState().setReusePolicy(SubcomposeLayoutState.this.policy);
            }
        }
        this.composeFunction = (BinaryFunction<ComposeNode, SubcomposeLayoutState, Unit>) new ComposeLambda();
        final class ReuseLambda extends LambdaBase implements BinaryFunction {
            ReuseLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                reuse((ComposeNode) obj, (CompositionParent) obj2);
                return Unit.INSTANCE;
            }

            
            public void reuse(ComposeNode node, CompositionParent parent) {
                // Works only after compose has attached a state; otherwise getState throws.
                SubcomposeLayoutState.this.getState().setCompositionParent(parent);
            }
        }
        this.reuseFunction = (BinaryFunction<ComposeNode, CompositionParent, Unit>) new ReuseLambda();
        final class MeasureLambda extends LambdaBase implements BinaryFunction {
            MeasureLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                measure((ComposeNode) obj, (BinaryFunction<? super MeasureScope, ? super MeasureConstraints, ? extends MeasureOutcome>) obj2);
                return Unit.INSTANCE;
            }

            
            public void measure(ComposeNode node, BinaryFunction<? super MeasureScope, ? super MeasureConstraints, ? extends MeasureOutcome> measureBlock) {
                // The state wraps the measure block into a policy, which is stored on the node, so
                // later measurement of that node runs through the subcomposition state.
                node.setMeasurePolicy(SubcomposeLayoutState.this.getState().createMeasurePolicy(measureBlock));
            }
        }
        this.measureFunction = (BinaryFunction<ComposeNode, BinaryFunction<? super MeasureScope, ? super MeasureConstraints, ? extends MeasureOutcome>, Unit>) new MeasureLambda();
    }

    public SubcomposeLayoutState() {
        // Uses the shared default reuse policy object.
        this((ReusePolicy) DefaultReusePolicy.INSTANCE);
    }

    private final SubcompositionState getState() {
        SubcompositionState subcompositionState = this.state;
        if (subcompositionState == null) {
            // Thrown for any call that needs the state before the compose callback has attached
            // this object to a node.
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout".toString());
        }
        return subcompositionState;
    }

    public final BinaryFunction<ComposeNode, SubcomposeLayoutState, Unit> getComposeFunction() {
        return this.composeFunction;
    }

    public final BinaryFunction<ComposeNode, CompositionParent, Unit> getReuseFunction() {
        return this.reuseFunction;
    }

    public final BinaryFunction<ComposeNode, BinaryFunction<? super MeasureScope, ? super MeasureConstraints, ? extends MeasureOutcome>, Unit> getMeasureFunction() {
        return this.measureFunction;
    }

    public final Slot getSlot(Object obj, BinaryFunction<? super ContentComposer, ? super Integer, Unit> content) {
        // Delegates to precompose on the attached state with the given key and content.
        return getState().precompose(obj, content);
    }

    public final SubcomposeSession createSession(Object obj, BinaryFunction<? super ContentComposer, ? super Integer, Unit> content) {
        return getState().openSession(obj, content);
    }

    /**
     * Disposes the nodes currently held by the attached state; throws if no state is attached.
     */
    public final void dispose() {
        getState().disposeCurrentNodes();
    }
}
