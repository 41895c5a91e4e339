package app

import android.accounts.Account
import android.accounts.AccountManager

/**
 * Keeps the signed-in user as the app's account on the device, with the session's token.
 */
object AccountHelper {
    const val ACCOUNT_TYPE = "com.valnotra.android.reader"

    fun saveAccount(accountManager: AccountManager, name: String, token: String?) {
        val account = Account(name, ACCOUNT_TYPE)
        if (accountManager.getAccountsByType(ACCOUNT_TYPE).none { it.name == name }) {
            accountManager.addAccountExplicitly(account, null, null)
        }
        accountManager.setAuthToken(account, ACCOUNT_TYPE, token)
    }
}
