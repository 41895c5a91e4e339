/*
 * Collects static helpers for the reader: device id lookup, wait and progress dialogs, pixel
 * conversions, reading-time formatting, per-book storage paths, REST error text, version-string
 * packing, conversion between UTC "Zulu" strings and local time, relative-time labels, book-grid
 * layout math, and mapping between chapter positions and percentages. The methods keep no shared
 * mutable state, and most date helpers build a new SimpleDateFormat on each call. The Zulu pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' is always read or written in UTC, while local-facing strings use
 * the device default zone. Both book path builders go through getBookFolder, which creates the
 * folder as a side effect.
 */
package com.valnotra.android.reader.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.TotalReadingTime;
import com.valnotra.android.reader.service.Preferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;

public class ValnotraUtils {

    private static final String TAG = "ValnotraUtils";

    /**
     * A null context returns an empty string instead of reaching the content resolver.
     */
    public static String getDeviceID(Context context) {
        if (context == null)
            return "";

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The dialog cannot be dismissed by back or outside touches; the caller must show and dismiss
     * it.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Sending request");
        progress.setCancelable(false);
        return progress;
    }

    /**
     * Inflates wait_dialog_layout with no parent as the dialog body and wraps the built dialog
     * together with the caller's id.
     */
    public static ExtendedWaitDialogWrapper getWaitDialog(Activity activity, boolean cancellable, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.wait_dialog_layout, null));

        builder.setCancelable(cancellable);
        
        AlertDialog dialog = builder.create();
        return new ExtendedWaitDialogWrapper(dialog, id);
    }

    public static ExtendedWaitDialogWrapper getWaitDialog(Activity activity, String message, boolean cancellable, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.wait_dialog_layout, null);

        // The layout must contain wait_dialog_message, since the lookup result is used without a
        // null check.
        TextView tv = (TextView)layout.findViewById(R.id.wait_dialog_message);
        tv.setText(message);

        builder.setView(layout);

        builder.setCancelable(cancellable);

        AlertDialog dialog = builder.create();
        return new ExtendedWaitDialogWrapper(dialog, id);
    }

    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 10 dp at density 1.5 gives 15 px, while 10.5 dp gives 15 rather than
        // 15.75.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static float pixelsToSp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font-size setting, so the same pixels give fewer sp
        // when fonts are enlarged.
        return px / metrics.scaledDensity;
    }

    private static int SECONDS_IN_MINUTE = 60;
    private static int SECONDS_IN_HOUR = 3600;
    private static int SECONDS_IN_DAY = 86400;

    /**
     * Splits a duration into whole days, hours, minutes and seconds, all returned as strings. For
     * example 90061 gives 1 day, 1 hour, 1 minute and 1 second. Negative input gives negative
     * parts, because Java's remainder keeps the dividend's sign.
     */
    public static TotalReadingTime getReadingTimeFromSeconds(int seconds) {
        int days = seconds / SECONDS_IN_DAY;
        int hours = (seconds % SECONDS_IN_DAY) / SECONDS_IN_HOUR;
        // Taking the remainder by an hour directly is correct because a day is a whole number of
        // hours.
        int minutes = (seconds % SECONDS_IN_HOUR) / SECONDS_IN_MINUTE;
        int secondsRemain = seconds % SECONDS_IN_MINUTE;

        return new TotalReadingTime(String.valueOf(days), String.valueOf(hours), String.valueOf(minutes), String.valueOf(secondsRemain));
    }


    /**
     * 
     * @param seconds
     * @return string format 41:05:58, where: 41 stands for hours, there will allways be atleast two digits, 
     * no maximum value(so four digit number is possible), 05 stands for minutes, may be between 00 and 59 
     * 58 stands for seconds, may be between 00 and 59
     */
    public static String getReadingTimeStringFromSeconds(int seconds) {
        // Goes through the string parts of TotalReadingTime and parses them back to numbers.
        TotalReadingTime total = getReadingTimeFromSeconds(seconds);
        
        // Days are folded back into hours, so the hour field can grow past 24. For example 150358
        // seconds is 1 day, 17 h, 45 min and 58 s, which prints as "41:45:58".
        return new StringBuilder().append(String.format(Locale.US, "%02d", Integer.parseInt(total.getReadingDays())*24 + Integer.parseInt(total.getReadingHours())))
        .append(":").append(String.format(Locale.US, "%02d", Integer.parseInt(total.getReadingMinutes())))
        .append(":").append(String.format(Locale.US, "%02d", Integer.parseInt(total.getReadingSeconds())))
        .toString();
    }

    public static long parseLong(String str) {
        try {
            // Any failure, including null or non-numeric text, yields 0, so a bad value cannot be
            // told apart from "0".
            return Long.parseLong(str);
        } catch (Exception ignore) {
            return 0;
        }
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }

        return false;
    }
 
    /**
     *
     * @param context
     * @param bookHashId
     * @return absolute path of book folder
     */
    public static String getBookFolder(Context context, String bookHashId) {
        // Uses the shared external storage root when it is writable, else the app's internal files
        // dir. The same book id can therefore resolve to different folders depending on the mount
        // state at call time.
        File dataDir = (isExternalStorageWritable()) ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        File result = new File(dataDir.getAbsolutePath() + "/Valnotra/books/" + bookHashId);
        // The mkdirs result is ignored. Every path lookup creates the folder, including the two
        // path builders below.
        result.mkdirs();
        return result.getAbsolutePath();
    }


    public static String getBookCoverImageTempFilePath(Context context, String bookHashId, String fileName) {
        // Builds <book folder>/<fileName>.jpg.
        String output = new String(getBookFolder(context, bookHashId) + "/" + fileName + ".jpg");
        return output;
    }

    /**
     *
     * @param context
     * @param bookHashId
     * @param destination
     * @param fileExtension  - ex. "epub"
     */
    public static String getBookLocalDestinationPath(Context context, String bookHashId, String destination, String fileExtension) {
        // The file name is "bf" + destination + "." + fileExtension. For example destination "1"
        // with "epub" gives <book folder>/bf1.epub.
        String output = new String(getBookFolder(context, bookHashId) + "/" + "bf" + destination + "." + fileExtension);
        return output;
    }

    public static String getAndroidID(Context context) {
        // Unlike getDeviceID, there is no null check on the context.
        String res = new String(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return res;
    }

    public static String extractRestExceptionInfo(String label, Throwable ex) {
        String result = "";
        HttpStatus status = null;

        // Only Spring's client-error and server-error exceptions carry a status. Any other
        // throwable gets the fixed retry message.
        if (ex instanceof HttpClientErrorException) {
            status = ((HttpClientErrorException) ex).getStatusCode();
        } else if (ex instanceof HttpServerErrorException) {
            status = ((HttpServerErrorException) ex).getStatusCode();
        }
        if (status != null) {
            // The status text is passed to HttpUtils, which produces the message shown to the
            // user.
            result = HttpUtils.getHttpErrorMessage(status.toString());
        } else {
            result = new String("Error happened, try again please");
        }

        String exceptionMessage = ex.getMessage();

        return result;
    }

    public static String getStringClone(String text) {
        // Null becomes an empty string. compareZuluTime relies on this to treat null like an empty
        // time.
        String result = (text == null) ? new String() : new String(text);
        return result;
    }

    public static boolean isTablet(Context context) {
        // The flag comes from a boolean resource, so its value depends on which resource
        // qualifiers match the device.
        return context.getResources().getBoolean(R.bool.large_screen);
    }

    public static boolean fileByFilepathExists(String filepath) {
        File file = new File(filepath);

        return file.exists();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. A
     * context that is not a wrapper ends the recursion with null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    public static String getBuildVersionNumber(Context context) {
        String result="";
        try {
            // Returns the versionName from the manifest. If the package is not found, the result
            // stays an empty string.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
        }
        return result;
    }

    public static boolean isFreshlyInstalled(Context context) {
        String curBuildVersion = ValnotraUtils.getBuildVersionNumber(context);
        String appInstallDate = Preferences.getInstance(context).getFirstInstalledVersion();

        // Fresh means no first-installed version is stored yet, or the stored one equals the
        // running version. After an upgrade this returns false.
        boolean r = ( appInstallDate == null ) || appInstallDate.equals(curBuildVersion);
        
        return r;
    }
    
    /**
     * Packs up to three dot-separated version parts into one number,
     * three decimal digits per part (e.g. "1.2.3" gives 1002003).
     */
    public static int parseBuildVersionNumber(String version)
    {
        // Trace for "1.2.3": the first dot gives r=1, the second gives r=1002, and the final digit
        // gives r=1002003. Parts are not padded: "1.2" gives 1002, the same as "0.1.2". An empty
        // string gives 0.
        int r = 0;
        int unit = 1000*1000;
        int acc = 0;
        
        for (int i = 0; i < version.length(); ++i) {
           String t = version.substring(i, i + 1);
           boolean isDot = t.equals(".");
           
           if (isDot) {
               r = r * 1000 + acc;
               if (unit == 1)
                   return r;
               unit /= 1000;
               acc = 0;
           }
           else
           {
               int unityAcc;
               try {
                   unityAcc = Integer.parseInt(version.substring(i, i + 1));
               }
               catch (Exception e) {
                   // The first non-digit, non-dot character stops parsing and keeps what was
                   // packed so far. For example "1.2-beta" gives 1002.
                   return r * 1000 + acc;
               }
               acc = acc * 10 + unityAcc;
               // The last part has no trailing dot, so it is folded in here. A string ending in a
               // dot, such as "1.", gives 1.
               if (i == version.length() - 1) {
                   r = r * 1000 + acc;
               }
           }
        }

        return r;    
    }
    
    public static String getDateString() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Current time in the device default zone.
        return sdf.format(cal.getTime());
    }

    public static String dateToServerString(Calendar c) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formats the calendar's instant in the device default zone, not in the calendar's own
        // zone.
        return sdf.format(c.getTime());
    }

    public static String convertStreamToString(InputStream inputStream) {
        StringBuilder total = new StringBuilder();
        // Uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets a '\n', so a final newline is added even if absent and "\r\n"
                // becomes "\n". An IOException mid-read returns the text read so far. The stream
                // is closed in every case.
                total.append(line).append('\n');
            }
        } catch (IOException e) {
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
        return total.toString();
    }

    public static int compareZuluTime(String time1, String time2) throws Exception {
        int result = 0;

        String fixedTime1 = ValnotraUtils.getStringClone(time1);
        String fixedTime2 = ValnotraUtils.getStringClone(time2);
        // A null or empty time sorts before any non-empty one, and two empty times compare equal.
        if (fixedTime1.length() == 0) {
            result = (fixedTime2.length() == 0) ? 0 : -1;
        } else {
            if (fixedTime2.length() == 0) {
                result = 1;
            } else {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Both values must match the millisecond Zulu pattern. A ParseException propagates
                // to the caller.
                result = dateFormat.parse(time1).compareTo(dateFormat.parse(time2));
            }
        }
        
        return result;
    }
    
    public static String parseDateToZulu(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DateFormat zuluFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        // Reads local wall-clock text without milliseconds and writes UTC with ".000". For
        // example, at UTC+2, 12:00:00 becomes T10:00:00.000Z. Unparseable input returns null.
        inputFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        try {
            String result = zuluFormat.format(inputFormat.parse(date));
            return result;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseZuluToDateTime(String timeZuluFormat) {
        DateFormat zuluFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The inverse of parseDateToZulu: milliseconds are dropped and the result is in local
        // time. Returns null on parse failure.
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        try {
            String result = outputFormat.format(zuluFormat.parse(timeZuluFormat));
            return result;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseZuluToDate(String timeZuluFormat) {
        DateFormat zuluFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The output has no space after the comma. The local day can differ from the UTC day near
        // midnight.
        DateFormat outputFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);

        zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        try {
            String result = outputFormat.format(zuluFormat.parse(timeZuluFormat));
            return result;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseMillisToLogDateTime(long millis) {
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Formats an epoch value in local time with milliseconds, as used for log lines.
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        
        String result = outputFormat.format(cal.getTime());
        return result;
    }

    public static final Date parseDateStringToDate(final String dateAsString, final SimpleDateFormat simpleDateFormat) {
        try {
            // Sets UTC on the caller's own format object, so that instance keeps the zone after
            // the call. Returns null on parse failure.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            return simpleDateFormat.parse(dateAsString);
        } catch (final ParseException e) {
            return null;
        }
    }

    public static String getFullTimeAgo(String date, String dateFormatString) {
        DateFormat zuluFormat = new SimpleDateFormat(dateFormatString, Locale.US);
        zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date currentDate;

        try {
            currentDate = zuluFormat.parse(date);
        } catch (ParseException e) {
            return "";
        }

        long prevTime = currentDate.getTime();
        Date now = new Date();
        long curTime = now.getTime();
        long msdiff = curTime - prevTime;
        // The long division happens before the conversion to double, so delta holds whole seconds.
        double delta = msdiff / 1000;
        System.out.println("delta = " + String.valueOf(delta));
        int minutes = (int)(delta / 60);

        // Differences under two minutes, including future times, give "now".
        if ((delta < 120) || (minutes < 2)) {
            return "now";
        }

        if (minutes < 60) {
            // Trace: 45 minutes gives "45m", 90 gives "1h", 150 gives "2h" (truncated), and 30
            // hours gives "1d".
            return String.format(Locale.US, "%dm", minutes);
        }

        if (minutes < 60*2) {
            return "1h";
        }

        if (minutes < 60*24) {
            return String.format(Locale.US, "%dh", minutes/60);
        }

        if (minutes < 60*24*2) {
            return "1d";
        }

        // From 48 hours on, the absolute time is shown in the local zone. Input that does not
        // match the pattern returns an empty string before this point.
        DateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.US);
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        return outputFormat.format(currentDate);
    }
    
    public static String getFullTimeAgo(String date) {
        // Uses the millisecond Zulu pattern, parsed in UTC.
        return getFullTimeAgo(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static void showToastMessage(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getContentName(ContentResolver resolver, Uri uri){
        String fileName = "";
        Cursor cursor = null;
        try {
          // Queries all columns and reads DISPLAY_NAME from the first row. A null or empty cursor
          // throws inside the try, so the result stays an empty string. The cursor is closed in
          // every case.
          cursor = resolver.query(uri, null, null, null, null);
          cursor.moveToFirst();
          int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          fileName = (nameIndex >= 0) ? cursor.getString(nameIndex) : "";
        } catch (Exception ex) {
            String m = ex.getMessage();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        
        return fileName;
     }

    /**
     * Sleeps only for what remains of millis since beginTime. For example, begun 300 ms ago with
     * millis 1000, it sleeps 700 ms. An interrupt ends the wait early and is not re-raised.
     */
    public static void threadDelay(long beginTime, long millis) {
        long now = System.currentTimeMillis();
        long delay = (now - beginTime); 
        if (delay < millis) {
            try {
                Thread.sleep(millis - delay);
            } catch (InterruptedException ignore) {
            }
        }
    }

    public static boolean directoryHasParent(String localDirectory) {
        File file = new File(localDirectory);
        // getParent is null for a bare name such as "books" that has no separator.
        String parentPath= file.getParent();

        return (parentPath != null) && (parentPath.length() > 0);
    }

    public static String getParentDirectory(String localDirectory) {
        File file = new File(localDirectory);

        // Call only when directoryHasParent is true; the result always ends in "/".
        return file.getParent() + "/";
    }

    public static boolean pathExists(String localPath) {
        File file = new File(localPath);

        return file.exists();
    }

    /**
     * An immutable result of the book-grid layout math, in pixels. The constructor takes
     * booksPerRow first, unlike the field order.
     */
    public static class BooksInRowDisplayInfo {
        public final int bookParentViewWidth;
        public final int booksPerRow;
        public final int bookViewWidth;
        public final int bookViewHeight;
        public final int bookParentPadding;

        public BooksInRowDisplayInfo(int booksPerRow, int bookParentViewWidth, int bookViewWidth, int bookViewHeight, int bookParentPadding) {
            this.bookParentViewWidth = bookParentViewWidth;
            this.booksPerRow = booksPerRow;
            this.bookViewWidth = bookViewWidth;
            this.bookViewHeight = bookViewHeight;
            this.bookParentPadding = bookParentPadding;

        }

        @Override
        public String toString() {
            String result = 
                new StringBuilder()
                .append( "Books display info.") 
                .append(" Books per row: ").append(booksPerRow)
                .append(", book parent width: ").append(bookParentViewWidth)
                .append(", book view width: ").append(bookViewWidth)
                .append(", book view height: ").append(bookViewHeight)
                .append(", book parent padding: ").append(bookParentPadding)
                .toString();
            
            return new String(result);
        }
    }    

    public static BooksInRowDisplayInfo getBooksInRowDisplaySecondaryInfo(Context context, int displayWidth, BooksInRowDisplayInfo baseInfo) {
        // Reserves 40 dp of total padding across the row.
        final int initialPadding = ValnotraUtils.dipToPixels(context, 40);

        // Each book is assumed to fill 82% of its slot. At density 1, with a 1080 px display and a
        // 164 px book: the slot is 200 px, 1040/200 = 5.2 gives 5 books, each parent is 208 px
        // wide, and each side padding is 22 px. The row needs room for at least one slot, or
        // booksPerRow is 0.
        float probaleViewWidth = (displayWidth - initialPadding) / (baseInfo.bookViewWidth / 0.82f);
        int booksPerRowResult = (int) probaleViewWidth;
        int bookParentViewWidthResult = (int)((float)(displayWidth - initialPadding) / booksPerRowResult);
        int bookViewWidthResult = baseInfo.bookViewWidth;
        int bookViewHeightResult = baseInfo.bookViewHeight;
        int bookParentPaddingResult = (bookParentViewWidthResult - bookViewWidthResult) / 2;
        BooksInRowDisplayInfo r = new BooksInRowDisplayInfo(booksPerRowResult, bookParentViewWidthResult, bookViewWidthResult, bookViewHeightResult, bookParentPaddingResult);
        return r;
    }

    public static class DisplaySize {
        public final int width;
        public final int height;
        
        public DisplaySize(int width, int height) {
            this.width = width; 
            this.height = height;
        }

        public boolean isPortraitOrientation() {
            // A square display counts as both portrait and landscape.
            return this.height == (Math.max(this.width, this.height));
        }

        public boolean isLandscapeOrientation() {
            return this.height == (Math.min(this.width, this.height));
        }

        @Override
        public String toString() {
            String result = 
                    new StringBuilder()
                    .append( "Display size,") 
                    .append(" width: ").append(this.width)
                    .append(", height: ").append(this.height)
                    .toString();
                
            return new String(result);
        }
    }
    
    public static DisplaySize getDisplaySize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the current metrics, so width and height swap when the device rotates.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        DisplaySize r = new DisplaySize(width, height);
        return r;
    }
    
    public static String rightPadding(String s, int n) {
        // Left-justifies s with spaces to n characters and never truncates. n must be at least 1,
        // or the format string is rejected.
        return String.format(Locale.US, "%1$-" + n + "s", s);
    }
    
    public static boolean isMainThread() {
        // A thread with no looper gets null from myLooper and so reports false.
        boolean r = (Looper.myLooper() == Looper.getMainLooper());
        return r;
    }
 
    /**
     * Any exception during the sleep, including an interrupt, is swallowed.
     */
    public static void threadDelay(long millis) {
         try {
             Thread.sleep(millis);
         } 
         catch (Exception e) {
             //ignore
         }
     }
    
    public static int getBookEnhancementType(String s) {
        int r = 3000;
            
        // Null and any unrecognised name keep the default code 3000.
        if (s == null)
            r = 3000;
        else if (s.equals("interactive"))
            r = 3003;
        else if (s.equals("read_along"))
            r = 3001;
        else if (s.equals("video"))
            r = 3002;
            
        return r;    
    }
    
     public static String listSize(List l) {
          // Null reads as "NULL" here and as -1 in intListSize, so a missing list can be told
          // apart from an empty one.
          String r = (l ==  null) ? "NULL" : String.valueOf(l.size());
          return r;
      }

     public static int intListSize(List l) {
         int r = (l ==  null) ? -1 : l.size();
         return r;
     }
     
     public static String arraySize(Object[] l) {
         String r = (l ==  null) ? "NULL" : String.valueOf(l.length);
         return r;
     }

     public static void hideSoftwareKeyboard(Activity activity) {
         if (activity != null) {
            // Does nothing for a null activity or when no view has focus. HIDE_NOT_ALWAYS leaves a
            // keyboard that the user opened explicitly.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         }
     }
     
     /**
      * Gives a percentage through the book: the weights of chapters before pageIndex, plus
      * intra/pageLength of the current chapter's weight, divided by the total weight. Without
      * usable weights each chapter counts 1. For example pageCount 4, pageIndex 1, intra 50 and
      * pageLength 100 give (1 + 0.5)/4*100 = 37.5. With weights {1,3}, index 1, intra 1 and
      * pageLength 2 the result is (1 + 1.5)/4*100 = 62.5. A negative index or intra gives -1.
      */
     public static double convertPagePositionInChapterToPercentage(int pageCount, int pageIndex, int pageLength, int intra, int [] weights ) {
         double r = -1.0;
         if ((pageIndex >= 0) && (intra >= 0)) {
             if (weights != null) {
                 // The index is clamped to the last weight whenever weights is non-null, even if
                 // the array is later judged too short.
                 if (pageIndex >= weights.length)
                     pageIndex = weights.length - 1;
             }

             // Weights shorter than pageCount are ignored entirely, and equal chapters are used
             // instead.
             boolean noWeights = (weights == null) || (weights.length < pageCount);
             
             double weight = (noWeights) ? 1.0 : weights[pageIndex]; //current chapter fraction
             double totalVolumeUnits = 0.0;
             
             
             double totalUnits;
             if (noWeights) {
                 totalUnits = pageCount;
             } else {
                 totalUnits = 0.0;
                 for (int i = 0; i < weights.length; ++i) { 
                     totalUnits += weights[i];
                 }
             }
             
             totalVolumeUnits = totalUnits;
             totalUnits = 0;
             double currentTail = 0.0;
             if (noWeights) {
                 totalUnits += pageIndex;
             } else {
                 for (int i = 0; i < pageIndex; ++i) {
                     totalUnits += weights[i];
                 }
             }
             
             // pageLength must be non-zero; otherwise this is a double division by zero.
             currentTail = intra * weight / pageLength;
             totalUnits += currentTail;
             
             r = totalUnits / totalVolumeUnits*100;
         }

         return r;
     }

     /**
      * Turns a weighted percentage back into a 0..1 fraction in equal-chapter units: (chapter
      * index + fraction inside it) / pageCount. Without usable weights it simply returns
      * position/100. The length check guarantees that weights[pageIndex] stays in range for
      * pageIndex below pageCount.
      */
     public static double convertPercentageToPagePositionInBook(int pageCount, int [] weights, double position) {
         double r = 0.0;
         
         boolean noWeights = (weights == null) || (weights.length < pageCount);
         if (noWeights) 
             r = position/100.0;
         else {
             double totalUnits = 0.0;
             for (int i = 0; i < weights.length; ++i) {
                 totalUnits += weights[i];
             }
         
             double pagePoint = position/100.0; 
             int pageIndex = 0; 
             double pageWeight = 0.0;
             double pageUnits = 0.0;
             // Walks the chapters, subtracting each one's share until the point falls inside one.
             // With weights {1,3} and 62.5: 0.625 minus 0.25 leaves 0.375, which is under 0.75, so
             // the loop stops at chapter 1.
             for (; pageIndex < pageCount; ++pageIndex) {
                 pageUnits = weights[pageIndex];
                 pageWeight = pageUnits/totalUnits;
                 if (pagePoint < pageWeight)
                 {
                     break;
                 }
                 pagePoint -= pageWeight;
             }

             //pageIndex has the page reference now 
             //now calculate the pagePoint in the book: the integer part is the pageIndex and the fractional part is the pointInPage
             double pointInPage = pagePoint*totalUnits/pageUnits;
             // Continuing the example: 0.375*4/3 = 0.5 inside chapter 1, so pagePoint is 1.5 and
             // the result is 1.5/2 = 0.75.
             pagePoint = pageIndex + pointInPage;
             
             //pagePoint is now actually the pagePointSolid/pageCout, so we have to calculate the real value 
             r = pagePoint/pageCount;
             
         }
         
         return r;
     }

    public static String arrayOfIntToString(int []arr) {
        StringBuilder sb = new StringBuilder();

        // Joins values with "; ", as in "1; 2; 3". Null or empty input gives an empty string.
        if (arr != null) {
            for (int i = 0; i < arr.length; ++i) {
                if (i > 0)
                    sb.append("; ");
                sb.append(String.valueOf(arr[i]));
                }
        }

        String r = sb.toString();
        return  r;
    }

    public static int getRoundedDownloadProgress(int progressSize, int totalSizeBytes) {
        int r = -1;
        // Returns a truncated percent capped at 100. For example 1 of 3 gives 33. A negative
        // progress or a non-positive total returns -1.
        if ((progressSize >= 0) && (totalSizeBytes > 0)) {
            float p = ((float)progressSize/(float)totalSizeBytes)*100;
            r = (int)p;
            if (r > 100)
                r = 100;
        }
        return r;
    }
    


}
