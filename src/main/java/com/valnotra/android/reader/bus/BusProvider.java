package com.valnotra.android.reader.bus;

import lib.EventBus;
import lib.ThreadEnforcer;

/**
 * Single bus shared by the whole app; the private constructor leaves getInstance() as the only way
 * to reach it.
 */
public final class BusProvider
{
    private static final EventBus BUS = new EventBus(ThreadEnforcer.MAIN);

    public static EventBus getInstance()
    {
        return BUS;
    }

    private BusProvider()
    {
    }

}
