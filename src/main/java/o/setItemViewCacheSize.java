package o;

import android.content.Context;
import android.os.Bundle;

public final class setItemViewCacheSize {
    public final getOnPerformSearch<Context, Bundle> customBundleFactory;
    public final String action;
    public final boolean notOnPlayStore;
    public final String packageId;
    public final int nameResId;

    private setItemViewCacheSize(String packageId, int nameResId, String action, getOnPerformSearch<? super Context, Bundle> customBundleFactory, boolean notOnPlayStore) {
        accessgetBookshelfViewModel.onTransact((Object) packageId, "");
        accessgetBookshelfViewModel.onTransact((Object) action, "");
        this.packageId = packageId;
        this.nameResId = nameResId;
        this.action = action;
        this.customBundleFactory = (getOnPerformSearch<Context, Bundle>) customBundleFactory;
        this.notOnPlayStore = notOnPlayStore;
    }

    public setItemViewCacheSize(String packageId, int nameResId, String action, getOnPerformSearch customBundleFactory, boolean notOnPlayStore, int defaultsMask) {
        // Bit 8 of defaultsMask forces customBundleFactory to null and bit 16 forces
        // notOnPlayStore to false; e.g. a mask of 24 applies both. Other bits are ignored.
        this(packageId, nameResId, action, (defaultsMask & 8) != 0 ? null : customBundleFactory, (defaultsMask & 16) != 0 ? false : notOnPlayStore);
    }

    public final String toString() {
        return "BookDictionary(packageId=" + this.packageId + ", nameResId=" + this.nameResId + ", action=" + this.action + ", customBundleFactory=" + this.customBundleFactory + ", notOnPlayStore=" + this.notOnPlayStore + ")";
    }

    public final int hashCode() {
        // packageId and action are hashed without null checks. customBundleFactory may be null and
        // then counts as 0, so all five fields use the usual multiply-by-31 combination.
        int hashCode = ((((this.packageId.hashCode() * 31) + Integer.hashCode(this.nameResId)) * 31) + this.action.hashCode()) * 31;
        getOnPerformSearch<Context, Bundle> factory = this.customBundleFactory;
        return ((hashCode + (factory == null ? 0 : factory.hashCode())) * 31) + Boolean.hashCode(this.notOnPlayStore);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setItemViewCacheSize)) {
            return false;
        }
        setItemViewCacheSize other = (setItemViewCacheSize) obj;
        // Compares the same five fields that hashCode combines, so equal instances always hash the
        // same. A change to one method must be made in the other too.
        if (!accessgetBookshelfViewModel.onTransact((Object) this.packageId, (Object) other.packageId) || this.nameResId != other.nameResId || !accessgetBookshelfViewModel.onTransact((Object) this.action, (Object) other.action) || !accessgetBookshelfViewModel.onTransact(this.customBundleFactory, other.customBundleFactory) || this.notOnPlayStore != other.notOnPlayStore) {
            return false;
        }
        return true;
    }
}
