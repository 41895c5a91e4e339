/*
 * Function0 that looks up the fragment's host activity on each invoke, not at construction.
 */
package o;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

/**
 * Returns the host activity. requireActivity throws if the fragment is detached.
 */
public final class LoginFragment$LoginActivityProvider extends Lambda implements Function0
{
  private Fragment fragment;

  @Override
  public final Object invoke()
  {
    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
    return activity;
  }

  public LoginFragment$LoginActivityProvider(Fragment fragment)
  {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
      this.fragment = fragment;
  }
}
