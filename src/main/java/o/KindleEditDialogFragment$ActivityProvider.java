/*
 * Supplies the activity that hosts the captured fragment, for use as the owner of the view model
 * that the edit dialog shares with that activity.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class KindleEditDialogFragment$ActivityProvider extends Lambda implements Function0 {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // is only called while the fragment is attached.
        final FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "");
        return activity;
    }

public KindleEditDialogFragment$ActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
