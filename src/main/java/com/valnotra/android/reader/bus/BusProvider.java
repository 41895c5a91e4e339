/*
 * Hands out one shared Otto bus; ThreadEnforcer.ANY lets callers post and register from any
 * thread.
 */
package com.valnotra.android.reader.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class BusProvider
{
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance()
    {
        return BUS;
    }

    private BusProvider()
    {
    }

}
