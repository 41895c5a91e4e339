package com.valnotra.android.reader.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.valnotra.reader.domain.session.SessionProvider;

import org.koin.java.KoinJavaComponent;

import app.AccountHelper;

/**
 * The base of the app's older activities (home and the readers): signing out.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Ends the session (token and the device account) and starts the app again from its launcher
     * (the splash), which then shows sign-in.
     */
    public void signOutAccount() {
        SessionProvider session = KoinJavaComponent.get(SessionProvider.class);
        session.saveToken(null);
        AccountManager accountManager = AccountManager.get(this);
        for (Account account : accountManager.getAccountsByType(AccountHelper.ACCOUNT_TYPE)) {
            accountManager.removeAccountExplicitly(account);
        }
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()).putExtra("signed_out", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
