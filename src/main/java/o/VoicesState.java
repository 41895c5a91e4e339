/*
 * Voice availability takes one of four states: three stateless singletons for loading, not
 * installed, and installed with no voices, plus Ready, which carries a voice list. Each singleton
 * has a fixed toString and hashCode and equals any instance of its own class. Ready compares and
 * hashes by its list.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class VoicesState {
    private VoicesState() {
    }

    /**
     * The byte is ignored; it only gives subclasses a callable constructor apart from the private
     * no-argument one.
     */
    public VoicesState(byte b) {
        this();
    }

    public static final class InstalledNoVoices extends VoicesState {
        public static final InstalledNoVoices INSTANCE = new InstalledNoVoices();

        private InstalledNoVoices() {
            super((byte) 0);
        }

        @Override
        public final String toString() {
            return "InstalledNoVoices";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof makes any InstalledNoVoices instance equal, not only the singleton
            // itself.
            return other instanceof InstalledNoVoices;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps the hash the same on every run, consistent with the
            // class-based equals.
            return 262320654;
        }
    }

    public static final class Loading extends VoicesState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((byte) 0);
        }

        @Override
        public final String toString() {
            return "Loading";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Loading;
        }

        @Override
        public final int hashCode() {
            return 128492942;
        }
    }

    public static final class NotInstalled extends VoicesState {
        public static final NotInstalled INSTANCE = new NotInstalled();

        private NotInstalled() {
            super((byte) 0);
        }

        @Override
        public final String toString() {
            return "NotInstalled";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NotInstalled;
        }

        @Override
        public final int hashCode() {
            return -1132246827;
        }
    }

    public static final class Ready extends VoicesState {
        final List<com.valnotra.common.model.VoiceOption> voices;

        public Ready(List<com.valnotra.common.model.VoiceOption> voices) {
            super((byte) 0);
            // A null list is rejected, but an empty one is accepted, so Ready with no voices
            // remains a different state from InstalledNoVoices.
            Intrinsics.checkNotNullParameter(voices, "");
            this.voices = voices;
        }

        @Override
        public final String toString() {
            List<com.valnotra.common.model.VoiceOption> voices = this.voices;
            return "Ready(voices=" + voices + ")";
        }

        @Override
        public final int hashCode() {
            // Hash and equality defer to the list, so two Ready states are equal when their voices
            // are equal and in the same order.
            return this.voices.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Ready)) {
                return false;
            }
            List<com.valnotra.common.model.VoiceOption> voices = this.voices;
            List<com.valnotra.common.model.VoiceOption> otherVoices = ((Ready) other).voices;
            return Intrinsics.areEqual(voices, otherVoices);
        }
    }
}
