/*
 * Immutable holder of one PrequestInfo, usually made through BuilderImpl, which keeps whatever
 * setActivity last received and hands it to the constructor on build. Equality and hashing depend
 * only on that value, and null is allowed throughout.
 */
package o;

final class ActivityHolderImpl extends ActivityHolder {
    private final PrequestInfo activity;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ActivityHolderImpl(PrequestInfo prequest, byte b) {
        this(prequest);
    }

    private ActivityHolderImpl(PrequestInfo prequest) {
        this.activity = prequest;
    }

    @Override
    public final PrequestInfo getActivity() {
        return this.activity;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.activity + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ActivityHolder can compare equal, so the other side is read through getActivity.
        if (!(o instanceof ActivityHolder)) {
            return false;
        }
        PrequestInfo ownActivity = this.activity;
        PrequestInfo otherActivity = ((ActivityHolder) o).getActivity();
        return ownActivity == null ? otherActivity == null : ownActivity.equals(otherActivity);
    }

    @Override
    public final int hashCode() {
        // With a null activity the result is 1000003 ^ 0, which is 1000003.
        int i = 1000003;
        PrequestInfo ownActivity = this.activity;
        return i ^ (ownActivity == null ? 0 : ownActivity.hashCode());
    }

    public static final class BuilderImpl extends ActivityHolder.Builder {
        private PrequestInfo activity;

        @Override
        public final ActivityHolder.Builder setActivity(PrequestInfo prequest) {
            this.activity = prequest;
            return this;
        }

        @Override
        public final ActivityHolder build() {
            // If setActivity was never called, the built holder's activity is null.
            return new ActivityHolderImpl(this.activity, (byte) 0);
        }
    }
}
