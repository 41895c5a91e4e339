/*
 * Immutable set of audio attribute values (content type, flags, usage, capture policy,
 * spatialization, haptic muting). It converts to and from the platform AudioAttributes and to and
 * from a Bundle. Builder's defaults decide which values the Bundle omits, so writing and then
 * reading a Bundle restores an equal instance. Platform fields from API 29 and 32 are read and
 * written only when SDK_INT reaches those levels.
 */
package o;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

public final class setContentIntent {
   /**
    * Built from unchanged Builder defaults, so it writes an empty Bundle and equals any instance
    * read from an empty Bundle.
    */
   public static final setContentIntent DEFAULT = (new Builder()).onTransact();
   public final int contentType;
   public final int flags;
   public final int usage;
   /**
    * Platform object built on the first getDefaultImpl() call and reused afterwards; equals and
    * hashCode ignore it.
    */
   private AudioAttributes cachedAttributes;
   public final int allowedCapturePolicy;
   public final int spatializationBehavior;
   public final boolean isContentSpatialized;
   public final boolean hapticChannelsMuted;
   /**
    * Bundle keys for the seven values, indexed 0 to 6 in the same order that asInterface() writes
    * them.
    */
   private static final String KEY_CONTENT_TYPE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(0);
   private static final String KEY_FLAGS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(1);
   private static final String KEY_USAGE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(2);
   private static final String KEY_ALLOWED_CAPTURE_POLICY = removeTrailingSlash.AudioAttributesImplBaseParcelizer(3);
   private static final String KEY_SPATIALIZATION_BEHAVIOR = removeTrailingSlash.AudioAttributesImplBaseParcelizer(4);
   private static final String KEY_IS_CONTENT_SPATIALIZED = removeTrailingSlash.AudioAttributesImplBaseParcelizer(5);
   private static final String KEY_HAPTIC_CHANNELS_MUTED = removeTrailingSlash.AudioAttributesImplBaseParcelizer(6);

   /**
    * The byte argument is ignored; this forwards to the private constructor and is the one Builder
    * calls.
    */
   setContentIntent(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isContentSpatialized, boolean hapticChannelsMuted, byte unused) {
      this(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior, isContentSpatialized, hapticChannelsMuted);
   }

   /**
    * Copies each value from a platform object. Below API 29 or 32, the newer values keep Builder
    * defaults: capture policy 1, haptics muted, spatialization 0, not spatialized.
    */
   public static setContentIntent getDefaultImpl(AudioAttributes attributes) {
      Builder builder = new Builder();
      builder.contentType = attributes.getContentType();
      builder.flags = attributes.getFlags();
      builder.usage = attributes.getUsage();
      if (Build.VERSION.SDK_INT >= 29) {
         builder.allowedCapturePolicy = attributes.getAllowedCapturePolicy();
         builder.hapticChannelsMuted = attributes.areHapticChannelsMuted();
      }

      if (Build.VERSION.SDK_INT >= 32) {
         builder.spatializationBehavior = attributes.getSpatializationBehavior();
         builder.isContentSpatialized = attributes.isContentSpatialized();
      }

      return builder.onTransact();
   }

   private setContentIntent(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isContentSpatialized, boolean hapticChannelsMuted) {
      super();
      this.contentType = contentType;
      this.flags = flags;
      this.usage = usage;
      this.allowedCapturePolicy = allowedCapturePolicy;
      this.spatializationBehavior = spatializationBehavior;
      this.isContentSpatialized = isContentSpatialized;
      this.hapticChannelsMuted = hapticChannelsMuted;
   }

   /**
    * Builds the platform object lazily. All source fields are final, so the cached object cannot
    * fall out of step with them.
    */
   public final AudioAttributes getDefaultImpl() {
      if (this.cachedAttributes == null) {
         AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
         if (Build.VERSION.SDK_INT >= 29) {
            // The API 29 and 32 setters live in nested helper classes and are reached only behind
            // the matching SDK_INT check.
            onTransact.asBinder(builder, this.allowedCapturePolicy);
            onTransact.asInterface(builder, this.hapticChannelsMuted);
         }

         if (Build.VERSION.SDK_INT >= 32) {
            getDefaultImpl.setSpatializationBehavior(builder, this.spatializationBehavior);
            getDefaultImpl.onTransact(builder, this.isContentSpatialized);
         }

         this.cachedAttributes = builder.build();
      }

      return this.cachedAttributes;
   }

   /**
    * Maps the values to a single int. If bit 0 of flags is set, it returns 1 whatever the usage.
    * Otherwise usage picks the result, and 12 or any unlisted usage gives 3. Example: flags 0 with
    * usage 6 returns 2; flags 1 with usage 6 returns 1.
    */
   public final int asBinder() {
      if ((this.flags & 1) == 1) {
         return 1;
      } else {
         int usage = this.usage;
         switch (usage) {
            case 2:
               return 0;
            case 3:
               return 8;
            case 4:
               return 4;
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
               return 5;
            case 6:
               return 2;
            case 11:
               return 10;
            case 12:
            default:
               return 3;
            case 13:
               return 1;
         }
      }
   }

