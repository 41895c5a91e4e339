/*
 * Holds the chapter index, chapter name and auto-read mode shared by auto-read subclasses, and
 * fills them from JSON one field at a time. Equality and hash code depend only on the runtime
 * class and chapterIndex, so the name and mode do not affect them. readField takes a numeric field
 * id rather than a JSON name and consumes exactly one JSON value per call, skipping unknown ids,
 * so the reader stays positioned at the next field.
 */
package com.valnotra.reader.epub.core.autoread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AutoRead {
   public int chapterIndex;
   public String chapterName;
   public EpubAutoReadMode autoReadMode;

   public AutoRead(int chapterIndex, String chapterName, EpubAutoReadMode autoReadMode) {
      this.chapterIndex = chapterIndex;
      this.chapterName = chapterName;
      this.autoReadMode = autoReadMode;
   }

   public final int getChapterIndex() {
      return this.chapterIndex;
   }

   public final void setChapterIndex(int chapterIndex) {
      this.chapterIndex = chapterIndex;
   }

   public final String getChapterName() {
      return this.chapterName;
   }

   public final void setChapterName(String chapterName) {
      this.chapterName = chapterName;
   }

   public final EpubAutoReadMode getAutoReadMode() {
      return this.autoReadMode;
   }

   public final void setAutoReadMode(@NotNull EpubAutoReadMode autoReadMode) {
      this.autoReadMode = autoReadMode;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!this.getClass().equals(other != null ? other.getClass() : null)) {
         return false;
      } else {
         AutoRead read = (AutoRead)other;
         return this.chapterIndex == read.chapterIndex;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same single field as equals, so equal objects always share a hash.
      return this.chapterIndex;
   }

   @NotNull
   @Override
   public String toString() {
      int chapterIndex = this.chapterIndex;
      EpubAutoReadMode autoReadMode = this.autoReadMode;
      // chapterName is left out of this text.
      return "" + '[' + "chapterIndex=" + chapterIndex + ", autoReadMode=" + autoReadMode + ']';
   }

   // Reads one JSON field, selected by its generated field id, into this object.
   public final void readField(@NotNull Gson gson, @NotNull JsonReader reader, int fieldId) throws IOException {
      boolean hasValue;
      if (reader.peek() != JsonToken.NULL) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      // Id 21 fills chapterName, 66 fills autoReadMode and 94 fills chapterIndex; any other id has
      // its value skipped.
      if (fieldId != 21) {
         if (fieldId != 66) {
            if (fieldId != 94) {
               reader.skipValue();
            } else if (hasValue) {
               try {
                  // A value that cannot be read as an int, such as 1.5, raises
                  // NumberFormatException, which is rethrown as JsonSyntaxException.
                  this.chapterIndex = reader.nextInt();
               } catch (NumberFormatException e) {
                  throw new JsonSyntaxException(e);
               }
            } else {
               // A JSON null leaves chapterIndex at its previous value, whereas the other two
               // fields are reset to null.
               reader.nextNull();
            }
         } else if (hasValue) {
            TypeAdapter adapter = gson.getAdapter(EpubAutoReadMode.class);
            this.autoReadMode = (EpubAutoReadMode)adapter.read(reader);
         } else {
            this.autoReadMode = null;
            reader.nextNull();
         }
      } else if (hasValue) {
         // A boolean such as true is stored as the string "true" instead of failing.
         if (reader.peek() != JsonToken.BOOLEAN) {
            this.chapterName = reader.nextString();
         } else {
            this.chapterName = Boolean.toString(reader.nextBoolean());
         }
      } else {
         this.chapterName = null;
         reader.nextNull();
      }

   }

   /**
    * Fields keep their defaults, 0 and null, until readField or the setters fill them.
    */
   public AutoRead() {
   }
}
