/*
 * Holds a process-wide minimum log level, 3 by default, and gates message building on it.
 * isEnabled and join both treat any level at or above the minimum as enabled. Each instance only
 * carries a string value.
 */
package o;

public final class LogConfig
{
    public static final Sentinel DEFAULT;
    /**
     * Mutable and static, so changing it affects every caller at once.
     */
    public static int minLevel;
    public final String value;
    
    public LogConfig(final String value, final byte b) {
        this(value);
    }
    
    static {
        DEFAULT = new Sentinel((byte)0);
        LogConfig.minLevel = 3;
    }
    
    private LogConfig(final String value) {
        this.value = value;
    }
    
    static boolean isEnabled(final int n) {
        // With the default minimum, level 3 passes and level 2 does not.
        return LogConfig.minLevel <= n;
    }
    
    // Joins the arguments with spaces, or yields an empty string below the minimum level.
    public static String join(final int n, final Object... array) {
        // Checking the level first avoids the cost of joining arguments that would be dropped.
        if (LogConfig.minLevel <= n) {
            return VoiceOptionCreator.joinToString(array, (CharSequence)" ", null, null, 0, null, null, 62);
        }
        return "";
    }
    
    public static final class Sentinel
    {
        private Sentinel() {
        }
        
        public Sentinel(final byte b) {
            this();
        }
    }
}
