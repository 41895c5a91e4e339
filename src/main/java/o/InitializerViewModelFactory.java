/*
 * Starts a service when one of these receivers gets a broadcast, using the intent from
 * MutableCreationExtras.getDefaultImpl. Separately, it tells WorkManager's
 * ConstraintProxyUpdateReceiver which constraint proxies a list of entries needs. The four empty
 * nested subclasses inherit onReceive unchanged. The static getDefaultImpl does not depend on
 * onReceive and can be called on its own.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.List;

public abstract class InitializerViewModelFactory extends BroadcastReceiver {
    static {
        accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl("ConstraintProxy");
    }

    InitializerViewModelFactory() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl();
        Intent serviceIntent = MutableCreationExtras.getDefaultImpl(context);
        context.startService(serviceIntent);
    }

    public static class e1 extends InitializerViewModelFactory {
    }

    public static class asInterface extends InitializerViewModelFactory {
    }

    public static class onTransact extends InitializerViewModelFactory {
    }

    public static class asBinder extends InitializerViewModelFactory {
    }

    /**
     * ORs each entry's flags together, so a proxy is enabled when at least one entry needs it. For
     * example, one entry needing only a network and another needing only charging give false,
     * true, false, true for the four intent arguments. An empty list leaves all four false, and
     * the broadcast is still sent.
     */
    static void getDefaultImpl(Context context, List<unregisterListener> list) {
        boolean batteryNotLow = false;
        boolean batteryCharging = false;
        boolean storageNotLow = false;
        boolean networkState = false;
        for (unregisterListener entry : list) {
            SavedStateHandlesProvider constraints = entry.asInterface;
            batteryNotLow |= constraints.AudioAttributesCompatParcelizer;
            batteryCharging |= constraints.write;
            storageNotLow |= constraints.RemoteActionCompatParcelizer;
            // The network proxy is needed whenever an entry's network value is anything other than
            // findMatchingConstructor.NOT_REQUIRED.
            networkState |= constraints.onTransact != findMatchingConstructor.NOT_REQUIRED;
            // every proxy is already needed, so the rest of the list changes nothing
            if (batteryNotLow && batteryCharging && storageNotLow && networkState) {
                break;
            }
        }
        context.sendBroadcast(ConstraintProxyUpdateReceiver.newConstraintProxyUpdateIntent(context, batteryNotLow, batteryCharging, storageNotLow, networkState));
    }
}
