/*
 * Binds each setting to a fixed key in the "ValnotraPrefs" file. Every reader method returns a
 * typed field carrying its key and default. The nested editor returns a matching editor field for
 * the same key, with no default. Reader and editor methods must use identical key strings, since a
 * key spelled differently on one side is written where the reader never looks. edit() hands out a
 * new editor over the same SharedPreferences, and its puts take effect when apply is called on it.
 */
package com.valnotra.android.reader;

import android.content.Context;
import android.content.SharedPreferences;
import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/** AndroidAnnotations @SharedPref(UNIQUE) class of the app's settings, in the generator's form. */
public final class ValnotraPrefs_
    extends SharedPreferencesHelper
{

    public ValnotraPrefs_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone. The name is
        // fixed, so every Context passed in opens the same store.
        super(context.getSharedPreferences("ValnotraPrefs", 0));
    }

    /**
     * getSharedPreferences() returns the store given to the super constructor, so the editor
     * writes to the same file this object reads.
     */
    public ValnotraPrefs_.ValnotraPrefsEditor_ edit() {
        return new ValnotraPrefs_.ValnotraPrefsEditor_(getSharedPreferences());
    }

    /**
     * String fields default to the empty string, so a read cannot tell a key never written from
     * one written as empty.
     */
    public StringPrefField twitterAccessToken() {
        return stringField("twitterAccessToken", "");
    }

    public StringPrefField twitterAccessTokenSecret() {
        return stringField("twitterAccessTokenSecret", "");
    }

    public StringPrefField facebookAccessToken() {
        return stringField("facebookAccessToken", "");
    }

    /**
     * Boolean fields read false until their key is first written, the same as a stored false.
     */
    public BooleanPrefField isConnectedToFacebook() {
        return booleanField("isConnectedToFacebook", false);
    }

    public BooleanPrefField isConnectedToTwitter() {
        return booleanField("isConnectedToTwitter", false);
    }

    /**
     * The user's id, name and email are three separate keys that nothing here keeps in step.
     * Putting all three on one editor and applying once stores them together.
     */
    public StringPrefField currentUserId() {
        return stringField("currentUserId", "");
    }

    public StringPrefField currentUserFullName() {
        return stringField("currentUserFullName", "");
    }

    public StringPrefField currentUserEmail() {
        return stringField("currentUserEmail", "");
    }

    /**
     * Read back by ValnotraPrefs.valnotraAccessToken(), which has no matching setter on its
     * Editor.
     */
    public StringPrefField valnotraAccessToken() {
        return stringField("valnotraAccessToken", "");
    }

    /**
     * kindleEmailAddress and sendToKindleSenderEmail are two distinct keys. ValnotraPrefs reads
     * and writes only the sender one.
     */
    public StringPrefField kindleEmailAddress() {
        return stringField("kindleEmailAddress", "");
    }

    public StringPrefField sendToKindleSenderEmail() {
        return stringField("sendToKindleSenderEmail", "");
    }

    /**
     * Int fields default to 0, so an unset filter reads the same as a stored 0.
     */
    public IntPrefField storeLanguageFilterValue() {
        return intField("storeLanguageFilterValue", 0);
    }

    public IntPrefField storePaidFilterValue() {
        return intField("storePaidFilterValue", 0);
    }

    /**
     * The flags from here to areNotificationsSentToSocial are independent booleans, each false
     * until set. None is derived from another.
     */
    public BooleanPrefField areBooksPublic() {
        return booleanField("areBooksPublic", false);
    }

    public BooleanPrefField areBookmarksSentToBranch() {
        return booleanField("areBookmarksSentToBranch", false);
    }

    public BooleanPrefField areHighlightsSentToBranch() {
        return booleanField("areHighlightsSentToBranch", false);
    }

    public BooleanPrefField isMyTakeSentToBranch() {
        return booleanField("isMyTakeSentToBranch", false);
    }

    public BooleanPrefField isBorrowNotificationSentToBranch() {
        return booleanField("isBorrowNotificationSentToBranch", false);
    }

    public BooleanPrefField isLendNotificationSentToBranch() {
        return booleanField("isLendNotificationSentToBranch", false);
    }

    public BooleanPrefField areStatisticsSentToBranch() {
        return booleanField("areStatisticsSentToBranch", false);
    }

    public BooleanPrefField areBooksShareable() {
        return booleanField("areBooksShareable", false);
    }

    public BooleanPrefField areNotificationsSentToSocial() {
        return booleanField("areNotificationsSentToSocial", false);
    }

    /**
     * The three time values are longs defaulting to 0L, so a read of 0 cannot be told from an
     * unset key.
     */
    public LongPrefField systemTimeStamp() {
        return longField("systemTimeStamp", 0L);
    }

    public LongPrefField elapsedAfterReboot() {
        return longField("elapsedAfterReboot", 0L);
    }

    public LongPrefField systemTimeShift() {
        return longField("systemTimeShift", 0L);
    }

    /**
     * Empty until first written; ValnotraPrefs exposes it for both reading and writing.
     */
    public StringPrefField firstInstalledVersion() {
        return stringField("firstInstalledVersion", "");
    }

    /**
     * Defaults to 0 and is written only as a whole value; nothing here increments it.
     */
    public IntPrefField appUpdateChecksCounter() {
        return intField("appUpdateChecksCounter", 0);
    }

    /**
     * The three flags below read false until first set, so a fresh install sees every guide as not
     * yet shown.
     */
    public BooleanPrefField bookKeysOptimized() {
        return booleanField("bookKeysOptimized", false);
    }

    public BooleanPrefField generalGuideIsShown() {
        return booleanField("generalGuideIsShown", false);
    }

    public BooleanPrefField readerGuideIsShown() {
        return booleanField("readerGuideIsShown", false);
    }

    /**
     * Extends EditorHelper with itself as the type argument, so each editor field's put returns
     * this editor and puts chain before apply().
     */
    public static final class ValnotraPrefsEditor_
        extends EditorHelper<ValnotraPrefs_.ValnotraPrefsEditor_>
    {

        /**
         * Package-private, so code outside this package gets an editor only from edit().
         */
        ValnotraPrefsEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * Editor fields carry only the key: defaults belong to the reader side, and a put replaces
         * whatever was stored under that key.
         */
        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> twitterAccessToken() {
            return stringField("twitterAccessToken");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> twitterAccessTokenSecret() {
            return stringField("twitterAccessTokenSecret");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> facebookAccessToken() {
            return stringField("facebookAccessToken");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> isConnectedToFacebook() {
            return booleanField("isConnectedToFacebook");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> isConnectedToTwitter() {
            return booleanField("isConnectedToTwitter");
        }

        /**
         * Uses the same key string as the currentUserId() reader, which is what lets
         * ValnotraPrefs.Editor writes reach ValnotraPrefs getters.
         */
        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> currentUserId() {
            return stringField("currentUserId");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> currentUserFullName() {
            return stringField("currentUserFullName");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> currentUserEmail() {
            return stringField("currentUserEmail");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> valnotraAccessToken() {
            return stringField("valnotraAccessToken");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> kindleEmailAddress() {
            return stringField("kindleEmailAddress");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> sendToKindleSenderEmail() {
            return stringField("sendToKindleSenderEmail");
        }

        /**
         * Puts here store int values. Reading the same key through SharedPreferences with another
         * type would throw ClassCastException, so each key keeps one type on both sides.
         */
        public IntPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> storeLanguageFilterValue() {
            return intField("storeLanguageFilterValue");
        }

        public IntPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> storePaidFilterValue() {
            return intField("storePaidFilterValue");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areBooksPublic() {
            return booleanField("areBooksPublic");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areBookmarksSentToBranch() {
            return booleanField("areBookmarksSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areHighlightsSentToBranch() {
            return booleanField("areHighlightsSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> isMyTakeSentToBranch() {
            return booleanField("isMyTakeSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> isBorrowNotificationSentToBranch() {
            return booleanField("isBorrowNotificationSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> isLendNotificationSentToBranch() {
            return booleanField("isLendNotificationSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areStatisticsSentToBranch() {
            return booleanField("areStatisticsSentToBranch");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areBooksShareable() {
            return booleanField("areBooksShareable");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> areNotificationsSentToSocial() {
            return booleanField("areNotificationsSentToSocial");
        }

        /**
         * These keys are written as longs to match the longField readers, and for the same reason
         * they must not be put through an int field.
         */
        public LongPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> systemTimeStamp() {
            return longField("systemTimeStamp");
        }

        public LongPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> elapsedAfterReboot() {
            return longField("elapsedAfterReboot");
        }

        public LongPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> systemTimeShift() {
            return longField("systemTimeShift");
        }

        public StringPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> firstInstalledVersion() {
            return stringField("firstInstalledVersion");
        }

        /**
         * Stores the whole new count; ValnotraPrefs.Editor.appUpdateChecksCounter passes its value
         * straight through to this field.
         */
        public IntPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> appUpdateChecksCounter() {
            return intField("appUpdateChecksCounter");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> bookKeysOptimized() {
            return booleanField("bookKeysOptimized");
        }

        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> generalGuideIsShown() {
            return booleanField("generalGuideIsShown");
        }

        /**
         * The three guide and key flags here are the only booleans that ValnotraPrefs both reads
         * and writes, apart from isConnectedToTwitter.
         */
        public BooleanPrefEditorField<ValnotraPrefs_.ValnotraPrefsEditor_> readerGuideIsShown() {
            return booleanField("readerGuideIsShown");
        }

    }

}
