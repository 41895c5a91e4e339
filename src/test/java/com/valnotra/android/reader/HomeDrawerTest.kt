/*
 * Drives HomeActivity's navigation drawer under Robolectric against a BackendServer that each test
 * instance starts on a free port. setUp points the app's Koin remote module at that server. home()
 * registers an account through the app's own AuthDatasource, walks launcher → SplashActivity →
 * AuthActivity → HomeActivity, and waits in StartTest.started until home has settled on the
 * bookshelf. tap and tapSetting lay out the drawer's RecyclerViews and click rows by their index
 * in MenuItem's lists, and screen reads whatever the NavHostFragment shows. To check that a change
 * persisted, several tests open a second HomeActivity from the saved homeIntent, so the screen
 * loads again from the server.
 */
package com.valnotra.android.reader

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.common.base.MenuItem
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.request.AuthRequest
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import o.ProfileFragment
import androidx.lifecycle.ViewModelProvider
import com.valnotra.reader.settings.SettingsViewModel
import o.AppearanceFragment
import app.ChangePasswordFragment
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import o.BillingFragment
import o.BillingPlansDialog
import o.ConnectionsFragment
import o.KindleEditDialogFragment
import zendesk.support.request.RequestActivity
import com.valnotra.android.reader.fragments.core.RedeemCouponFragment
import com.valnotra.android.reader.service.ValnoTraService
import org.robolectric.shadows.ShadowToast
import com.valnotra.android.reader.fragments.core.ScanQRCodeFragment

