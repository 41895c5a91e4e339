/*
 * Singleton whose static initializer loads the native library before the native version query can
 * be used.
 */
package eu.elrodex.kopus;

public final class Opus {
    public static final Opus INSTANCE = new Opus();

    private Opus() {}

    public final native String getOpusVersion();

    static {
        OpusLoader.INSTANCE.load();
    }
}
