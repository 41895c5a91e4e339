/*
 * Opens a content URI as an AssetFileDescriptor in read mode and closes it afterwards. It supplies
 * the resource type and the open and close steps that validateStateHasNotChangedSinceAdded
 * declares, and passes the resolver and URI to that superclass.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class onVisibilityStateChanged extends validateStateHasNotChangedSinceAdded {
   public onVisibilityStateChanged(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }

   @Override
   public final Class<AssetFileDescriptor> asBinder() {
      return AssetFileDescriptor.class;
   }

   @Override
   protected final Object getDefaultImpl(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
      // openAssetFileDescriptor may return null. A null result becomes a FileNotFoundException
      // that names the URI, so a caller gets either a descriptor or an exception.
      if (descriptor != null) {
         return descriptor;
      } else {
         throw new FileNotFoundException("FileDescriptor is null for: ".concat(String.valueOf(uri)));
      }
   }

   @Override
   protected final void closeResource(Object resource) throws IOException {
      ((AssetFileDescriptor)resource).close();
   }
}
