/*
 * Supplies the fragment's argument bundle to NavArgsLazy when the navigation arguments are first
 * read.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibrariesAllBooksFragment$ArgumentsProvider extends Lambda implements Function0 {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.getArguments();
        // Reading navigation args before any arguments are set is a hard error, reported with the
        // fragment's toString to identify it.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public LibrariesAllBooksFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
