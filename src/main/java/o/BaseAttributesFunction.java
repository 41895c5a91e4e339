/*
 * Function that casts its argument to FlowLiveDataConversionsasFlow1 and returns its value; any
 * other argument type fails with ClassCastException.
 */
package o;

public final class BaseAttributesFunction
implements getOnPerformSearch {

    @Override
    public final Object invoke(Object object) {
        FlowLiveDataConversionsasFlow1 flow = (FlowLiveDataConversionsasFlow1)object;
        return flow.getValue();
    }
}
