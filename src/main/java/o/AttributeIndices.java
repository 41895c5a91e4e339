/*
 * Holds fixed attribute-id arrays for the vector root, group, path and path-data elements, plus
 * static getters for where each attribute sits in its array. Each index constant equals the slot
 * its attribute occupies in the matching array, so reordering or inserting an entry in an array
 * means updating every index that follows it. The getters read the static fields through the
 * singleton instance, which Java resolves to the class fields.
 */
package o;

// Styleable attribute arrays for vector drawable elements and the indices into them.
public final class AttributeIndices {
   /**
    * The only instance ever created, since the constructor is private; the getters reach static
    * fields through it, so its value has no effect on what they return.
    */
   public static final AttributeIndices instance = new AttributeIndices();
   /**
    * The order here defines the indices below: name 0, tint 1, height 2, width 3, alpha 4,
    * autoMirrored 5, tintMode 6, viewportWidth 7, viewportHeight 8.
    */
   private static final int[] vectorDrawableAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.tint,
      android.R.attr.height,
      android.R.attr.width,
      android.R.attr.alpha,
      android.R.attr.autoMirrored,
      android.R.attr.tintMode,
      android.R.attr.viewportWidth,
      android.R.attr.viewportHeight,
   };

   private AttributeIndices() {}

   /**
    * Returns the shared array itself, not a copy, so a caller that writes into it changes what
    * every later caller sees.
    */
   public static int[] getVectorDrawableAttrs() {
      return instance.vectorDrawableAttrs;
   }
   private static final int autoMirroredIndex = 5;

   public static int getAutoMirroredIndex() {
      return instance.autoMirroredIndex;
   }
   private static final int heightIndex = 2;

   public static int getHeightIndex() {
      return instance.heightIndex;
   }
   private static final int tintIndex = 1;

   public static int getTintIndex() {
      return instance.tintIndex;
   }
   private static final int tintModeIndex = 6;
   private static final int alphaIndex = 4;

   public static int getAlphaIndex() {
      return instance.alphaIndex;
   }
   private static final int viewportHeightIndex = 8;

   public static int getViewportHeightIndex() {
      return instance.viewportHeightIndex;
   }
   private static final int viewportWidthIndex = 7;

   public static int getViewportWidthIndex() {
      return instance.viewportWidthIndex;
   }
   private static final int widthIndex = 3;

   public static int getWidthIndex() {
      return instance.widthIndex;
   }
   /**
    * Group slots are name 0, pivotX 1, pivotY 2, scaleX 3, scaleY 4, rotation 5, translateX 6,
    * translateY 7, and the group index constants follow this order.
    */
   private static final int[] groupAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pivotX,
      android.R.attr.pivotY,
      android.R.attr.scaleX,
      android.R.attr.scaleY,
      android.R.attr.rotation,
      android.R.attr.translateX,
      android.R.attr.translateY,
   };

   public static int[] getGroupAttrs() {
      return instance.groupAttrs;
   }
   private static final int pivotXIndex = 1;

   public static int getPivotXIndex() {
      return instance.pivotXIndex;
   }
   private static final int pivotYIndex = 2;

   public static int getPivotYIndex() {
      return instance.pivotYIndex;
   }
   private static final int rotationIndex = 5;

   public static int getRotationIndex() {
      return instance.rotationIndex;
   }
   private static final int scaleXIndex = 3;

   public static int getScaleXIndex() {
      return instance.scaleXIndex;
   }
   private static final int scaleYIndex = 4;

   public static int getScaleYIndex() {
      return instance.scaleYIndex;
   }
   private static final int translateXIndex = 6;

   public static int getTranslateXIndex() {
      return instance.translateXIndex;
   }
   private static final int translateYIndex = 7;

   public static int getTranslateYIndex() {
      return instance.translateYIndex;
   }
   /**
    * Path slots run from name at 0 to fillType at 13 in the listed order; for example strokeAlpha
    * sits at 11 and fillAlpha at 12, matching the constants below even though those are declared
    * in a different order.
    */
   private static final int[] pathAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.fillColor,
      android.R.attr.pathData,
      android.R.attr.strokeColor,
      android.R.attr.strokeWidth,
      android.R.attr.trimPathStart,
      android.R.attr.trimPathEnd,
      android.R.attr.trimPathOffset,
      android.R.attr.strokeLineCap,
      android.R.attr.strokeLineJoin,
      android.R.attr.strokeMiterLimit,
      android.R.attr.strokeAlpha,
      android.R.attr.fillAlpha,
      android.R.attr.fillType,
   };

   public static int[] getPathAttrs() {
      return instance.pathAttrs;
   }
   private static final int fillAlphaIndex = 12;

   public static int getFillAlphaIndex() {
      return instance.fillAlphaIndex;
   }
   private static final int fillColorIndex = 1;

   public static int getFillColorIndex() {
      return instance.fillColorIndex;
   }
   private static final int pathDataIndex = 2;

   public static int getPathDataIndex() {
      return instance.pathDataIndex;
   }
   private static final int strokeAlphaIndex = 11;

   public static int getStrokeAlphaIndex() {
      return instance.strokeAlphaIndex;
   }
   private static final int strokeColorIndex = 3;

   public static int getStrokeColorIndex() {
      return instance.strokeColorIndex;
   }
   private static final int strokeLineCapIndex = 8;

   public static int getStrokeLineCapIndex() {
      return instance.strokeLineCapIndex;
   }
   private static final int strokeLineJoinIndex = 9;

   public static int getStrokeLineJoinIndex() {
      return instance.strokeLineJoinIndex;
   }
   private static final int strokeMiterLimitIndex = 10;

   public static int getStrokeMiterLimitIndex() {
      return instance.strokeMiterLimitIndex;
   }
   private static final int strokeWidthIndex = 4;

   public static int getStrokeWidthIndex() {
      return instance.strokeWidthIndex;
   }
   private static final int trimPathStartIndex = 5;

   public static int getTrimPathStartIndex() {
      return instance.trimPathStartIndex;
   }
   private static final int trimPathEndIndex = 6;

   public static int getTrimPathEndIndex() {
      return instance.trimPathEndIndex;
   }
   private static final int trimPathOffsetIndex = 7;

   public static int getTrimPathOffsetIndex() {
      return instance.trimPathOffsetIndex;
   }
   private static final int fillTypeIndex = 13;

   public static int getFillTypeIndex() {
      return instance.fillTypeIndex;
   }
   /**
    * Path-data elements carry only a name at slot 0 and pathData at slot 1, so dataIndex is 1.
    */
   private static final int[] pathDataAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pathData,
   };

   public static int[] getPathDataAttrs() {
      return instance.pathDataAttrs;
   }
   private static final int dataIndex = 1;

   public static int getDataIndex() {
      return instance.dataIndex;
   }
   /**
    * noneIndex, unsetIndex and defaultIndex all equal 0, which in each of the four arrays is the
    * android.R.attr.name slot.
    */
   private static final int noneIndex = 0;

   public static int getNoneIndex() {
      return instance.noneIndex;
   }
   private static final int unsetIndex = 0;

   public static int getUnsetIndex() {
      return instance.unsetIndex;
   }
   private static final int defaultIndex = 0;

   public static int getDefaultIndex() {
      return instance.defaultIndex;
   }
}
