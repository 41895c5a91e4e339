/*
 * Each getter reads one key through the backing ValnotraPrefs_ field and returns the stored value
 * or that field's default. edit() wraps a new ValnotraPrefs_ editor in Editor, whose setters queue
 * puts and return the same Editor for chaining. Nothing is stored until apply() is called on that
 * Editor. Both sides use one SharedPreferences store, so a value put through Editor is read back
 * by these getters and by ValnotraPrefs_ alike.
 */
package com.valnotra.android.reader;

import android.content.Context;

/**
 * The app's settings read and written as plain values: the same stored settings as
 * {@link ValnotraPrefs_}, for the callers that take values rather than fields.
 */
public class ValnotraPrefs {

    /**
     * Built once per instance. Every getter asks it for a field by key and reads it at call time,
     * so no value is cached in this class.
     */
    private final ValnotraPrefs_ prefs;

    public ValnotraPrefs(Context context) {
        // The file name is fixed inside ValnotraPrefs_ rather than taken from the Context, so
        // instances made from different Contexts share one store.
        prefs = new ValnotraPrefs_(context);
    }

    /**
     * When nothing has been stored, this returns the field's default, which is an empty string,
     * not null.
     */
    public String currentUserId() {
        return prefs.currentUserId().get();
    }

    public String currentUserFullName() {
        return prefs.currentUserFullName().get();
    }

    public String currentUserEmail() {
        return prefs.currentUserEmail().get();
    }

    public String valnotraAccessToken() {
        return prefs.valnotraAccessToken().get();
    }

    /**
     * The boolean getters return false until their key is first written.
     */
    public boolean bookKeysOptimized() {
        return prefs.bookKeysOptimized().get();
    }

    public boolean generalGuideIsShown() {
        return prefs.generalGuideIsShown().get();
    }

    public boolean readerGuideIsShown() {
        return prefs.readerGuideIsShown().get();
    }

    public boolean isConnectedToTwitter() {
        return prefs.isConnectedToTwitter().get();
    }

    public String firstInstalledVersion() {
        return prefs.firstInstalledVersion().get();
    }

    public String sendToKindleSenderEmail() {
        return prefs.sendToKindleSenderEmail().get();
    }

    /**
     * Returns 0 until a value has been stored. This method only reads; raising the counter means
     * writing the new value back through edit() and apply().
     */
    public int appUpdateChecksCounter() {
        return prefs.appUpdateChecksCounter().get();
    }

    /**
     * Each call opens a new Editor. Puts queued on one Editor are not seen by the getters or by
     * another Editor until apply() runs.
     */
    public Editor edit() {
        return new Editor(prefs.edit());
    }

    public static final class Editor {

        /**
         * Each setter puts one key on this editor and returns this Editor, so calls chain as
         * edit().currentUserId(id).currentUserEmail(email).apply().
         */
        private final ValnotraPrefs_.ValnotraPrefsEditor_ editor;

        Editor(ValnotraPrefs_.ValnotraPrefsEditor_ editor) {
            this.editor = editor;
        }

        public Editor currentUserId(String value) {
            editor.currentUserId().put(value);
            return this;
        }

        public Editor currentUserFullName(String value) {
            editor.currentUserFullName().put(value);
            return this;
        }

        public Editor currentUserEmail(String value) {
            editor.currentUserEmail().put(value);
            return this;
        }

        /**
         * The Twitter and Facebook tokens can be set here but have no getter in this class; they
         * are read through ValnotraPrefs_.
         */
        public Editor twitterAccessToken(String value) {
            editor.twitterAccessToken().put(value);
            return this;
        }

        public Editor twitterAccessTokenSecret(String value) {
            editor.twitterAccessTokenSecret().put(value);
            return this;
        }

        public Editor facebookAccessToken(String value) {
            editor.facebookAccessToken().put(value);
            return this;
        }

        public Editor isConnectedToFacebook(boolean value) {
            editor.isConnectedToFacebook().put(value);
            return this;
        }

        public Editor isConnectedToTwitter(boolean value) {
            editor.isConnectedToTwitter().put(value);
            return this;
        }

        public Editor bookKeysOptimized(boolean value) {
            editor.bookKeysOptimized().put(value);
            return this;
        }

        public Editor generalGuideIsShown(boolean value) {
            editor.generalGuideIsShown().put(value);
            return this;
        }

        public Editor readerGuideIsShown(boolean value) {
            editor.readerGuideIsShown().put(value);
            return this;
        }

        public Editor sendToKindleSenderEmail(String value) {
            editor.sendToKindleSenderEmail().put(value);
            return this;
        }

        public Editor firstInstalledVersion(String value) {
            editor.firstInstalledVersion().put(value);
            return this;
        }

        public Editor appUpdateChecksCounter(int value) {
            editor.appUpdateChecksCounter().put(value);
            return this;
        }

        /**
         * Writes the queued values in one step, with the in-memory store updated at once and the
         * disk write done in the background, as SharedPreferences.Editor.apply does. No failure is
         * reported back.
         */
        public void apply() {
            editor.apply();
        }
    }
}
