/*
 * Measures a Flow, giving a size for a RelativePercent plus minimum and maximum sizes; HOLDER
 * exposes one shared Holder instance.
 */
package o;

public interface WidgetMeasurer {
    Holder HOLDER = Holder.INSTANCE;

    static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    int measure(Flow flow, RelativePercent relativePercent);

    int minSize(Flow flow);

    int maxSize(Flow flow);

    int maxSize(Flow flow, RelativePercent relativePercent);
}
