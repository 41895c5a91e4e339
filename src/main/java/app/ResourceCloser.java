/*
 * Releases a resource of any of several Android or Java kinds and rethrows failures unchanged. It
 * also builds immutable lists that reject null elements.
 */
package app;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser {
   private static void shutdownAndAwait(ExecutorService service) {
      // The shared common pool is never shut down, and an already terminated service needs no
      // work.
      if (service != ForkJoinPool.commonPool() && !service.isTerminated()) {
         service.shutdown();
         boolean terminated = false;
         boolean interrupted = false;

         while(!terminated) {
            try {
               // Waits in one-day slices until the service terminates. The first interrupt
               // escalates to shutdownNow and later ones are absorbed. The interrupt flag is
               // restored after the wait ends.
               terminated = service.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
               if (!interrupted) {
                  service.shutdownNow();
                  interrupted = true;
               }
            }
         }

         if (interrupted) {
            Thread.currentThread().interrupt();
         }
      }

   }

   public static void closeResource(Object resource) {
      try {
         // AutoCloseable is tested first, so a type that is both AutoCloseable and one of the
         // later kinds is closed, not released. Null or any other type ends in
         // IllegalArgumentException.
         if (resource instanceof AutoCloseable) {
            ((AutoCloseable)resource).close();
         } else if (resource instanceof ExecutorService) {
            shutdownAndAwait((ExecutorService)resource);
         } else if (resource instanceof TypedArray) {
            ((TypedArray)resource).recycle();
         } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)resource).release();
         } else {
            if (!(resource instanceof MediaDrm)) {
               throw new IllegalArgumentException();
            }

            ((MediaDrm)resource).release();
         }

      } catch (Throwable thrown) {
         // Checked exceptions from close leave this method as thrown, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public static List listOfNonNull(Object[] elements) {
      ArrayList list = new ArrayList(elements.length);
      Object[] source = elements;
      int count = elements.length;

      for(int index = 0; index < count; ++index) {
         // A null element throws NullPointerException before the list is returned.
         list.add(Objects.requireNonNull(source[index]));
      }

      return Collections.<Object>unmodifiableList(list);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
