/*
 * Hosts the home screen: a navigation fragment host with a Compose layer drawn above it, both
 * driven by HomeViewModel. Lifecycle callbacks and user actions go to the view model as UiEvent
 * values. Its state and effects flows are collected back while the activity is at least STARTED.
 * The nav host is held at CREATED, with back presses swallowed, until the state reports a session;
 * showContent then resumes or creates it. Effects are one-off commands that handleEffect turns
 * into navigation, dialogs, permission requests, other activities and toasts.
 */
package com.valnotra.android.reader.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.valnotra.android.reader.R
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import zendesk.support.CustomField
import zendesk.support.request.RequestActivity
import app.AccountActivity
import app.ContentService
import app.FileExporter
import app.HomeActionListener
import app.HomeContract
import app.HomeItem
import app.HomeItemListener
import app.HomeLifecycleHelper
import app.HomeScreen
import app.HomeViewModel
import app.InAppReviewHelper
import app.LibraryBookViewModel
import app.PendingItemsViewModel
import app.ReviewFlowCompleteListener
import app.WelcomeDialogFragment
import app.hideKeyboard
import app.isTablet
import app.openContent
import app.shareFile

class HomeActivity : AppCompatActivity(), HomeActionListener, HomeItemListener {
    private val fileExporter: FileExporter by inject()
    private val contentService: ContentService by inject()
    /**
     * Holds the state flow the Compose layer and the collectors in onCreate read, and receives
     * every UiEvent this activity sends.
     */
    private val viewModelLazy: HomeViewModel by viewModel()
    private val pendingItemsViewModel: PendingItemsViewModel by viewModel()
    private val libraryBookViewModel: LibraryBookViewModel by viewModel()
    private lateinit var navHostView: FragmentContainerView
    /**
     * Set once by showContent so later calls do not start a second collector of openBookArgs.
     */
    private var libraryBookJob: Job? = null

