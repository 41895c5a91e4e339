/*
 * Carries the single required Library argument for a navigation destination, rebuilt from a Bundle
 * and compared by value. fromBundle checks that the key is present, that the type can be stored in
 * a bundle and that the value is non-null before it builds the immutable holder. equals, hashCode
 * and toString all derive from that one field.
 */
package app;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryDetailFragmentArgs implements NavArgs {
  public final Library library;

  private LibraryDetailFragmentArgs(Library library) {
    this.library = library;
  }

  public static final LibraryDetailFragmentArgs fromBundle(Bundle bundle) {
    // Setting the class loader first lets the bundle unparcel Library, an app class the default
    // loader may not find.
    bundle.setClassLoader(LibraryDetailFragmentArgs.class.getClassLoader());
    // A missing key fails here, while a key that is present with a null value is rejected below,
    // so the two cases give distinct messages.
    if (!bundle.containsKey("library"))
      throw new IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue");
    // Checked against the class itself, so the outcome is the same on every call; if Library
    // implemented neither interface, every call would throw UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(Library.class) || Serializable.class.isAssignableFrom(Library.class)) {
      Library library = (Library)bundle.get("library");
      if (library != null)
        return new LibraryDetailFragmentArgs(library);
      throw new IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value.");
    } 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Library.class.getName());
    stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
    throw new UnsupportedOperationException(stringBuilder.toString());
  }

  public final String toString() {
    Library library = this.library;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("LibraryDetailFragmentArgs(library=");
    stringBuilder.append(library);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  public final int hashCode() {
    // Agrees with equals because both rely only on library, which fromBundle never leaves null.
    return this.library.hashCode();
  }

  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof LibraryDetailFragmentArgs))
      return false; 
    return !Intrinsics.areEqual(this.library, ((LibraryDetailFragmentArgs)object).library) ? false : true;
  }

  static {
    new Companion((byte)0);
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
