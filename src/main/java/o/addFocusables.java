package o;

/**
 * Playback commands: Next, Previous, Pause, PlayFrom, Resume and Stop. All but PlayFrom are single
 * instances with private constructors.
 */
public interface addFocusables {
    final class Next implements addFocusables {
        public static final Next getDefaultImpl = new Next();

        private Next() {
        }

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
            return true;
        }

        public final int hashCode() {
            return 550066411;
        }
    }

    final class Previous implements addFocusables {
        public static final Previous asInterface = new Previous();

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

    final class getDefaultImpl implements addFocusables {
        public static final getDefaultImpl asBinder = new getDefaultImpl();

        private getDefaultImpl() {
        }

        public final String toString() {
            return "Pause";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof getDefaultImpl)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -126085378;
        }
    }

    final class asBinder implements addFocusables {
        final int chapterIndex;
        final String targetId;
        final int offset;

        /**
         * Bits of i3 mark defaulted arguments: 2 sets targetId to null and 4 sets offset to -1.
         * For example, (3, "x", 0, 6) gives chapter 3, targetId null, offset -1.
         */
        public asBinder(int i, String str, int i2, int i3) {
            this(i, (i3 & 2) != 0 ? null : str, (i3 & 4) != 0 ? -1 : i2);
        }

        public asBinder(int i, String str, int i2) {
            this.chapterIndex = i;
            this.targetId = str;
            this.offset = i2;
        }

        public final String toString() {
            return "PlayFrom(chapterIndex=" + this.chapterIndex + ", targetId=" + this.targetId + ", offset=" + this.offset + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof asBinder)) {
                return false;
            }
            asBinder asbinder = (asBinder) obj;
            if (this.chapterIndex != asbinder.chapterIndex) {
                return false;
            }
            // All three fields must match. targetId is compared through
            // accessgetBookshelfViewModel.onTransact.
            if (!accessgetBookshelfViewModel.onTransact((Object) this.targetId, (Object) asbinder.targetId)) {
                return false;
            }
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

    final class onTransact implements addFocusables {
        public static final onTransact asBinder = new onTransact();

        private onTransact() {
        }

        public final String toString() {
            return "Resume";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof onTransact)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 447215653;
        }
    }

    final class write implements addFocusables {
        public static final write onTransact = new write();

        private write() {
        }

        public final String toString() {
            return "Stop";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof write)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 550229498;
        }
    }
}
