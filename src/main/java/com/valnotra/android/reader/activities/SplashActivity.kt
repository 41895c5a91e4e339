/*
 * Decides where the app goes at launch and keeps the system splash screen up until a route is
 * chosen. On creation it may close at once, then either sends an auth deep link to AuthActivity or
 * asks AuthViewModel to load the user. Observers on the view model's user event and status then
 * open HomeActivity or AuthActivity. The routed flag is shared by every path: it holds the splash,
 * blocks a second route and survives recreation. AuthActivity always runs through one result
 * launcher, whose callback opens home on success and finishes in every case.
 */
package com.valnotra.android.reader.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.valnotra.android.reader.R
import com.valnotra.reader.auth.AuthViewModel
import com.valnotra.reader.domain.model.Resource
import o.AuthActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {
    /**
     * Each routing method sets this to true before it navigates; the splash condition, both
     * observers and the saved state all read it.
     */
    private var routed = false

    private val authViewModel by viewModel<AuthViewModel>()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any result other than OK finishes without opening home.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, getString(R.string.successfully_logged_in_text), Toast.LENGTH_LONG).show()
                // Clearing the task and starting a new one leaves home as the only activity, so
                // back returns to neither splash nor sign-in.
                startActivity(
                    Intent(this, HomeActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION,
                        ),
                )
            }
            finish()
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        installSplashScreen().setKeepOnScreenCondition { !routed }
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        val hasAuthDeepLink = hasAuthDeepLink()

        // A fresh launch right after quitting, or one that only brings the task to front, closes at once
        if (savedInstanceState == null && !hasAuthDeepLink) {
            val signedOut = intent.getBooleanExtra("signed_out", false)
            val letInVersion = intent.getBooleanExtra("version_let_in", false)
            if (!signedOut && !letInVersion) {
                // For example, a relaunch 300 ms after the stored quit time gives 300, which is
                // under 500, so the activity closes.
                val timeSinceQuit = System.currentTimeMillis() - (application as ValnoTraApplication_).appQuitTS
                if (timeSinceQuit < 500 || intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                    finish()
                    return
                }
            }
        }

        // Act on auth results only while the activity is at least started: a valid user opens
        // home, a failed user load (no session or an expired one) opens sign-in.
        authViewModel.userEvent.observe(this) { event ->
            if (!event.hasBeenHandled && event.content.valid() == true && !routed) {
                // Marking the event handled stops a redelivered event from routing a second time.
                event.hasBeenHandled = true
                handleAuthResult()
            }
        }
        authViewModel.userStatus.observe(this) { status ->
            if (status == Resource.Status.ERROR && !routed) launchLoginOnError()
        }

        if (savedInstanceState != null) {
            // Restoring the flag keeps a recreated activity from loading the user again once a
            // route has started.
            routed = savedInstanceState.getBoolean("routed")
            if (!routed) {
                // Not routed before the restore: start again
                showStartScreen()
            }
            return
        }

        if (hasAuthDeepLink) {
            // An auth deep link goes straight to the login screen
            launchAuthRedirect()
        } else {
            showStartScreen()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this, hasAuthDeepLink and launchAuthRedirect read the new intent instead of the
        // one that started the activity.
        setIntent(intent)
        if (hasAuthDeepLink()) launchAuthRedirect()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("routed", routed)
    }

    private fun showStartScreen() {
        // Loads the session's user with the stored token.
        authViewModel.loadUser()
    }

    private fun launchAuthRedirect() {
        routed = true
        launcher.launch(Intent(this, AuthActivity::class.java).setData(intent.data))
    }

    private fun hasAuthDeepLink(): Boolean {
        val uri = intent.data ?: return false
        return uri.scheme == "valnotra" && uri.host == "auth" && uri.path != null
    }

    private fun handleAuthResult() {
        routed = true
        startActivity(
            Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            },
        )
        finish()
    }

    private fun launchLoginOnError() {
        routed = true
        // No data is passed, so sign-in starts without a deep link.
        launcher.launch(Intent(this, AuthActivity::class.java))
    }
}
