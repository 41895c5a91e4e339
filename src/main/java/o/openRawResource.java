/*
 * Draws a region of a removePromptView image through
 * ResourceManagerInternalResourceManagerHooks.onTransact, at the size the hooks report.
 * Construction fixes the source offset and size, checks them against the image, and sets the
 * default filter quality and an alpha of 1. The protected setters then update alpha and
 * colorFilter, which drawContent reads on every draw. Sizes are packed longs, with width in the
 * high 32 bits and height in the low 32.
 */
package o;

public final class openRawResource extends obtainTypedArray {
   private final removePromptView image;
   private final long srcOffset;
   private final long srcSize;
   private int filterQuality;
   private final long size;
   private float alpha;
   private setBaselineAlignedChildIndex colorFilter;

   private openRawResource(removePromptView image, long srcOffset, long srcSize, byte marker) {
      this(image, srcOffset, srcSize);
   }

   private openRawResource(removePromptView image, long srcOffset, long srcSize) {
      this.image = image;
      this.srcOffset = srcOffset;
      this.srcSize = srcSize;
      setMeasureWithLargestChildEnabled.getDefaultImpl companion = setMeasureWithLargestChildEnabled.asInterface;
      this.filterQuality = setMeasureWithLargestChildEnabled.getDefaultImpl.onTransact();
      // This must run after image is assigned, because requireValid reads the image's width and
      // height.
      this.size = this.requireValid(srcOffset, srcSize);
      this.alpha = 1.0F;
   }

   public openRawResource(removePromptView image) {
      // Covers the whole image: width is shifted into the high 32 bits and height is masked into
      // the low 32, so a 100 by 50 image packs to (100L << 32) | 50.
      this(
              image,
              IntOffsetValues.getDefaultImpl.getDefaultImpl(),
              FlowWidgetsList.onTransact(image.getHeight() & 4294967295L | (long)image.getWidth() << 32),
              (byte)0
      );
   }

   @Override
   public final long getDefaultImpl() {
      return createConstraints.asBinder(this.size);
   }

   /**
    * Both setters only store the value for the next drawContent call, and they always return true.
    */
   @Override
   protected final boolean getDefaultImpl(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   protected final boolean asBinder(setBaselineAlignedChildIndex colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   protected final void drawContent(ResourceManagerInternalResourceManagerHooks hooks) {
      removePromptView image = this.image;
      long srcOffset = this.srcOffset;
      long srcSize = this.srcSize;
      // The hooks size holds two float bit patterns, width high and height low. Each is rounded
      // and repacked as an integer size, so 99.6 by 40.2 becomes 100 by 40.
      int width = Math.round(Float.intBitsToFloat((int)(hooks.IconCompatParcelizer() >> 32)));
      ResourceManagerInternalResourceManagerHooks.onTransact(
              hooks, image, srcOffset, srcSize, 0L, FlowWidgetsList.onTransact((long)width << 32 | (long)Math.round(Float.intBitsToFloat((int)hooks.IconCompatParcelizer())) & 4294967295L), this.alpha, null, this.colorFilter, 0, this.filterQuality, 328
      );
   }

   private final long requireValid(long offset, long size) {
      // Both offset components must be non-negative, and the size must fit inside the image on
      // each axis. For a 100 by 50 image, a size of 120 by 10 throws IllegalArgumentException.
      if (IntOffsetValues.asInterface(offset) >= 0 && IntOffsetValues.onTransact(offset) >= 0) {
         int width = (int)(size >> 32);
         if (width >= 0) {
            int height = (int)(4294967295L & size);
            if (height >= 0 && width <= this.image.getWidth() && height <= this.image.getHeight()) {
               return size;
            } else {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
         } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      } else {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      // alpha and colorFilter are not compared, so painters that differ only in those are equal;
      // hashCode leaves them out as well.
      if (this == other) {
         return true;
      } else if (!(other instanceof openRawResource)) {
         return false;
      } else {
         removePromptView image = this.image;
         openRawResource that = (openRawResource)other;
         removePromptView otherImage = that.image;
         if (!accessgetBookshelfViewModel.onTransact(image, otherImage)) {
            return false;
         } else if (!IntOffsetValues.asBinder(this.srcOffset, that.srcOffset)) {
            return false;
         } else if (!FlowWidgetsList.asBinder(this.srcSize, that.srcSize)) {
            return false;
         } else {
            return setMeasureWithLargestChildEnabled.onTransact(this.filterQuality, that.filterQuality);
         }
      }
   }

   @Override
   public final int hashCode() {
      return ((this.image.hashCode() * 31 + IntOffsetValues.hash(this.srcOffset)) * 31 + FlowWidgetsList.getDefaultImpl(this.srcSize)) * 31 + setMeasureWithLargestChildEnabled.asBinder(this.filterQuality);
   }

   @Override
   public final String toString() {
      return "BitmapPainter(image=" + this.image + ", srcOffset=" + IntOffsetValues.RemoteActionCompatParcelizer(this.srcOffset) + ", srcSize=" + FlowWidgetsList.format(this.srcSize) + ", filterQuality=" + setMeasureWithLargestChildEnabled.toString2(this.filterQuality) + ')';
   }
}
