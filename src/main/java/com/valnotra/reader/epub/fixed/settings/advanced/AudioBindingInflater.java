/*
 * Exposes the audio settings binding's static inflate method as a three-argument Kotlin function
 * reference, shared through one INSTANCE that the audio fragment hands to its base class.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.fixed.databinding.FragmentEpubFixedSettingsAudioBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AudioBindingInflater extends FunctionReferenceImpl implements Function3 {
  public static final AudioBindingInflater INSTANCE;

  public final FragmentEpubFixedSettingsAudioBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    Intrinsics.checkNotNullParameter(layoutInflater, "");
    return FragmentEpubFixedSettingsAudioBinding.inflate(layoutInflater, viewGroup, z);
  }

  @Override
  public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
    // This generic entry point casts the arguments and unboxes the Boolean, so a null
    // attachToParent throws NullPointerException.
    return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
  }

  static {
    AudioBindingInflater audioBindingInflater = new AudioBindingInflater();
    INSTANCE = audioBindingInflater;
  }

  AudioBindingInflater() {
    // The arity 3, owner class, name and JVM signature identify the referenced inflate method to
    // Kotlin's function-reference machinery.
    super(3, FragmentEpubFixedSettingsAudioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/epub/fixed/databinding/FragmentEpubFixedSettingsAudioBinding;", 0);
  }
}
