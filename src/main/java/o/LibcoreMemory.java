package o;

final class LibcoreMemory {
    /**
     * Both lookups run once at class load. A class that cannot be loaded gives null rather than an
     * error.
     */
    private static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    private static final boolean isRobolectric = (loadClass("org.robolectric.Robolectric") != null);

    /**
     * True only when libcore.io.Memory loaded outside Robolectric, so memoryClass() is then non-null.
     */
    static boolean isAvailable() {
        return memoryClass != null && !isRobolectric;
    }

    static Class<?> memoryClass() {
        return memoryClass;
    }

    // returns null when the class is not available
    @SuppressWarnings("unchecked")
    private static <T> Class<T> loadClass(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
