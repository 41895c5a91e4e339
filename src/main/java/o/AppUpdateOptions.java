/*
 * Immutable pair of an update type and a flag that allows asset-pack deletion. It exposes both
 * through the base-class accessors and provides value equality, hashing and a readable string.
 */
package o;

final class AppUpdateOptions extends AppUpdateOptionsBase {
    private final int updateType;
    private final boolean allowAssetPackDeletion;

    AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AppUpdateOptionsBase with the same accessor values compares equal, not only
        // this class.
        if (obj instanceof AppUpdateOptionsBase) {
            AppUpdateOptionsBase entity = (AppUpdateOptionsBase) obj;
            if (updateType == entity.appUpdateType() && allowAssetPackDeletion == entity.isAllowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{appUpdateType=" + updateType + ", allowAssetPackDeletion=" + allowAssetPackDeletion + "}";
    }

    @Override
    public final int hashCode() {
        // XORs the type with 1000003, multiplies by 1000003, then XORs in the Boolean hash value.
        // The flag contributes 1231 for true and 1237 for false, so type 0 with true gives
        // (1000003 * 1000003) ^ 1231 in int arithmetic.
        return (updateType ^ 1000003) * 1000003 ^ (true != allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final int appUpdateType() {
        return updateType;
    }

    @Override
    public final boolean isAllowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }
}
