/*
 * Describes one action as eight immutable values and turns them into presenter state. createState
 * builds a fresh ActionImpl holding the same values. apply then takes such a state and asks it to
 * resolve the action's conditions, label and action. equals and hashCode cover all eight fields,
 * so two actions built from equal values compare equal.
 */
package app;

public final class GoalAction extends BaseAction {
    private final String name;
    private final Goal view;
    private final Category.Type sort;
    private final int style;
    private final boolean isTransient;
    private final int type;
    private final int variant;
    private final Options conditions;

    public GoalAction(String name, Goal goal, Category.Type sort, int style, boolean isTransient, int type, int variant, Options conditions, byte b) {
        // Delegates to the private constructor, which stores each value unchanged.
        this(name, goal, sort, style, isTransient, type, variant, conditions);
    }

    private GoalAction(String name, Goal goal, Category.Type sort, int style, boolean isTransient, int type, int variant, Options conditions) {
        this.name = name;
        this.view = goal;
        this.sort = sort;
        this.style = style;
        this.isTransient = isTransient;
        this.type = type;
        this.variant = variant;
        this.conditions = conditions;
    }

    private void render(ActionImpl actionImpl) {
        // Java evaluates arguments left to right, so conditions are resolved first, then the
        // label, then the action. The action call takes variant before type and isTransient before
        // sort and style, an order that differs from the field order.
        actionImpl.resolve(actionImpl.resolveConditions(this.conditions, this.view), actionImpl.label(this.name), actionImpl.resolveAction(this.view, this.variant, this.type, this.isTransient, this.sort, this.style));
    }

    private ActionImpl build() {
        // Each call builds a new state object, so states created for one action are never shared.
        return new ActionImpl(this.name, this.view, this.sort, this.style, this.isTransient, this.type, this.variant, this.conditions, (byte) 0);
    }

    @Override
    public final void apply(ActionPresenter.ActionState actionState) {
        // The state must be an ActionImpl, such as one made by createState; any other ActionState
        // throws ClassCastException here.
        render((ActionImpl) actionState);
    }

    @Override
    public final ActionPresenter.ActionState createState() {
        return (ActionPresenter.ActionState) build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalAction)) {
            return false;
        }
        Options options = this.conditions;
        GoalAction other = (GoalAction) obj;
        // Conditions are compared first and may be null, so Equality.equal is used rather than a
        // direct equals call.
        if (!Equality.equal(options, other.conditions)) {
            return false;
        }
        // Style is compared through IntUtils.equal and hashed through IntUtils.hash, keeping
        // equals and hashCode consistent for that field; the remaining primitives use ==.
        if (Equality.equal((Object) this.name, (Object) other.name) && Equality.equal(this.view, other.view) && Equality.equal(this.sort, other.sort) && IntUtils.equal(this.style, other.style) && this.isTransient == other.isTransient && this.type == other.type && this.variant == other.variant) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((this.name.hashCode() * 31) + this.view.hashCode()) * 31) + this.sort.hashCode()) * 31;
        int styleHash = IntUtils.hash(this.style);
        int hashCode2 = Boolean.hashCode(this.isTransient);
        int type = this.type;
        int variant = this.variant;
        Options options = this.conditions;
        // Combines the fields with the usual multiply-by-31 chain in declaration order; a null
        // conditions value contributes 0.
        return ((((((((hashCode + styleHash) * 31) + hashCode2) * 31) + type) * 31) + variant) * 31) + (options != null ? options.hashCode() : 0);
    }
}
