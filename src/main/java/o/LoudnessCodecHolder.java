/*
 * Keeps a LoudnessCodecController for an audio session along with a set of MediaCodecs. initialize
 * closes any existing controller and creates one for the given session. The new controller runs
 * its callbacks on InlineExecutor and passes each update bundle through the transformer. Every
 * stored codec is then offered to the new controller.
 */
package o;

public final class LoudnessCodecHolder {
 final BundleTransformer transformer;
 public final java.util.HashSet<android.media.MediaCodec> codecs;
 /**
  * Null until initialize first runs, then replaced on every call.
  */
 public android.media.LoudnessCodecController controller;
 public interface BundleTransformer {
  /**
   * The default transformer returns the update bundle unchanged.
   */
  BundleTransformer IDENTITY =
   new BundleTransformer() {
    @Override
    public android.os.Bundle transform(android.os.Bundle bundle) {
     return bundle;
    }
   };
  android.os.Bundle transform(android.os.Bundle bundle);
 }
 public LoudnessCodecHolder() {
  this(BundleTransformer.IDENTITY);
 }
 private LoudnessCodecHolder(BundleTransformer bundleTransformer) {
  codecs = new java.util.HashSet<>();
  transformer = bundleTransformer;
 }
 public final void initialize(int sessionId) {
  // Closing first means the old controller is released before the field is overwritten with a new
  // one.
  if (controller != null) {
   controller.close();
   controller = null;
  }
  controller =
   android.media.LoudnessCodecController.create(sessionId,
    InlineExecutor.INSTANCE,
    new android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener() {
     @Override
     public final android.os.Bundle onLoudnessCodecUpdate(android.media.MediaCodec mediaCodec, android.os.Bundle bundle) {
      return transformer.transform(bundle);
     }
    });
  // Drop codecs the new controller does not accept.
  java.util.Iterator<android.media.MediaCodec> iterator = codecs.iterator();
  while (iterator.hasNext()) {
   // Removal goes through the iterator, so the set can shrink inside the loop without a
   // ConcurrentModificationException.
   boolean addMediaCodec = controller.addMediaCodec(iterator.next());
   if (!addMediaCodec) iterator.remove();
  }
 }
}
