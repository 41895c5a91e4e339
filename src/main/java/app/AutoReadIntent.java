/*
 * Each playback command is a value of one common interface. The five commands without data are
 * shared singletons reached through INSTANCE, while PlayFrom carries a chapter, an optional target
 * id and an offset. Equality goes by type for the singletons and by all three fields for PlayFrom,
 * so commands can be compared with equals or kept in hash-based collections whichever instance a
 * caller holds.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Playback commands: Next, Previous, Pause, PlayFrom, Resume and Stop. All but PlayFrom are single
 * instances with private constructors.
 */
public interface AutoReadIntent {
    final class Next implements AutoReadIntent {
        public static final Next INSTANCE = new Next();

        /**
         * Private, so INSTANCE is the only Next that ordinary code can create. Previous, Pause,
         * Resume and Stop follow the same pattern.
         */
        private Next() {
        }

        /**
         * Returns the bare type name, while PlayFrom lists its fields.
         */
        public final String toString() {
            return "Next";
        }

        /**
         * Only the type is compared, so any Next equals any other, and hashCode is a fixed
         * constant to match. The other singletons follow the same rule.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Next)) {
                return false;
            }
            // Reached only for another Next, and the private constructor limits that to INSTANCE
            // itself.
            return true;
        }

        public final int hashCode() {
            // The five singleton constants all differ from one another, so the commands fall into
            // separate hash buckets.
            return 550066411;
        }
    }

    final class Previous implements AutoReadIntent {
        public static final Previous INSTANCE = new Previous();

        private Previous() {
        }

        public final String toString() {
            return "Previous";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Previous)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -660484881;
        }
    }

    final class Pause implements AutoReadIntent {
        public static final Pause INSTANCE = new Pause();

        private Pause() {
        }

        public final String toString() {
            return "Pause";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pause)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -126085378;
        }
    }

    final class PlayFrom implements AutoReadIntent {
        /**
         * The chapter to start in; neither constructor checks its range.
         */
        public final int chapterIndex;
        /**
         * Null when no fragment is named, including when bit 2 is set in the defaulting
         * constructor.
         */
        public final String targetId;
        /**
         * Set to -1 when bit 4 is set in the defaulting constructor, otherwise taken as given.
         */
        public final int offset;

        /**
         * Bits of i3 mark defaulted arguments: 2 sets targetId to null and 4 sets offset to -1.
         * For example, (3, "x", 0, 6) gives chapter 3, targetId null, offset -1.
         */
        public PlayFrom(int i, String str, int i2, int i3) {
            this(i, (i3 & 2) != 0 ? null : str, (i3 & 4) != 0 ? -1 : i2);
        }

        /**
         * Stores the three values exactly as given, with no defaults applied.
         */
        public PlayFrom(int i, String str, int i2) {
            this.chapterIndex = i;
            this.targetId = str;
            this.offset = i2;
        }

        public final String toString() {
            // String concatenation prints a null targetId as the word null.
            return "PlayFrom(chapterIndex=" + this.chapterIndex + ", targetId=" + this.targetId + ", offset=" + this.offset + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlayFrom)) {
                return false;
            }
            PlayFrom asbinder = (PlayFrom) obj;
            // The cheapest field is compared first, so a different chapter returns false before
            // the strings are looked at.
            if (this.chapterIndex != asbinder.chapterIndex) {
                return false;
            }
            // All three fields must match. targetId is compared through
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual((Object) this.targetId, (Object) asbinder.targetId)) {
                return false;
            }
            // Reached only when chapter and target match, so a defaulted -1 equals only another
            // -1.
            return this.offset == asbinder.offset;
        }

        public final int hashCode() {
            int hashCode = Integer.hashCode(this.chapterIndex);
            String str = this.targetId;
            // Combined with factor 31 and a null targetId counted as 0. Chapter 2, null, offset 5
            // hashes to 1927.
            return (((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + Integer.hashCode(this.offset);
        }
    }

    final class Resume implements AutoReadIntent {
        public static final Resume INSTANCE = new Resume();

        private Resume() {
        }

        public final String toString() {
            return "Resume";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Resume)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 447215653;
        }
    }

    final class Stop implements AutoReadIntent {
        public static final Stop INSTANCE = new Stop();

        private Stop() {
        }

        public final String toString() {
            return "Stop";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Stop)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 550229498;
        }
    }
}
