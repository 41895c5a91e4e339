/*
 * Singleton wrapper around ValnotraPrefs that reads and writes the signed-in user's id, name and
 * email, the stored tokens, the one-time guide flags and a sender email address.
 * getInstance(Context) has to run before getInstance() is useful, because the no-argument form
 * only returns the field. Every read and every edit-apply chain holds one static monitor, so calls
 * made through this class do not interleave. removeTokens also logs out of the Facebook SDK after
 * clearing the stored social state.
 */
package com.valnotra.android.reader.service;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.activities.ValnoTraApplication_;
import com.valnotra.reader.domain.model.user.User;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

/**
 * Класс Preferences предоставляет простой API для получения и модификации
 * настроек приложения.
 */
public class Preferences {

    /**
     * The lock is static, so it orders the calls of every Preferences object, although getInstance
     * only ever creates one.
     */
    private static final Object syncObject = new Object();
    private static Preferences instance;
    private ValnotraPrefs prefs;

    /**
     * Возвращает инстанс класса.
     *
     * @return инстанс класса
     */
    public static Preferences getInstance() {

        // Returns null until getInstance(Context) has created the instance. This method never
        // creates one.
        return instance;
    }

    public static Preferences getInstance(Context context) {

        // The first call fixes the context. Later contexts are ignored. The instance is also
        // registered with ValnoTraApplication_.
        if (instance == null) {
            instance = new Preferences(context);
            ValnoTraApplication_.setPreferencesInstance(instance);
        }

        return instance;
    }

    private Preferences(Context context) {

        prefs = new ValnotraPrefs(context);
    }

    public String getCurrentUserId() {

        synchronized (syncObject) {
            return prefs.currentUserId();
        }
    }

    public String getCurrentUserFullName() {

        synchronized (syncObject) {
            return prefs.currentUserFullName();
        }
    }

    public String getCurrentUserEmail() {

        synchronized (syncObject) {
            return prefs.currentUserEmail();
        }
    }

    public void setCurrentUserEmail(String email) {

        synchronized (syncObject) {
            // The edit chain writes only the email and leaves the user id and full name as they
            // were.
            prefs.edit().currentUserEmail(email).apply();
        }
    }

    public void setCurrentUser(User user) {

        synchronized (syncObject) {
            // All three user fields are written in one chain ending in apply, so they change
            // together. A null user throws NullPointerException before apply is reached.
            prefs.edit()
                    .currentUserId(user.getExternalId())
                    .currentUserFullName(user.getFullName())
                    .currentUserEmail(user.getEmail())
                    .apply();
        }
    }

    public String getValnoTraAccessToken() {

        synchronized (syncObject) {
            // This class only reads the ValnoTra token and never writes or clears it.
            return prefs.valnotraAccessToken();
        }
    }

    public void removeTokens() {

        synchronized (syncObject) {
            // Stored social tokens and flags are cleared first. The ValnoTra access token is not
            // touched here.
            prefs.edit()
                    .twitterAccessToken(null)
                    .facebookAccessToken(null)
                    .isConnectedToFacebook(false)
                    .isConnectedToTwitter(false)
                    .apply();
        }

        // get the current token
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // if not null attempt logout
        if (accessToken != null) {

            // The logout runs outside the lock and only when the Facebook SDK holds a current
            // token. It clears the SDK's own login state, separately from the flags reset above.
            LoginManager.getInstance().logOut();
        }
    }

    public void removeCurrentUser() {

        synchronized (syncObject) {
            // Clears the three fields that setCurrentUser writes. Tokens are left alone and are
            // cleared by removeTokens.
            prefs.edit()
                    .currentUserId(null)
                    .currentUserFullName(null)
                    .currentUserEmail(null)
                    .apply();
        }
    }

    public boolean bookKeysOptimized() {

        synchronized (syncObject) {
            // This is a one-way flag, because setBookKeysOptimized only ever sets it to true and
            // no method here resets it.
            return prefs.bookKeysOptimized();
        }
    }

    public void setBookKeysOptimized() {

        synchronized (syncObject) {
            prefs.edit().bookKeysOptimized(true).apply();
        }
    }

    public boolean isGeneralGuideShown() {

        synchronized (syncObject) {
            // The guide flags behave the same way: once set to true, nothing in this class sets
            // them back to false.
            return prefs.generalGuideIsShown();
        }
    }

    public void setGeneralGuideShown() {

        synchronized (syncObject) {
            prefs.edit().generalGuideIsShown(true).apply();
        }
    }

    public boolean isReaderGuideShown() {

        synchronized (syncObject) {
            return prefs.readerGuideIsShown();
        }
    }

    public void setReaderGuideShown() {

        synchronized (syncObject) {
            prefs.edit().readerGuideIsShown(true).apply();
        }
    }

    public boolean isTwitterUser() {
        synchronized (syncObject) {
            // This reads the connection flag that removeTokens resets to false.
            return prefs.isConnectedToTwitter();
        }
    }

    public String getFirstInstalledVersion() {
        synchronized (syncObject) {
            // This class only reads the value and never sets it.
            return prefs.firstInstalledVersion();
        }
    }

    public void setSendToKindleSenderEmail(String senderEmail) {
        synchronized (syncObject) {
            prefs.edit().sendToKindleSenderEmail(senderEmail).apply();
        }
    }

    public String getSendToKindleSenderEmail() {
        synchronized (syncObject) {
            return prefs.sendToKindleSenderEmail();
        }
    }
}
