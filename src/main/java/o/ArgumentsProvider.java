/*
 * Returns a fragment's argument Bundle on demand for the navigation-argument lazy. It throws
 * IllegalStateException instead of returning null when the fragment has no arguments.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class ArgumentsProvider extends LambdaBase implements NoArgFunction {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
