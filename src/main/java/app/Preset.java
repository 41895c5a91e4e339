/*
 * The companion holds two shared Preset instances, an empty one and a default one. PresetFactory
 * builds both once, when Companion is first initialised, and the default is built between the
 * startPreset and endPreset calls. The getters return the same instance on every call.
 */
package app;

public interface Preset {
    public static final Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final Preset EMPTY;
        private static final Preset DEFAULT;

        private Companion() {
        }

        public static Preset getEmpty() {
            return EMPTY;
        }

        public static Preset getDefault() {
            return DEFAULT;
        }

        static {
            EMPTY = PresetFactory.emptyPreset();
            // The results of startPreset and endPreset are not kept.
            PresetFactory.startPreset();
            DEFAULT = PresetFactory.defaultPreset();
            PresetFactory.endPreset();
        }
    }
}
