/*
 * Holds the options for one resource load as a fluent, self-typed builder. Each setter first
 * follows autoClone to a fresh copy, writes the field, sets a matching bit in flags, then throws
 * IllegalStateException if the target is locked, and returns the instance it actually changed, so
 * callers must keep the return value. apply merges another instance field by field, steered by
 * that instance's flag bits. copy gives the new instance its own option and transformation
 * collections. equals and hashCode cover one shared field list.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

/**
 * T is the concrete subclass, so chained calls keep their subtype; the unchecked casts to T hold
 * only if each subclass passes itself as T.
 */
public abstract class BaseLoadOptions<T extends BaseLoadOptions<T>> implements Cloneable {
   // Bit set recording which options were set explicitly.
   public int flags;
   /**
    * Set by putTransform when required is true; apply clears it when the merged result no longer
    * allows transformations.
    */
   boolean transformationRequired;
   /**
    * Setters throw IllegalStateException when this is true; copy resets it to false.
    */
   public boolean locked;
   boolean cacheOnly;
   int fallbackDrawableId;
   Drawable progressDrawable;
   int progressDrawableId;
   boolean poolEnabled;
   Resources.Theme theme;
   boolean unlimitedPool;
   public int placeholderId;
   public Drawable placeholderDrawable;
   // When set, every modification is applied to a copy instead of this instance.
   public boolean autoClone;
   Drawable fallbackDrawable;
   float scale = 1.0F;
   LoadStrategy strategy = LoadStrategy.DEFAULT;
   private LoadPriority priority = LoadPriority.NORMAL;
   public boolean cacheable = true;
   /**
    * Both sizes stay -1 until override sets them.
    */
   private int overrideHeight = -1;
   private int overrideWidth = -1;
   RequestKey requestKey = EmptyRequestKey.instance();
   public boolean transformationAllowed = true;
   OptionSet options = new OptionSet();
   /**
    * Keyed by resource class; putTransform adds entries, apply merges them with putAll and empties
    * the map when transformationAllowed ends up false.
    */
   Map<Class<?>, ResourceTransform<?>> transformations = new TransformationMap<>();
   Class<?> resourceClass = Object.class;
   /**
    * True until putTransform adds an entry; apply sets it back to true when it empties the map.
    */
   public boolean transformationFree = true;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // Delegates to copy, so the result is unlocked, not auto-cloning, and has its own
      // collections.
      return this.copy();
   }

   // The argument does not change the outcome; the pool is always enabled.
   public final T usePool(boolean flag) {
      BaseLoadOptions target;
      // copy sets autoClone to false, so this loop runs its update at most once; the setter then
      // writes to the copy and leaves this instance unchanged.
      for (target = this; target.autoClone; target = target.copy()) {
      }
      target.poolEnabled = true;
      // Bit 1048576 is the one apply reads to copy poolEnabled.
      target.flags |= 1048576;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public final T strategy(LoadStrategy strategy) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      if (strategy == null) {
         throw new NullPointerException("Argument must not be null");
      }
      target.strategy = strategy;
      // Bit 4 is what lets apply copy strategy into another instance.
      target.flags |= 4;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public final T priority(LoadPriority priority) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      if (priority == null) {
         throw new NullPointerException("Argument must not be null");
      }
      target.priority = priority;
      target.flags |= 8;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public final T disableCaching() {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      target.cacheable = false;
      target.flags |= 256;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public final T override(int width, int height) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      target.overrideWidth = width;
      target.overrideHeight = height;
      // A single bit, 512, covers both dimensions, so apply always copies width and height
      // together.
      target.flags |= 512;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public final T requestKey(RequestKey requestKey) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      // Unlike strategy and priority there is no null check; equals compares this field with
      // equalsOrBothNull.
      target.requestKey = requestKey;
      target.flags |= 1024;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public T copy() {
      try {
         // super.clone is shallow: drawables, theme, request key and resource class are shared
         // with this instance.
         BaseLoadOptions copy = (BaseLoadOptions)super.clone();
         // New OptionSet and TransformationMap so later puts on the copy do not reach this
         // instance's collections.
         OptionSet copiedOptions = copy.options = new OptionSet();
         copiedOptions.values.copyFrom(this.options.values);
         copy.transformations = new TransformationMap<>();
         copy.transformations.putAll(this.transformations);
         // Clearing locked makes the copy writable, and clearing autoClone is what ends the setter
         // loops.
         copy.locked = false;
         copy.autoClone = false;
         return (T)copy;
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(e);
      }
   }

   public final T resourceClass(Class<?> resourceClass) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      target.resourceClass = resourceClass;
      target.flags |= 4096;
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public T format(OutputFormat format) {
      OptionKey<OutputFormat> key = OutputFormat.OPTION_KEY;
      // Checked before the copy loop, so a null format fails without creating a copy.
      if (format == null) {
         throw new NullPointerException("Argument must not be null");
      }
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      if (key == null) {
         throw new NullPointerException("Argument must not be null");
      }
      if (format == null) {
         throw new NullPointerException("Argument must not be null");
      }
      // No flag bit is set here; apply merges all option values at its end whatever the flags say.
      target.options.values.put(key, format);
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   public T transform(ResourceTransform<Bitmap> transform, boolean required) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      // Drawable and BitmapDrawable share this one wrapper, while AnimatedDrawable gets its own
      // wrapper around the same bitmap transform.
      DrawableTransform drawableTransform = new DrawableTransform(transform, required);
      // target no longer auto-clones, so each putTransform call writes to this same target instead
      // of copying again.
      target.putTransform(Bitmap.class, transform, required);
      target.putTransform(Drawable.class, drawableTransform, required);
      target.putTransform(BitmapDrawable.class, drawableTransform, required);
      target.putTransform(AnimatedDrawable.class, new AnimatedDrawableTransform(transform), required);
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   private <Y> T putTransform(Class<Y> type, ResourceTransform<Y> transform, boolean required) {
      BaseLoadOptions target;
      for (target = this; target.autoClone; target = target.copy()) {
      }
      if (transform == null) {
         throw new NullPointerException("Argument must not be null");
      }
      // put replaces any transform already stored for the same type.
      target.transformations.put(type, transform);
      int previousFlags = target.flags;
      target.transformationAllowed = true;
      // 67584 is 65536 | 2048, the bits apply reads to copy transformationAllowed and to merge the
      // transformation map.
      target.flags = 67584 | previousFlags;
      target.transformationFree = false;
      if (required) {
         // 198656 adds bit 131072 to those two; for example previousFlags 4 with required true
         // gives 198660, and apply then also copies transformationRequired.
         target.flags = previousFlags | 198656;
         target.transformationRequired = true;
      }
      if (target.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)target;
   }

   // Copies every option that is marked as set in the other instance.
   public T apply(BaseLoadOptions<?> other) {
      if (this.autoClone) {
         // The copy has autoClone false, so the recursion stops after one step and this instance
         // is left unchanged.
         return this.copy().apply(other);
      }
      int otherFlags = other.flags;
      if ((otherFlags & 2) != 0) {
         this.scale = other.scale;
      }
      if ((262144 & otherFlags) != 0) {
         this.unlimitedPool = other.unlimitedPool;
      }
      if ((1048576 & otherFlags) != 0) {
         this.poolEnabled = other.poolEnabled;
      }
      if ((otherFlags & 4) != 0) {
         this.strategy = other.strategy;
      }
      if ((otherFlags & 8) != 0) {
         this.priority = other.priority;
      }
      if ((otherFlags & 16) != 0) {
         // Drawable and id are exclusive: taking one from other clears the other value and its bit
         // here. The progress (64, 128) and fallback (8192, 16384) pairs follow the same rule.
         this.placeholderDrawable = other.placeholderDrawable;
         this.placeholderId = 0;
         this.flags &= -33;
      }
      // If other has both bit 16 and bit 32, this branch runs second, so the id wins and
      // placeholderDrawable ends null.
      if ((other.flags & 32) != 0) {
         this.placeholderId = other.placeholderId;
         this.placeholderDrawable = null;
         this.flags &= -17;
      }
      if ((other.flags & 64) != 0) {
         this.progressDrawable = other.progressDrawable;
         this.progressDrawableId = 0;
         this.flags &= -129;
      }
      if ((other.flags & 128) != 0) {
         this.progressDrawableId = other.progressDrawableId;
         this.progressDrawable = null;
         this.flags &= -65;
      }
      int laterFlags = other.flags;
      if ((laterFlags & 256) != 0) {
         this.cacheable = other.cacheable;
      }
      if ((laterFlags & 512) != 0) {
         this.overrideWidth = other.overrideWidth;
         this.overrideHeight = other.overrideHeight;
      }
      if ((laterFlags & 1024) != 0) {
         this.requestKey = other.requestKey;
      }
      if ((laterFlags & 4096) != 0) {
         this.resourceClass = other.resourceClass;
      }
      if ((laterFlags & 8192) != 0) {
         this.fallbackDrawable = other.fallbackDrawable;
         this.fallbackDrawableId = 0;
         this.flags &= -16385;
      }
      if ((other.flags & 16384) != 0) {
         this.fallbackDrawableId = other.fallbackDrawableId;
         this.fallbackDrawable = null;
         this.flags &= -8193;
      }
      int lastFlags = other.flags;
      if ((32768 & lastFlags) != 0) {
         this.theme = other.theme;
      }
      if ((65536 & lastFlags) != 0) {
         this.transformationAllowed = other.transformationAllowed;
      }
      if ((131072 & lastFlags) != 0) {
         this.transformationRequired = other.transformationRequired;
      }
      if ((lastFlags & 2048) != 0) {
         // putAll merges: transforms for classes missing from other stay, and those for the same
         // class are overwritten.
         this.transformations.putAll(other.transformations);
         this.transformationFree = other.transformationFree;
      }
      if ((other.flags & 524288) != 0) {
         this.cacheOnly = other.cacheOnly;
      }
      // Once transformations are disallowed the map is emptied; -133121 clears bits 2048 and
      // 131072, so a later apply from this instance carries no transforms.
      if (!this.transformationAllowed) {
         this.transformations.clear();
         int currentFlags = this.flags;
         this.transformationRequired = false;
         this.flags = currentFlags & -133121;
         this.transformationFree = true;
      }
      // OR only adds other's bits; bits this instance already had remain unless one of the
      // exclusive pairs above cleared them.
      this.flags |= other.flags;
      // Option values are the only part merged without a flag check.
      this.options.values.copyFrom(other.options.values);
      if (this.locked) {
         throw new IllegalStateException("You cannot modify locked T, consider clone()");
      }
      return (T)this;
   }

   @Override
   public boolean equals(Object other) {
      // flags, locked, autoClone, poolEnabled and transformationFree are not compared, so
      // instances that differ only in those are equal; hashCode leaves out the same fields.
      if (other instanceof BaseLoadOptions) {
         BaseLoadOptions options = (BaseLoadOptions)other;
         if (Float.compare(options.scale, this.scale) == 0 && this.placeholderId == options.placeholderId
               && ObjectUtil.equalsOrBothNull(this.placeholderDrawable, options.placeholderDrawable)
               && this.progressDrawableId == options.progressDrawableId
               && ObjectUtil.equalsOrBothNull(this.progressDrawable, options.progressDrawable)
               && this.fallbackDrawableId == options.fallbackDrawableId
               && ObjectUtil.equalsOrBothNull(this.fallbackDrawable, options.fallbackDrawable)
               && this.cacheable == options.cacheable
               && this.overrideHeight == options.overrideHeight && this.overrideWidth == options.overrideWidth
               && this.transformationRequired == options.transformationRequired
               && this.transformationAllowed == options.transformationAllowed
               && this.unlimitedPool == options.unlimitedPool
               && this.cacheOnly == options.cacheOnly
               && this.strategy.equals(options.strategy) && this.priority == options.priority
               && this.options.equals(options.options)
               && this.transformations.equals(options.transformations)
               && this.resourceClass.equals(options.resourceClass)
               && ObjectUtil.equalsOrBothNull(this.requestKey, options.requestKey)
               && ObjectUtil.equalsOrBothNull(this.theme, options.theme)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Folds each field into a running hash in the order equals compares them, covering exactly
      // the fields equals checks.
      int hash = ObjectUtil.hashFloat(this.scale);
      hash = ObjectUtil.hashInt(this.placeholderId, hash);
      hash = ObjectUtil.hashObject(this.placeholderDrawable, hash);
      hash = ObjectUtil.hashInt(this.progressDrawableId, hash);
      hash = ObjectUtil.hashObject(this.progressDrawable, hash);
      hash = ObjectUtil.hashInt(this.fallbackDrawableId, hash);
      hash = ObjectUtil.hashObject(this.fallbackDrawable, hash);
      hash = ObjectUtil.hashBoolean(this.cacheable, hash);
      hash = ObjectUtil.hashInt(this.overrideHeight, hash);
      hash = ObjectUtil.hashInt(this.overrideWidth, hash);
      hash = ObjectUtil.hashBoolean(this.transformationRequired, hash);
      hash = ObjectUtil.hashBoolean(this.transformationAllowed, hash);
      hash = ObjectUtil.hashBoolean(this.unlimitedPool, hash);
      hash = ObjectUtil.hashBoolean(this.cacheOnly, hash);
      hash = ObjectUtil.hashObject(this.strategy, hash);
      hash = ObjectUtil.hashObject(this.priority, hash);
      hash = ObjectUtil.hashObject(this.options, hash);
      hash = ObjectUtil.hashObject(this.transformations, hash);
      hash = ObjectUtil.hashObject(this.resourceClass, hash);
      hash = ObjectUtil.hashObject(this.requestKey, hash);
      return ObjectUtil.hashObject(this.theme, hash);
   }

   public final LoadPriority getPriority() {
      return this.priority;
   }

   public final int getOverrideWidth() {
      return this.overrideWidth;
   }

   /**
    * Passes both sizes to ObjectUtil.isValidSize; before override is called they hold -1.
    */
   public final boolean hasValidOverrideSize() {
      return ObjectUtil.isValidSize(this.overrideWidth, this.overrideHeight);
   }

   public final int getOverrideHeight() {
      return this.overrideHeight;
   }
}
