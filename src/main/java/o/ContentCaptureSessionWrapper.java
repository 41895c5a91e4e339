/*
 * Adapts a platform content-capture session, tied to one host View, to the CaptureSessionApi
 * interface. Each call first checks that the device runs API level 29 or later. Below that, the
 * two factory methods return null and the notify methods do nothing. Calls that need the host's
 * autofill id build it from the stored view through AutofillIdWrapper, and the nested
 * ContentCaptureCompat class makes the actual session calls.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public class ContentCaptureSessionWrapper implements CaptureSessionApi {
   /**
    * Stored as Object and cast back to ContentCaptureSession at each use.
    */
   private final Object session;
   private final View view;

   /**
    * The only way to construct an instance, since the constructor is private.
    */
   public static ContentCaptureSessionWrapper of(ContentCaptureSession session, View view) {
      return new ContentCaptureSessionWrapper(session, view);
   }

   private ContentCaptureSessionWrapper(ContentCaptureSession session, View view) {
      this.session = session;
      this.view = view;
   }

   @Override
   public AutofillId newAutofillId(long virtualId) {
      // Makes a virtual child id under the host view's autofill id. requireNonNull throws
      // NullPointerException if AutofillIdWrapper gives null for the view.
      return Build.VERSION.SDK_INT >= 29?ContentCaptureSessionWrapper.ContentCaptureCompat.newAutofillIdCompat((ContentCaptureSession)this.session, Objects.requireNonNull(AutofillIdWrapper.fromView(this.view)).toAutofillId(), virtualId):null;
   }

   @Override
   public ViewStructureWrapper newVirtualViewStructure(AutofillId parentId, long virtualId) {
      // The platform structure is wrapped before it is returned; on older versions the caller gets
      // null rather than a wrapper.
      return Build.VERSION.SDK_INT >= 29?ViewStructureWrapper.wrap(ContentCaptureSessionWrapper.ContentCaptureCompat.newVirtualStructureCompat((ContentCaptureSession)this.session, parentId, virtualId)):null;
   }

   @Override
   public void notifyViewAppeared(ViewStructure structure) {
      if(Build.VERSION.SDK_INT >= 29) {
         ContentCaptureSessionWrapper.ContentCaptureCompat.notifyViewAppearedCompat((ContentCaptureSession)this.session, structure);
      }

   }

   @Override
   public void notifyViewDisappeared(AutofillId id) {
      if(Build.VERSION.SDK_INT >= 29) {
         ContentCaptureSessionWrapper.ContentCaptureCompat.notifyViewDisappearedCompat((ContentCaptureSession)this.session, id);
      }

   }

   @Override
   public void notifyViewsDisappeared() {
      if(Build.VERSION.SDK_INT >= 29) {
         // Reports, relative to the host view's autofill id, a batch that holds the single virtual
         // id Long.MIN_VALUE.
         ContentCaptureSessionWrapper.ContentCaptureCompat.notifyViewsDisappearedBatch((ContentCaptureSession)this.session, Objects.requireNonNull(AutofillIdWrapper.fromView(this.view)).toAutofillId(), new long[]{Long.MIN_VALUE});
      }

   }

   @Override
   public void notifyViewTextChanged(AutofillId id, CharSequence text) {
      if(Build.VERSION.SDK_INT >= 29) {
         ContentCaptureSessionWrapper.ContentCaptureCompat.notifyTextChangedCompat((ContentCaptureSession)this.session, id, text);
      }

   }

   /**
    * Each method is a single direct call on the session and is reached only after the caller's
    * version check.
    */
   static class ContentCaptureCompat {
      static void notifyViewsDisappearedBatch(ContentCaptureSession session, AutofillId hostId, long[] virtualIds) {
         session.notifyViewsDisappeared(hostId, virtualIds);
      }

      static void notifyViewDisappearedCompat(ContentCaptureSession session, AutofillId id) {
         session.notifyViewDisappeared(id);
      }

      static void notifyViewAppearedCompat(ContentCaptureSession session, ViewStructure structure) {
         session.notifyViewAppeared(structure);
      }

      static ViewStructure newVirtualStructureCompat(ContentCaptureSession session, AutofillId parentId, long virtualId) {
         return session.newVirtualViewStructure(parentId, virtualId);
      }

      static AutofillId newAutofillIdCompat(ContentCaptureSession session, AutofillId hostId, long virtualId) {
         return session.newAutofillId(hostId, virtualId);
      }

      public static void notifyTextChangedCompat(ContentCaptureSession session, AutofillId id, CharSequence text) {
         session.notifyViewTextChanged(id, text);
      }
   }
}
