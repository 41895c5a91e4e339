/*
 * Immutable value describing one dictionary app entry: its package id, a string resource id for
 * its name, an intent action, an optional function that builds a Bundle from a Context, and a
 * boolean flag. Equality and hashing cover all five fields. A second constructor lets callers fall
 * back to default values selected by bits of a mask.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryItem {
    public final Function1<Context, Bundle> customBundleFactory;
    public final String action;
    public final boolean notOnPlayStore;
    public final String packageId;
    public final int nameResId;

    public DictionaryItem(String packageId, int nameResId, String action, Function1<? super Context, Bundle> customBundleFactory, boolean notOnPlayStore) {
        // Both packageId and action are required; a null for either throws before any field is
        // set.
        Intrinsics.checkNotNullParameter((Object) packageId, "");
        Intrinsics.checkNotNullParameter((Object) action, "");
        this.packageId = packageId;
        this.nameResId = nameResId;
        this.action = action;
        this.customBundleFactory = (Function1<Context, Bundle>) customBundleFactory;
        this.notOnPlayStore = notOnPlayStore;
    }

    /**
     * Bit 8 of defaultsMask replaces the passed factory with null and bit 16 forces notOnPlayStore
     * to false; for example a mask of 24 applies both defaults, while 0 keeps every argument as
     * passed.
     */
    public DictionaryItem(String packageId, int nameResId, String action, Function1 customBundleFactory, boolean notOnPlayStore, int defaultsMask) {
        this(packageId, nameResId, action, (defaultsMask & 8) != 0 ? null : customBundleFactory, (defaultsMask & 16) != 0 ? false : notOnPlayStore);
    }

    public final String toString() {
        return "BookDictionary(packageId=" + this.packageId + ", nameResId=" + this.nameResId + ", action=" + this.action + ", customBundleFactory=" + this.customBundleFactory + ", notOnPlayStore=" + this.notOnPlayStore + ")";
    }

    public final int hashCode() {
        // Combines the fields in declaration order with the multiplier 31; a null factory adds 0,
        // so items without one still hash.
        int hashCode = ((((this.packageId.hashCode() * 31) + Integer.hashCode(this.nameResId)) * 31) + this.action.hashCode()) * 31;
        Function1<Context, Bundle> factory = this.customBundleFactory;
        return ((hashCode + (factory == null ? 0 : factory.hashCode())) * 31) + Boolean.hashCode(this.notOnPlayStore);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictionaryItem)) {
            return false;
        }
        DictionaryItem other = (DictionaryItem) obj;
        if (!Intrinsics.areEqual((Object) this.packageId, (Object) other.packageId) || this.nameResId != other.nameResId || !Intrinsics.areEqual((Object) this.action, (Object) other.action) || !Intrinsics.areEqual(this.customBundleFactory, other.customBundleFactory) || this.notOnPlayStore != other.notOnPlayStore) {
            return false;
        }
        return true;
    }
}
