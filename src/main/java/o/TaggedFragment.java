/*
 * Base for tagged fragment entries that rejects a null fragment before passing it and its tag to
 * FragmentEntry; the static helper lets the check run inside the super call.
 */
package o;

import androidx.fragment.app.Fragment;

public abstract class TaggedFragment extends FragmentEntry
{
    public TaggedFragment(final Fragment fragment, final String tag) {
        super(checked(fragment), tag);
    }

    private static Fragment checked(final Fragment fragment) {
        NullChecks.checkParameter(fragment, "");
        return fragment;
    }
}
