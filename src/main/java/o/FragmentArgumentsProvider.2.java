package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsProvider extends accessgetBookshelfp implements BookListUiConfig {
    private Fragment fragment;

    /**
     * A fragment created without an arguments bundle fails fast here with an IllegalStateException
     * that names the fragment.
     */
    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder sb = new StringBuilder("Fragment ");
        sb.append(this.fragment);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }
}
