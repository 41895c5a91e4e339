package o;

/**
 * The options of an in-app update: the update type and whether asset packs may be deleted.
 */
public abstract class AppUpdateOptionsBase {
    public abstract boolean isAllowAssetPackDeletion();

    public abstract int appUpdateType();

    public static abstract class Builder {
        public abstract AppUpdateOptionsBase build();

        public abstract Builder self();
    }
}
