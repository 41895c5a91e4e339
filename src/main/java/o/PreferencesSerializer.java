/*
 * Parses a PreferencesProto.PreferenceMap from an input stream through the Companion singleton.
 * Proto parse failures are rethrown as CorruptedDataException with the cause kept, while other
 * IOExceptions from the stream pass through unchanged.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class PreferencesSerializer {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final PreferencesProto.PreferenceMap parseFrom(InputStream inputStream) throws IOException {
            NullChecks.checkParameter(inputStream, "");
            try {
                PreferencesProto.PreferenceMap map = PreferencesProto.PreferenceMap.parseFrom(inputStream);
                NullChecks.checkExpressionValue(map, "");
                return map;
            } catch (ProtoParseException e) {
                throw new CorruptedDataException("Unable to parse preferences proto.", e);
            }
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(BookshelfAlertDialogFragmentOnBookshelfActionSelectListener marker) {
            this();
        }
    }
}
