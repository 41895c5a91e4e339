/*
 * One-argument function that unboxes its Float argument and passes it with the stored measurer to
 * ActionViews.measure; null throws NullPointerException.
 */
package o;

public final class MeasureFunction implements OneArgFunction
{
    public final MenuWidthMeasurer measurer;
    
    public MeasureFunction(final MenuWidthMeasurer measurer) {
        this.measurer = measurer;
    }
    
    @Override
    public final Object invoke(final Object o) {
        return ActionViews.measure(this.measurer, ((Float) o).floatValue());
    }
}
