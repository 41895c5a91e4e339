/*
 * Creates one Flow at class load and returns that instance to every caller.
 */
package o;

public final class FlowHolder {
    private static final Flow flow = Flows.create(1.0f, 1.0f);

    public static final Flow getFlow() {
        return flow;
    }
}