/** The home drawer's account items, tapped as the user does, from a signed-in home. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    /**
     * Port 0 lets the server pick a free port. JUnit makes a new instance of the class for each
     * test method, so each test gets a fresh server and fresh server state.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric keeps AppCompat's static list of live activities across test classes; a night-mode
        // change would recreate the earlier tests' activities too, so the list starts empty here.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // The remote module is built with this server's port and loaded into the app's running
        // Koin. Calls resolved after this, such as the AuthDatasource in home(), then reach this
        // server.
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
    }

    @After
    fun tearDown() {
        // The server is stopped after each test, because the next test instance starts its own.
        server.stop()
        // appearanceChangesThemeAndKeepsIt sets the process-wide default night mode to
        // MODE_NIGHT_YES. Resetting it here keeps that mode from carrying into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Launcher -> splash -> sign-in with e-mail and password; returns the splash and its next screen. */
    private fun signIn(email: String, password: String): Intent {
        // The launcher intent comes from the manifest, so this starts the app the way a device's
        // launcher would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent as it returns it, so the intent is kept in next
        // as soon as it appears.
        waitFor("the splash opens a screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        // Idling lets AuthActivity's nav host show its first fragment before its fields are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<EditText>(R.id.email_field)!!.setText(email)
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        // The password hint becomes visible only after the e-mail step's button click has been
        // handled. The password is typed only after that.
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText(password)
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        // AuthActivity finishes once sign-in has succeeded, so by now its result code and result
        // intent are set.
        waitFor("sign-in finishes") { auth.isFinishing }
        // This does the host's part: AuthActivity's result goes back to the splash. The splash
        // then starts the next screen, and that intent is returned.
        shadowOf(splash).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Set by home() and reused by homeAgain(). Calling homeAgain() before home() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeIntent: Intent

    private fun home(password: String = "secret1", signUp: Boolean = true): HomeActivity {
        if (signUp) runBlocking {
            GlobalContext.get().get<AuthDatasource>()
                .registrationAsync(AuthRequest(email = "reader@example.com", password = password)).await()
        }
        // Signing in ends on HomeActivity only if the server accepted the password. The assertion
        // below fails otherwise.
        homeIntent = signIn("reader@example.com", password)
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        // started blocks until home's start-up has turned to the bookshelf, so drawer taps don't
        // race a late fragment switch.
        return StartTest.started(Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get())
    }

    /** The home opened again (a new activity, so its screens load from the stand-in anew). */
    private fun homeAgain(): HomeActivity = StartTest.started(Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get())

    /** Taps the row at [position] of the drawer's [list]. */
    private fun tap(home: HomeActivity, list: Int, position: Int) {
        // The drawer list must be laid out before rows can be found by position.
        val recycler = home.findViewById<RecyclerView>(list)!!
        // Robolectric gives views no size, so measure and layout with fixed 1000×2000 bounds make
        // the RecyclerView bind its visible rows. Without this, findViewHolderForAdapterPosition
        // returns null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        // Idling runs the adapter updates and layout work posted to the main looper, so the rows
        // exist before the click.
        shadowOf(Looper.getMainLooper()).idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling after the click lets the navigation or submenu change it triggers finish before
        // the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the drawer's settings submenu and taps [item] in it. */
    private fun tapSetting(home: HomeActivity, item: MenuItem) {
        // The settings row is found by its index in getMainItems. An item missing from the list
        // gives index -1, no holder is found, and the !! fails.
        tap(home, R.id.menus_recycler_view, MenuItem.getMainItems().indexOf(MenuItem.SETTINGS))
        // The submenu list is filled by the settings tap just before, and its row is found by the
        // item's index in getSettingsItems.
        tap(home, R.id.submenus_recycler_view, MenuItem.getSettingsItems().indexOf(item))
    }

    /**
     * Returns the nav host's primary navigation fragment, which may be null. The cast fails if the
     * container holds anything other than a NavHostFragment.
     */
    private fun screen(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun logoutReturnsToSignIn() {
        val home = home()
        tapSetting(home, MenuItem.LOGOUT)
        // Logout finishes home and starts the splash again.
        assertTrue(home.isFinishing)
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Building the splash from the restart intent shows where a fresh start leads. Reaching
        // AuthActivity means no session was kept.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        var next: Intent? = null
        waitFor("the splash opens a screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun profileSavedShowsAgain() {
        val home = home()
        tapSetting(home, MenuItem.PROFILE)
        // The e-mail field is filled only once the profile has loaded from the server, so the name
        // is typed only after that.
        waitFor("the profile with the user") {
            (screen(home) as? ProfileFragment)?.view?.findViewById<EditText>(R.id.email_edit_text)?.text?.toString() == "reader@example.com"
        }
        home.findViewById<EditText>(R.id.full_name_edit_text)!!.setText("Ada Reader")
        home.findViewById<View>(R.id.save_button)!!.performClick()
        // Saving leaves the profile screen. Waiting for that makes sure the save has run before a
        // new home reads the profile.
        waitFor("the save goes back") { screen(home) !is ProfileFragment }
        val again = homeAgain()
        tapSetting(again, MenuItem.PROFILE)
        waitFor("the saved name shows") {
            (screen(again) as? ProfileFragment)?.view?.findViewById<EditText>(R.id.full_name_edit_text)?.text?.toString() == "Ada Reader"
        }
    }

    @Test
    fun appearanceChangesThemeAndKeepsIt() {
        val home = home()
        tapSetting(home, MenuItem.APPEARANCE)
        // The fragment alone is not enough: the test also waits for its dark_button view, which it
        // clicks next.
        waitFor("the appearance screen") { screen(home) is AppearanceFragment && home.findViewById<View>(R.id.dark_button) != null }
        home.findViewById<View>(R.id.dark_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click changes the process-wide default night mode, which tearDown resets.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = homeAgain()
        tapSetting(again, MenuItem.APPEARANCE)
        // The colour of a checked option's name is compared with the label colours read below.
        val checked = ContextCompat.getColor(app, R.color.settingsAppearanceNameTextChecked)
        // A button's label is the first TextView among the group's direct children, and its text
        // colour marks it as checked.
        fun label(id: Int) = (again.findViewById<ViewGroup>(id)!!.let { b -> (0 until b.childCount).map { b.getChildAt(it) } }
            .first { it is TextView } as TextView).currentTextColor
        // On the second home, dark must be shown as checked and light as not, so the choice was
        // kept.
        waitFor("dark is kept") { screen(again) is AppearanceFragment && label(R.id.dark_button) == checked }
        assertTrue(label(R.id.light_button) != checked)
    }

    @Test
    fun changedPasswordSignsIn() {
        val home = home()
        tapSetting(home, MenuItem.CHANGE_PASSWORD)
        waitFor("the password screen with the user") {
            // The change is entered only after the activity-scoped SettingsViewModel holds the
            // user data.
            screen(home) is ChangePasswordFragment && ViewModelProvider(home)[SettingsViewModel::class.java].userData.value != null
        }
        home.findViewById<EditText>(R.id.current_password_edit_text)!!.setText("secret1")
        home.findViewById<EditText>(R.id.new_password_edit_text)!!.setText("secret2")
        home.findViewById<View>(R.id.save_button)!!.performClick()
        // Leaving the screen shows the change went through.
        waitFor("the change goes back") { screen(home) !is ChangePasswordFragment }
        tapSetting(home, MenuItem.LOGOUT)
        // Logout must start the splash. home() then signs in again from scratch.
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Without registering again, signing in with the new password reaches HomeActivity only if
        // the server stored the change.
        home(password = "secret2", signUp = false)
    }

    /**
     * Returns the button's label, or null while the connections screen or its view is not showing.
     */
    private fun connection(home: HomeActivity, button: Int): String? =
        (screen(home) as? ConnectionsFragment)?.view?.findViewById<TextView>(button)?.text?.toString()

    @Test
    fun kindleNameSavedShowsAgain() {
        val home = home()
        tapSetting(home, MenuItem.CONNECTIONS)
        // The label "not connected" appears only after the connection data has loaded.
        waitFor("the connections with the user") { connection(home, R.id.kindle_connection_button) == "Kindle: not connected" }
        home.findViewById<View>(R.id.kindle_connection_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Kindle dialog is opened in the connections fragment's child fragment manager under
        // this tag. The cast fails if it is missing.
        val dialog = screen(home)!!.childFragmentManager.findFragmentByTag("KindleEditDialogFragment") as KindleEditDialogFragment
        dialog.requireView().requireViewById<EditText>(R.id.kindle_name_edit_text).setText("reader_kindle")
        dialog.requireView().requireViewById<View>(R.id.confirm_button).performClick()
        waitFor("the name shows") { connection(home, R.id.kindle_connection_button) == "Kindle: reader_kindle" }
        val again = homeAgain()
        tapSetting(again, MenuItem.CONNECTIONS)
        // A fresh home shows the name, so the server kept it.
        waitFor("the saved name shows again") { connection(again, R.id.kindle_connection_button) == "Kindle: reader_kindle" }
    }

    @Test
    fun facebookDisconnectedThroughServer() {
        // The account is registered and linked to Facebook directly through the client before the
        // UI starts, so home() must not register again.
        runBlocking {
            val auth = GlobalContext.get().get<AuthDatasource>()
            auth.registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
            auth.facebookLoginAsync(FacebookAuthRequest(token = "fb", email = "reader@example.com")).await()
        }
        val home = home(signUp = false)
        tapSetting(home, MenuItem.CONNECTIONS)
        waitFor("the Facebook connection") { connection(home, R.id.facebook_connection_button) == "Facebook: reader@example.com" }
        home.findViewById<View>(R.id.facebook_connection_button)!!.performClick()
        // The label changes only after the disconnect has gone through the server.
        waitFor("disconnected") { connection(home, R.id.facebook_connection_button) == "Facebook: not connected" }
    }

    @Test
    fun facebookConnectedFromConnections() {
        // Android creates the SDK's manifest provider at start, which initialises it; Robolectric doesn't.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        val home = home()
        tapSetting(home, MenuItem.CONNECTIONS)
        waitFor("not connected") { connection(home, R.id.facebook_connection_button) == "Facebook: not connected" }
        home.findViewById<View>(R.id.facebook_connection_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The SDK's login screen can't run here: its result comes back as Facebook's would.
        val login = shadowOf(home).nextStartedActivityForResult
        // The LoginClient.Request sits as a parcelable inside the bundle stored under
        // LoginFragment.REQUEST_KEY.
        val request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token carries the request's own permissions, so the result answers the request that
        // was made.
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "1", request.permissions, null, null, null, null, null, null)
        // The result comes back as RESULT_OK under the extra key that the SDK's LoginFragment
        // reads, as a finished Facebook login would return it.
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        waitFor("connected") { connection(home, R.id.facebook_connection_button) == "Facebook: reader@example.com" }
        val again = homeAgain()
        tapSetting(again, MenuItem.CONNECTIONS)
        // A new home reloads the connections from the server, so the label shows the link was
        // stored there.
        waitFor("the server keeps the link") { connection(again, R.id.facebook_connection_button) == "Facebook: reader@example.com" }
    }

    @Test
    fun billingShowsUnpaidUntilAPurchase() {
        // The plan card is a child fragment of BillingFragment tagged SubsLongFragment. It is null
        // while that fragment or its view is missing.
        fun card(home: HomeActivity) = (screen(home) as? BillingFragment)?.childFragmentManager?.findFragmentByTag("SubsLongFragment")?.view
        // Returns "" until the details load, so startsWith stays false while waiting.
        fun details(home: HomeActivity) = card(home)?.findViewById<TextView>(R.id.details_text_view)?.text?.toString() ?: ""
        val home = home()
        tapSetting(home, MenuItem.BILLING)
        waitFor("the free plan") { details(home).startsWith("Free") }
        // Upgrade opens BillingPlansDialog in the card fragment's own child fragment manager.
        card(home)!!.requireViewById<View>(R.id.upgrade_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val subs = (screen(home) as BillingFragment).childFragmentManager.findFragmentByTag("SubsLongFragment")!!
        val plans = (subs.childFragmentManager.findFragmentByTag("BillingPlansDialog") as BillingPlansDialog)
            .requireView().requireViewById<RecyclerView>(R.id.plans_recycler_view)
        // The plans arrive asynchronously. Layout waits until the adapter has at least one item.
        waitFor("the plans") { (plans.adapter?.itemCount ?: 0) > 0 }
        // The same fixed layout as in tap, so that child 0 exists.
        plans.measure(0, 0); plans.layout(0, 0, 1000, 2000)
        assertEquals("Free", plans.getChildAt(0).requireViewById<TextView>(R.id.plan_name).text.toString())
        // The first row, Free, is marked as the account's current plan.
        assertEquals("Your plan", plans.getChildAt(0).requireViewById<TextView>(R.id.action_button).text.toString())

        // The account's plan is changed directly on the server. Only a newly opened home shows it,
        // and there the upgrade button must be disabled.
        server.setPlan("reader@example.com", 1)
        val again = homeAgain()
        tapSetting(again, MenuItem.BILLING)
        waitFor("the purchased plan") { details(again).startsWith("Premium") }
        assertTrue(!card(again)!!.requireViewById<View>(R.id.upgrade_button).isEnabled)
    }

    @Test
    fun helpOpensSupportRequest() {
        val home = home()
        // Help is a main drawer item, not a settings one, so it is tapped without opening the
        // submenu.
        tap(home, R.id.menus_recycler_view, MenuItem.getMainItems().indexOf(MenuItem.HELP))
        val request = shadowOf(home).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, request.component!!.className)
        assertEquals("Android App Ticket", request.getStringExtra(RequestActivity.EXTRA_SUBJECT))
        // The first custom field of the support request carries the app's version text.
        assertEquals("Version 2.22.0", request.getStringArrayListExtra(RequestActivity.EXTRA_CUSTOM_FIELDS)!![0])
    }

    /** The Logs item shows only where log collection is on (off in this build); home's handler exports and shares. */
    @Test
    fun logsExportedToShare() {
        val home = home()
        // The handler is called directly, because the drawer row is hidden in this build.
        home.onMenuItemClicked(MenuItem.LOGS)
        val chooser = shadowOf(home).nextStartedActivity
        // The chooser wraps the share intent, whose stream is the exported log's URI.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.provider", uri.authority)
        // The URI's authority names the app's provider, and its last path segment names a file
        // that must exist in the cache directory.
        assertTrue(uri.toString(), java.io.File(app.cacheDir, uri.lastPathSegment!!).isFile)
    }

    /** Home's toolbar shows with the older screens only (the drawer's pages have their own); its button opens the drawer. */
    @Test
    fun toolbarButtonOpensTheDrawer() {
        val home = home()
        val toolbar = home.findViewById<View>(R.id.toolbar)!!
        // On a drawer page, home's toolbar is hidden.
        assertTrue(!toolbar.isShown)
        // Redeem opens one of the older screens, which shows the toolbar.
        tap(home, R.id.menus_recycler_view, MenuItem.getMainItems().indexOf(MenuItem.REDEEM))
        assertTrue(toolbar.isShown)
        // The drawer button is found by its content description. single() fails if there is none
        // or more than one.
        val button = ArrayList<View>().also {
            toolbar.findViewsWithText(it, app.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        button.performClick()
        // The drawer slides open on the frames a device draws; Robolectric draws none, so the frame's part is done here.
        val drawer = home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!
        // 50 steps of 20 ms each advance the looper by one second in all, long enough for the open
        // animation to finish.
        repeat(50) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START))
    }

    /** Redeem: the coupon goes through the bus to the application's ValnoTraService and on to the stand-in. */
    @Test
    fun couponRedeemedOrRefused() {
        // The property gives the backend URL as this server's port. It is cleared in finally so it
        // doesn't leak into later tests.
        System.setProperty("valnotra.baseUrl", "http://127.0.0.1:${server.port()}")
        // Only SPRING-1 exists on the server, added with tier 1. SPRING-2 is refused, and
        // tier(...) is 1 after the first redeem.
        server.addCoupon("SPRING-1", 1)
        val home = home()
        // The host's part: the service that the application binds
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == ValnoTraService::class.java.name })
        // Robolectric doesn't run started services itself, so the service is created here and
        // destroyed in finally.
        val service = Robolectric.buildService(ValnoTraService::class.java).create()
        try {
            tap(home, R.id.menus_recycler_view, MenuItem.getMainItems().indexOf(MenuItem.REDEEM))
            fun redeem(code: String, shown: String) {
                // The coupon screen sits in main_activity_content, outside the nav host, so
                // screen() would not find it.
                val screen = home.supportFragmentManager.findFragmentById(R.id.main_activity_content) as RedeemCouponFragment
                screen.requireView().requireViewById<EditText>(R.id.coupon_code_text).setText(code)
                screen.requireView().requireViewById<View>(R.id.redeem_coupon_code_btn).performClick()
                // The answer shows only as a toast, so the test waits for the latest toast's text.
                waitFor("the answer shows") { ShadowToast.getTextOfLatestToast() == shown }
            }
            redeem("SPRING-1", app.getString(R.string.redeem_coupon_success))
            assertEquals(1, server.tier("reader@example.com"))
            redeem("SPRING-2", "This coupon code is not valid.")
        } finally {
            service.destroy()
            System.clearProperty("valnotra.baseUrl")
        }
    }

    /** Back on the coupon screens: from the QR scanner to the coupon form, then the bookshelf, then out of the app. */
    @Test
    fun backFromScannerReturnsToCouponForm() {
        val home = home()
        // The fragment in main_activity_content, where the coupon and scanner screens are placed.
        fun legacy() = home.supportFragmentManager.findFragmentById(R.id.main_activity_content)
        fun back() { home.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        tap(home, R.id.menus_recycler_view, MenuItem.getMainItems().indexOf(MenuItem.REDEEM))
        // The camera permission is granted first, because the scanner uses the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        home.onScanQRCode()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(legacy() is ScanQRCodeFragment)
        back()
        // Back on the scanner must leave the app running and return to the coupon form.
        assertTrue("back on the scanner quits the app", !home.isFinishing)
        assertTrue(legacy() is RedeemCouponFragment)
        back()
        // Back from the coupon form shows the nav host's container again, which holds the
        // bookshelf.
        assertTrue(home.findViewById<View>(R.id.fragment_container_view)!!.isShown)
        assertTrue(!home.isFinishing)
        back()
        // Only the third back, from the bookshelf, finishes home.
        assertTrue(home.isFinishing)
    }
}
