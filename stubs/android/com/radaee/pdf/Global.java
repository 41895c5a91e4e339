// Stand-in for the Radaee PDF SDK (commercial, native; not served): com.radaee.pdf.Global with the
// members the app calls. The SDK's native library needs no loading here: Init only notes a
// temporary folder.
package com.radaee.pdf;

import android.content.Context;

import java.io.File;

public class Global {
    /** Folder for the library's temporary files, set by Init. */
    public static String tmp_path;

    /** Default page layout of the older reader. */
    public static int def_view = 0;

    public static boolean Init(Context context) {
        File dir = new File(context.getCacheDir(), "rdtmp");
        dir.mkdirs();
        tmp_path = dir.getAbsolutePath();
        return true;
    }

    /** Deletes the files under tmp_path. */
    public static void RemoveTmp() {
        if (tmp_path == null) return;
        File[] files = new File(tmp_path).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
