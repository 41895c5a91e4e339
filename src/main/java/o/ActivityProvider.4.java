package o;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment's activity. requireActivity throws if the fragment is not attached, so this
 * runs only after attachment.
 */
public final class ActivityProvider extends Lambda implements Function0 {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        Object obj = fragment.requireActivity();
        Intrinsics.checkNotNull(obj);
        return obj;
    }

    public ActivityProvider(Fragment obj) {
        super(0);
        fragment = obj;
    }
}
