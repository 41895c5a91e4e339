/*
 * Subclasses Preferences and fills its inherited prefs field with a ValnotraPrefs_ built from a
 * Context; static factories create instances and rebind swaps the context.
 */
package com.valnotra.android.reader.service;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;

public final class Preferences_
  extends Preferences
{
  private Context context;
  private Object rootFragment;

  private Preferences_(Context context)
  {
    this.context = context;
    init_();
  }

  private Preferences_(Context context, Object rootFragment)
  {
    this.context = context;
    this.rootFragment = rootFragment;
    init_();
  }

  public static Preferences_ getInstance_(Context context)
  {
    return new Preferences_(context);
  }

  public static Preferences_ getInstance_(Context context, Object rootFragment)
  {
    return new Preferences_(context, rootFragment);
  }

  private void init_()
  {
    // Built from the current context, so it must run after that field is assigned; each call
    // replaces the previous prefs object.
    this.prefs = new ValnotraPrefs_(this.context);
  }

  /**
   * Later reads go through a prefs object built from the new context.
   */
  public final void rebind(Context context)
  {
    this.context = context;
    init_();
  }
}
