/*
 * Reports whether a package name belongs to a uid: 0 when it is among the uid's packages, 2 when
 * the uid has none, and 1 when the name is null or not found.
 */
package o;

import android.content.Context;

final class PackageUidCheck {
    public static int checkPackage(Context context, String str, int i) {
        if (str == null) {
            return 1;
        }
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(i);
        if (packagesForUid == null || packagesForUid.length == 0) {
            return 2;
        }
        for (String str2 : packagesForUid) {
            if (str2.equals(str)) {
                return 0;
            }
        }
        return 1;
    }
}