   /**
    * Compares all seven values one by one. The cached platform object is ignored, so a built and
    * an unbuilt instance can be equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         setContentIntent intent = (setContentIntent)other;
         return this.contentType != intent.contentType ? false : (this.flags != intent.flags ? false : (this.usage != intent.usage ? false : (this.allowedCapturePolicy != intent.allowedCapturePolicy ? false : (this.spatializationBehavior == intent.spatializationBehavior && this.isContentSpatialized == intent.isContentSpatialized && this.hapticChannelsMuted == intent.hapticChannelsMuted))));
      } else {
         return false;
      }
   }

   /**
    * Folds the seven values with multiplier 31, starting from 17 (17*31 = 527), with booleans
    * counted as 1 or 0. For DEFAULT the first steps give (0+527)*31+0 = 16337, then 16337*31+1 =
    * 506448. Later steps overflow and wrap as int arithmetic does.
    */
   @Override
   public final int hashCode() {
      int contentType = this.contentType;
      int flags = this.flags;
      int usage = this.usage;
      int allowedCapturePolicy = this.allowedCapturePolicy;
      int spatializationBehavior = this.spatializationBehavior;
      boolean isContentSpatialized = this.isContentSpatialized;
      boolean hapticChannelsMuted = this.hapticChannelsMuted;
      int hash = (contentType + 527) * 31 + flags;
      return ((((hash * 31 + usage) * 31 + allowedCapturePolicy) * 31 + spatializationBehavior) * 31 + (isContentSpatialized ? 1 : 0)) * 31 + (hapticChannelsMuted ? 1 : 0);
   }

   /**
    * Writes only values that differ from Builder defaults, so DEFAULT produces an empty Bundle.
    * hapticChannelsMuted defaults to true, so it is written only when false, the reverse of
    * isContentSpatialized.
    */
   public final Bundle asInterface() {
      Bundle bundle = new Bundle();
      if (this.contentType != 0) {
         bundle.putInt(KEY_CONTENT_TYPE, this.contentType);
      }
      if (this.flags != 0) {
         bundle.putInt(KEY_FLAGS, this.flags);
      }
      if (this.usage != 1) {
         bundle.putInt(KEY_USAGE, this.usage);
      }
      if (this.allowedCapturePolicy != 1) {
         bundle.putInt(KEY_ALLOWED_CAPTURE_POLICY, this.allowedCapturePolicy);
      }
      if (this.spatializationBehavior != 0) {
         bundle.putInt(KEY_SPATIALIZATION_BEHAVIOR, this.spatializationBehavior);
      }
      if (this.isContentSpatialized) {
         bundle.putBoolean(KEY_IS_CONTENT_SPATIALIZED, this.isContentSpatialized);
      }
      if (!this.hapticChannelsMuted) {
         bundle.putBoolean(KEY_HAPTIC_CHANNELS_MUTED, this.hapticChannelsMuted);
      }
      return bundle;
   }

   /**
    * Starts from Builder defaults and overwrites each value whose key is present. Any absent key
    * keeps its default, and an empty Bundle yields an instance equal to DEFAULT.
    */
   public static setContentIntent asBinder(Bundle bundle) {
      Builder builder = new Builder();
      String key = KEY_CONTENT_TYPE;
      if (bundle.containsKey(key)) {
         builder.contentType = bundle.getInt(key);
      }

      key = KEY_FLAGS;
      if (bundle.containsKey(key)) {
         builder.flags = bundle.getInt(key);
      }

      key = KEY_USAGE;
      if (bundle.containsKey(key)) {
         builder.usage = bundle.getInt(key);
      }

      key = KEY_ALLOWED_CAPTURE_POLICY;
      if (bundle.containsKey(key)) {
         builder.allowedCapturePolicy = bundle.getInt(key);
      }

      key = KEY_SPATIALIZATION_BEHAVIOR;
      if (bundle.containsKey(key)) {
         builder.spatializationBehavior = bundle.getInt(key);
      }

      key = KEY_IS_CONTENT_SPATIALIZED;
      if (bundle.containsKey(key)) {
         builder.isContentSpatialized = bundle.getBoolean(key);
      }

      key = KEY_HAPTIC_CHANNELS_MUTED;
      if (bundle.containsKey(key)) {
         builder.hapticChannelsMuted = bundle.getBoolean(key);
      }

      return builder.onTransact();
   }

   /**
    * Holder for a single platform AudioAttributes. The public constructor ignores its second
    * argument and forwards to the private one.
    */
   @Deprecated
   public static final class asBinder {
      public final AudioAttributes attributes;

      private asBinder(AudioAttributes attributes) {
         super();
         this.attributes = attributes;
      }

      public asBinder(AudioAttributes attributes, setContentIntent$2 unused) {
         this(attributes);
      }
   }

   /**
    * Wrappers for the API 29 builder setters. The outer class calls even the private one, which
    * Java allows between nested classes.
    */
   static final class onTransact {
      public static void asBinder(AudioAttributes.Builder builder, int policy) {
         builder.setAllowedCapturePolicy(policy);
      }

      private static void asInterface(AudioAttributes.Builder builder, boolean muted) {
         builder.setHapticChannelsMuted(muted);
      }
   }

   /**
    * Wrappers for the API 32 spatialization setters on the platform builder.
    */
   static final class getDefaultImpl {
      public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
         builder.setSpatializationBehavior(behavior);
      }

      public static void onTransact(AudioAttributes.Builder builder, boolean spatialized) {
         builder.setIsContentSpatialized(spatialized);
      }
   }

   /**
    * Mutable staging values whose initial settings are the defaults the Bundle round trip relies
    * on. Changing one changes what asInterface() omits and what asBinder(Bundle) assumes.
    */
   public static final class Builder {
      public int contentType = 0;
      int flags = 0;
      public int usage = 1;
      int allowedCapturePolicy = 1;
      int spatializationBehavior = 0;
      boolean isContentSpatialized = false;
      boolean hapticChannelsMuted = true;

      /**
       * Each call creates a new instance from the current values, so the builder can be changed
       * and reused afterwards.
       */
      public final setContentIntent onTransact() {
         return new setContentIntent(this.contentType, this.flags, this.usage, this.allowedCapturePolicy, this.spatializationBehavior, this.isContentSpatialized, this.hapticChannelsMuted, (byte)0);
      }
   }
}
