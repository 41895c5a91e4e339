/*
 * Supplies the current LocaleSet and a Locale for a given string.
 */
package o;

import java.util.Locale;

public interface PlatformLocales {
    LocaleSet getCurrentLocales();

    Locale localeFor(String str);
}
