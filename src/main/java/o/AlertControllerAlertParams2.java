package o;

/**
 * Ignores its argument and always returns the renderer's empty result.
 */
public final class AlertControllerAlertParams2 implements Mapper
{
    @Override
    public final Object invoke(Object obj)
    {
        // A non-Receiver argument still throws ClassCastException here, while null passes.
        Receiver receiver = (Receiver) obj;
    return ViewRenderer.emptyResult();
    }
}