    // Swallows back presses while the home content is held back
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    /**
     * A RESULT_OK from the account screen restarts the whole task; any other result code is
     * ignored.
     */
    private val accountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            restartTaskOnResult(result)
        }

    /**
     * The grant result, with the current rationale flag, goes back to the view model as
     * PermissionResult.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleStoragePermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container is created in code, so the fragment manager only finds a NavHostFragment
        // in it after recreation restores one; otherwise showContent adds one.
        navHostView = FragmentContainerView(this).apply {
            id = R.id.home_nav_host

            // Pads left and right by the display cutout and navigation bar insets and keeps the
            // existing top and bottom padding. The returned insets are reduced by the same amounts
            // so children do not apply them again. Example: a 48 px navigation bar on the right
            // gives 48 px right padding and children see a right inset of 0.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val imeInsets =
                    insets.getInsets(
                        WindowInsetsCompat.Type.displayCutout()
                            or WindowInsetsCompat.Type.navigationBars()
                    )
                v.setPadding(
                    imeInsets.left,
                    v.paddingTop,
                    imeInsets.right,
                    v.paddingBottom
                )
                insets.inset(imeInsets.left, 0, imeInsets.right, 0)
            }
        }

        val container = FrameLayout(this).apply {
            addView(navHostView)
            // Read once here, so the Compose layer keeps this value until the activity is
            // recreated.
            val isTabletLayout = isTablet(this@HomeActivity)
            // Added after the nav host, so the Compose layer is drawn above it in the FrameLayout.
            addView(ComposeView(this@HomeActivity).apply {
                setContent {
                    val state by viewModelLazy.state.collectAsStateWithLifecycle()
                    HomeScreen(state, isTabletLayout, viewModelLazy::onUiEvent)
                }
            })
        }

        setContentView(container)

        val navHostFragment = getNavHostFragment()

        // Keep the navigation host from resuming until there is a session
        if (navHostFragment != null && !viewModelLazy.state.value.hasSession) {
            supportFragmentManager.beginTransaction()
                .setMaxLifecycle(navHostFragment, Lifecycle.State.CREATED)
                .commit()
            backCallback.isEnabled = true
        }

        onBackPressedDispatcher.addCallback(this, backCallback)

        HomeLifecycleHelper(this)

        // Listen for the result from the join fragment using Fragment Result API
        supportFragmentManager.setFragmentResultListener(
            "welcome_join",
            this
        ) { _, _ ->
            viewModelLazy.onUiEvent(
                HomeContract.UiEvent.StorageGranted
            )
        }

        // recreated is true whenever a saved state exists, such as after a configuration change.
        viewModelLazy.onUiEvent(
            HomeContract.UiEvent.Created(
                recreated = savedInstanceState != null,
                showWelcomeDialog = intent.getBooleanExtra("show_welcome_dialog", false)
            )
        )

        // repeatOnLifecycle restarts these collectors on every start. Each restart re-delivers the
        // current hasSession value, so showContent can run many times and must stay repeatable.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelLazy.state
                        .map { it.hasSession }
                        .distinctUntilChanged()
                        .collect { hasSession ->
                            if (hasSession) {
                                showContent()
                            }
                        }
                }
                launch {
                    viewModelLazy.state
                        .map { it.isOverlayShown }
                        .distinctUntilChanged()
                        .collect { overlayShown ->
                            // Hide the navigation host from accessibility and focus while an overlay is shown
                            navHostView.importantForAccessibility =
                                if (overlayShown) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                                else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                            navHostView.descendantFocusability =
                                if (overlayShown) ViewGroup.FOCUS_BLOCK_DESCENDANTS
                                else ViewGroup.FOCUS_BEFORE_DESCENDANTS
                            // Focus and the keyboard are dropped so no field under the overlay
                            // keeps input.
                            if (overlayShown) {
                                clearCurrentFocus()
                            }
                        }
                }
                launch {
                    viewModelLazy.effects.collect(::handleEffect)
                }
            }
        }

        // The write-storage permission is only checked on API 29 and lower. The view model decides
        // whether to ask, given whether a rationale should be shown.
        if (Build.VERSION.SDK_INT <= 29 && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            viewModelLazy.onUiEvent(
                HomeContract.UiEvent.PermissionRequested(
                    shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            )
        }
    }

    override fun onStart() {
        // Check system theme mode
        val currentUiMode = resources.configuration.uiMode
        // The night bits of the application configuration, replaced below by an explicit YES or NO
        // default mode; any other default keeps the application value.
        var systemThemeModeValue =
            applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> systemThemeModeValue =
                Configuration.UI_MODE_NIGHT_NO
            AppCompatDelegate.MODE_NIGHT_YES -> systemThemeModeValue =
                Configuration.UI_MODE_NIGHT_YES
        }

        // Example: the default mode is MODE_NIGHT_YES (night bits 0x20) but this activity's uiMode
        // is 0x11 (normal type, night bits 0x10). They differ, so the local override is cleared
        // and uiMode is rewritten to 0x21, keeping the non-night bits.
        if ((currentUiMode and Configuration.UI_MODE_NIGHT_MASK) != systemThemeModeValue) {
            // Clear the local night mode override
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED

            // Apply the UI mode
            val configuration = Configuration(resources.configuration)
            configuration.uiMode = systemThemeModeValue or
                    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        // Called after the configuration update, so the start work in the superclass sees the
        // adjusted resources.
        super.onStart()
    }
    override fun onResume() {
        super.onResume()
        viewModelLazy.onUiEvent(HomeContract.UiEvent.Resumed)
    }
    override fun onPause() {
        super.onPause()
        viewModelLazy.onUiEvent(HomeContract.UiEvent.Paused)
        // Only a pause that ends the activity calls putAppQuitTS; pauses from rotation or from
        // leaving the app do not.
        if (isFinishing)
            (application as ValnoTraApplication_).putAppQuitTS()
    }
    override fun onStop() {
        super.onStop()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModelLazy.onUiEvent(HomeContract.UiEvent.NewIntent)
    }

    override fun onHomeAction() {
        viewModelLazy.onUiEvent(HomeContract.UiEvent.HomeAction)
    }

    override fun onHomeItem(item: HomeItem) {
        viewModelLazy.onUiEvent(HomeContract.UiEvent.HomeItemSelected(item))
    }

    /**
     * Returns null when no fragment exists in the container yet or when it is not a
     * NavHostFragment.
     */
    private fun getNavHostFragment() =
        supportFragmentManager.findFragmentById(R.id.home_nav_host) as? NavHostFragment

    private fun handleStoragePermissionResult(granted: Boolean) {
        viewModelLazy.onUiEvent(
            HomeContract.UiEvent.PermissionResult(
                isGranted = granted,
                shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        )
    }

    private fun restartTaskOnResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // NEW_TASK with CLEAR_TASK drops every activity in the task and starts a fresh
        // HomeActivity as its only entry.
        startActivity(
            Intent(this, HomeActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
        )
    }

    private fun handleEffect(effect: HomeContract.Effect) {
        when (effect) {
            is HomeContract.Effect.Navigate -> {
                // Navigation effects are dropped while no nav host exists.
                val navController = getNavHostFragment()?.navController ?: return
                when (effect.screen) {
                    HomeContract.Screen.BOOKSHELF -> {
                        // If the bookshelf is already current nothing happens. Otherwise the
                        // current destination is popped first, so the bookshelf replaces it
                        // instead of stacking on it. LIBRARIES below works the same way.
                        if (navController.currentDestination?.id != R.id.bookshelf_fragment) {
                            navController.popBackStack()
                            navController.navigate(R.id.action_bookshelf_to_bookshelf, null, null)
                        }
                    }
                    HomeContract.Screen.REDEEM -> {
                        // Redeem is pushed on top of the current destination without popping.
                        if (navController.currentDestination?.id != R.id.redeem_fragment) {
                            navController.navigate(R.id.action_main_to_redeem, null, null)
                        }
                    }
                    HomeContract.Screen.LIBRARIES -> {
                        if (navController.currentDestination?.id != R.id.libraries_fragment) {
                            navController.popBackStack()
                            navController.navigate(R.id.action_main_to_libraries, null, null)
                        }
                    }
                    // These destinations are navigated to even when already current, so repeated
                    // effects stack copies.
                    HomeContract.Screen.PROFILE ->
                        navController.navigate(R.id.action_main_to_profile, null, null)
                    HomeContract.Screen.CHANGE_PASSWORD ->
                        navController.navigate(R.id.action_main_to_change_password, null, null)
                    HomeContract.Screen.BILLING ->
                        navController.navigate(R.id.action_main_to_billing, null, null)
                    HomeContract.Screen.CONNECTIONS ->
                        navController.navigate(R.id.action_main_to_connections, null, null)
                    HomeContract.Screen.APPEARANCE ->
                        navController.navigate(R.id.action_main_to_appearance, null, null)
                }
            }
            HomeContract.Effect.ContactSupport -> {
                // Two custom fields fill the support request: a fixed app version text and the
                // platform release with its SDK level.
                val fields = listOf(
                    CustomField(114097166571L, String.format(Locale.US, "Version %s", "2.25.1")),
                    CustomField(
                        114097166591L,
                        String.format(
                            Locale.US,
                            "Android %s, Version %s",
                            Build.VERSION.RELEASE,
                            Build.VERSION.SDK_INT
                        )
                    )
                )
                RequestActivity.builder()
                    .withRequestSubject("Android App Ticket")
                    .withCustomFields(fields)
                    .show(this)
            }
            HomeContract.Effect.ExportFile -> {
                // The exported file is shared with a generic application MIME type once the
                // exporter hands it back.
                fileExporter.export(this) { file ->
                    shareFile(this, file, "application/*")
                }
            }
            HomeContract.Effect.OpenAccount -> {
                accountLauncher.launch(AccountActivity.createIntent(this, true, false))
            }
            HomeContract.Effect.ShowWelcomeDialog -> {
                // The tag check keeps a second dialog from opening, for example when a restored
                // dialog already exists after recreation.
                if (supportFragmentManager.findFragmentByTag("WelcomeDialogFragment") == null) {
                    WelcomeDialogFragment().show(supportFragmentManager, "WelcomeDialogFragment")
                }
            }
            HomeContract.Effect.Unauthorized -> {
                Toast.makeText(this, R.string.unauthorized_user_message, Toast.LENGTH_LONG).show()
                // The toast is shown before finish, so the message stays visible after the
                // activity closes.
                finish()
            }
            is HomeContract.Effect.OpenContent -> {
                openContent(this, effect.content, contentService)
                // Tells the view model the open step has been done.
                viewModelLazy.onUiEvent(HomeContract.UiEvent.ContentOpened)
            }
            is HomeContract.Effect.StartActivity -> {
                startActivity(effect.intent)
            }
            HomeContract.Effect.RequestReview -> {
                val reviewHelper = InAppReviewHelper(this)
                // The review manager is created from the helper's activity, and the listener gets
                // both to continue the flow once the request completes.
                val reviewManager = ReviewManagerFactory.create(reviewHelper.activity)
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener(ReviewFlowCompleteListener(reviewManager, reviewHelper))
            }
            is HomeContract.Effect.AddPendingItems -> {
                val items = effect.items
                // An empty list leaves pendingItems untouched. Otherwise update appends the new
                // items atomically to the current list.
                if (items.isNotEmpty()) {
                    pendingItemsViewModel.pendingItems.update { it + items }
                }
            }
            HomeContract.Effect.RequestStoragePermission -> {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            is HomeContract.Effect.ShowToast -> {
                Toast.makeText(this, effect.messageRes, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Lets the navigation host resume and creates it when it is missing
    private fun showContent() {
        // A restored nav host held at CREATED is allowed to reach RESUMED.
        getNavHostFragment()?.let { navHostFragment ->
            supportFragmentManager.beginTransaction()
                .setMaxLifecycle(navHostFragment, Lifecycle.State.RESUMED)
                .commit()
        }
        backCallback.isEnabled = false
        // The transaction above is committed asynchronously, but a fragment found earlier is still
        // found here, so a new host is created only when none existed.
        if (getNavHostFragment() == null) {
            // The new host is also made the primary navigation fragment, so it takes system back
            // presses before the activity.
            val navHostFragment = NavHostFragment.create(R.navigation.main_nav_graph)
            supportFragmentManager.beginTransaction()
                .add(R.id.home_nav_host, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
        if (libraryBookJob == null) {
            libraryBookJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each openBookArgs value opens the library book screen, looking up the
                    // current nav controller on every emission; values are dropped while no host
                    // exists.
                    libraryBookViewModel.openBookArgs.collect { args ->
                        getNavHostFragment()?.navController
                            ?.navigate(R.id.action_home_to_libraries_book, args, null)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    private fun clearCurrentFocus() {
        currentFocus?.let { focused ->
            hideKeyboard(focused)
            focused.clearFocus()
        }
    }

    companion object
}
