/*
 * Maps a ScaleTarget through a scale and a flag; transformDefault applies scale 1.0 with the flag
 * set to true.
 */
package app;

public interface ScaledTransform {
   ScaleTarget transform(ScaleTarget value, float scale, boolean flag);

   static ScaleTarget transformDefault(ScaledTransform ratio, ScaleTarget block) {
      return ratio.transform(block, 1.0F, true);
   }
}
