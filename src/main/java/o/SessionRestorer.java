/*
 * Restores a saved sign-in when there is a current user id. It looks for a token under that id,
 * then in the saved access token, then under the user's e-mail. On success, loginWithToken sets
 * the user on the auth view model, stores the token under the user id and hands it to the token
 * receiver.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.reader.auth.AuthViewModel;
import com.valnotra.reader.domain.model.user.User;

import java.util.Date;

/**
 * Restores the signed-in user's session.
 */
public final class SessionRestorer {
  /**
   * Restores the session with the token stored for the current user id or the saved access token,
   * falling back to a token stored under the user's e-mail.
   */
  public static void restoreSession(Context context) {
    Preferences preferences = Preferences.getInstance(context);
    String currentUserId = preferences.getCurrentUserId();
    if (TextUtils.isEmpty(currentUserId)) {
      return;
    }
    String currentUserEmail = preferences.getCurrentUserEmail();
    String token = CredentialStore.getToken(context, currentUserId);
    if (!TextUtils.isEmpty(currentUserEmail)) {
      ValnotraUtils.getDeviceID(context);
    }
    // Only a null token falls back here; an empty stored token skips the fallback and goes to the
    // e-mail branch.
    if (token == null) {
      token = Preferences.getInstance().getValnoTraAccessToken();
    }
    if (!TextUtils.isEmpty(token)) {
      loginWithToken(context, preferences, token);
    } else {
      // A token found under the e-mail is stored under the user id before logging in.
      String emailToken = CredentialStore.getToken(context, preferences.getCurrentUserEmail());
      if (!TextUtils.isEmpty(emailToken)) {
        CredentialStore.saveToken(CredentialStore.getAccountManager(context), preferences.getCurrentUserId(), emailToken);
        loginWithToken(context, preferences, emailToken);
      }
      // The e-mail entry is forgotten even when no token was found under it.
      if (!TextUtils.isEmpty(currentUserEmail)) {
        CredentialStore.forgetEmail(context, currentUserEmail);
      }
    }
  }

  public static void loginWithToken(Context context, Preferences preferences, String token) {
    User currentUser;
    Checks.checkNotNull(AuthViewModel.class, "");
    Checks.checkNotNull(AuthViewModel.class, "");
    AuthViewModel authViewModel = (AuthViewModel) ReaderInitStateGeneral.create(ReaderInitState.SYNCHRONIZED, (BookListUiConfig) new ServiceLookup(AuthViewModel.class, null, null)).getValue();
    // The user carries only the stored e-mail and full name plus a new Date; the other arguments
    // are null.
    currentUser = new User(null, null, preferences.getCurrentUserEmail(), preferences.getCurrentUserFullName(), null, null, null, null, new Date(), null, null, null, null);
    authViewModel.setUser(currentUser);
    CredentialStore.saveToken(CredentialStore.getAccountManager(context), preferences.getCurrentUserId(), token);
    Checks.checkNotNull(TokenReceiver.class, "");
    Checks.checkNotNull(TokenReceiver.class, "");
    ((TokenReceiver) ReaderInitStateGeneral.create(ReaderInitState.SYNCHRONIZED, (BookListUiConfig) new ServiceLookup(TokenReceiver.class, null, null)).getValue()).setToken(token);
  }
}
