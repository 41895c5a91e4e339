/*
 * Zero-argument function that returns the fragment's argument Bundle and fails fast when the
 * fragment has none.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsProvider extends ArityLambda implements NoArgFunction {
    private Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // With no arguments set, throws IllegalStateException naming the fragment, for example
        // "Fragment X has null arguments".
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
