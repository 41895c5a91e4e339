/*
 * Flow factory: it builds an e1 builder from the stored Context, copies config's asBinder and
 * getDefaultImpl into it, switches on its asInterface and e1 flags, and passes the built result to
 * a new LegacySavedStateHandleControllerOnRecreation.
 */
package o;

import android.content.Context;

public final class keys implements FlowLiveDataConversionsasFlow11.onTransact {
    public final Context context;

    public keys(Context context) {
        this.context = context;
    }

    @Override
    public final FlowLiveDataConversionsasFlow11 createFlow(FlowLiveDataConversionsasFlow11.asInterface config) {
        FlowLiveDataConversionsasFlow11.asInterface.onTransact type = FlowLiveDataConversionsasFlow11.asInterface.asInterface;
        Context ctx = this.context;
        FlowLiveDataConversionsasFlow11.asInterface.e1 builder = new FlowLiveDataConversionsasFlow11.asInterface.e1(ctx);
        builder.getDefaultImpl = config.asBinder;
        builder.onTransact = config.getDefaultImpl;
        builder.asInterface = true;
        builder.e1 = true;
        // Each call creates a new builder and a new LegacySavedStateHandleControllerOnRecreation,
        // so only the Context is shared between flows.
        return new LegacySavedStateHandleControllerOnRecreation().e1(builder.e1());
    }
}
