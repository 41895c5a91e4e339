/*
 * Picks a directory path for downloads. When the storage state is "mounted" it uses the app's
 * external Downloads files directory, asking a second time if the first call returns null.
 * Otherwise, or when both attempts return null, it creates a Downloads folder under internal files
 * storage and uses that. Each fallback route sends a warning to both loggers through logWarning,
 * and the internal fallback is also passed to the app logger as an exception.
 */
package o;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class ExternalStorageResolver implements DownloadDirectoryProvider {
   private final AppLogger logger;
   private final EventLogger fallbackLogger;
   private final StorageStateSource storage;

   /**
    * Uses the platform storage state through EnvironmentStorageStateSource; the private
    * constructor accepts any other StorageStateSource.
    */
   public ExternalStorageResolver(AppLogger logger, EventLogger fallbackLogger) {
      this(logger, fallbackLogger, (StorageStateSource)(new EnvironmentStorageStateSource()));
   }

   private ExternalStorageResolver(AppLogger logger, EventLogger fallbackLogger, StorageStateSource storage) {
      super();
      NullChecks.checkParameter(logger, "");
      NullChecks.checkParameter(fallbackLogger, "");
      NullChecks.checkParameter(storage, "");
      this.logger = logger;
      this.fallbackLogger = fallbackLogger;
      this.storage = storage;
   }

   @Override
   public final String getDownloadDirectory(Context context) {
      NullChecks.checkParameter(context, "");
      String storageState = this.storage.getStorageState();
      // Only the exact string "mounted" counts, so a state such as "mounted_ro" or "removed" skips
      // straight to the fallback with a StorageState warning.
      if (NullChecks.isEqual((Object)storageState, (Object)"mounted")) {
         File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
         if (filesDir == null) {
            // Ask a second time before falling back to internal storage.
            File retryDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StringBuilder sb = new StringBuilder("Step #1 -> NULL");
            String retryState;
            if (retryDir == null) {
               retryState = ". Step #2 -> NULL.";
            } else {
               retryState = ". Step #2 -> valid.";
            }

            // Produces for example "getExternalFilesDir() returns NULL. Step #1 -> NULL. Step #2
            // -> valid.".
            this.logWarning(sb.append(retryState).toString());
            if (retryDir != null) {
               String path = retryDir.getAbsolutePath();
               if (path != null) {
                  return path;
               }
            }
            return this.fallbackStorage(context);
         }
         String path = filesDir.getAbsolutePath();
         NullChecks.checkValue(path, "");
         return path;
      }

      // This message also gets the getExternalFilesDir() prefix from logWarning, followed by the
      // state value.
      StringBuilder sb = new StringBuilder("StorageState -> ");
      sb.append(storageState);
      this.logWarning(sb.toString());
      return this.fallbackStorage(context);
   }

   /**
    * Builds filesDir/Downloads and creates any missing parent directories; the path is returned
    * whatever mkdirs returns.
    */
   private final String fallbackStorage(Context context) {
      File fallback = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
      if (!fallback.exists()) {
         fallback.mkdirs();
      }

      AppLogger reporter = this.logger;
      StringBuilder sb = new StringBuilder("Using fallback internal storage: ");
      String path = fallback.getAbsolutePath();
      sb.append(path);
      // The message is wrapped in an IllegalStateException and handed to reportException, not
      // thrown.
      reporter.reportException((Exception)(new IllegalStateException(sb.toString())));
      path = fallback.getAbsolutePath();
      NullChecks.checkValue(path, "");
      return path;
   }

   private final void logWarning(String message) {
      StringBuilder sb = new StringBuilder("getExternalFilesDir() returns NULL. ");
      sb.append(message);
      message = sb.toString();
      // The same text goes to both loggers, tagged with this class.
      this.logger.log(this.getClass(), message);
      this.fallbackLogger.log(this.getClass(), message);
   }
}
