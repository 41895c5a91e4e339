package com.valnotra.smartquery;

/**
 * Every call passes and returns raw byte arrays, leaving encoding and decoding to the callers.
 */
public final class Native {
    public static final native byte[] configDescribe(byte[] config);

    public static final native byte[] parse(byte[] input, byte[] config, byte[] options);

    public static final native byte[] parseFilters(byte[] input, byte[] config);

    public static final native byte[] printFilters(byte[] filters, byte[] config);

    public static final native byte[] version();

    private Native() {
    }

    static {
        new Native();
        // The static initializer runs on first use of the class, so the library loads before any
        // native method is called.
        System.loadLibrary("bf_smart_query");
    }
}
