/*
 * Zero-argument Kotlin function that returns the host activity of the fragment it was built with.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ChangePasswordFragment$ActivityProducer extends Lambda implements Function0 {
    private Fragment fragment;

    public ChangePasswordFragment$ActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is attached.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }
}
