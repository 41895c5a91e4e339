/*
 * Runs the main signed-in screen: a navigation drawer with a main menu and a settings submenu,
 * over two content areas, a navigation-host container and a legacy container for the coupon and
 * QR-scanner fragments. onCreate binds the views, creates the view models and a download tracker,
 * and on a fresh start waits for a valid user and that user's settings before it shows the
 * bookshelf and starts any upload carried by a VIEW intent. The resume and pause callbacks
 * register and unregister a bus listener for messages and a download-failure observer keyed by
 * this activity's hash code. Coupon entry and QR scanning replace fragments in the legacy
 * container, and the typed code and a scanning flag let a landscape change rebuild the right
 * screen. An in-app update check follows creation with a three-day throttle, and each activity
 * result can lead to a review prompt.
 */
package com.valnotra.android.reader.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ActivityPauseEvent;
import com.valnotra.android.reader.bus.events.ShowMessageEvent;
import com.valnotra.android.reader.bus.events.requests.QuitAppEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.fragments.core.RedeemCouponFragment;
import com.valnotra.android.reader.fragments.core.ScanQRCodeFragment;
import com.valnotra.android.reader.menu.MenuAdapter;
import com.valnotra.android.reader.menu.MenuItemClickListener;
import com.valnotra.android.reader.menu.SubMenuAdapter;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.common.base.MenuItem;
import com.valnotra.common.base.OnMenuIconClickListener;
import com.valnotra.common.ui.views.AppDrawerLayout;
import com.valnotra.common.utils.SingleEvent;
import com.valnotra.common.utils.download.DownloadFailureReason;
import com.valnotra.inapp.InAppUpdateManager;
import com.valnotra.inapp.InAppViewModel;
import com.valnotra.reader.auth.AuthViewModel;
import com.valnotra.reader.bookshelf.BookshelfFragment;
import com.valnotra.reader.bookshelf.BookshelfStateViewModel;
import com.valnotra.reader.bookshelf.BookshelfTransferViewModel;
import com.valnotra.reader.bookshelf.BookshelfViewModel;
import com.valnotra.reader.bookshelf.RefreshEvent;
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel;
import com.valnotra.reader.common.BookViewModel;
import com.valnotra.reader.domain.model.book.BookResult;
import com.valnotra.reader.domain.model.user.User;
import com.valnotra.reader.domain.model.user.UserSettings;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.session.SessionProvider;
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel;
import com.valnotra.reader.settings.SettingsViewModel;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.AutoReadProvider;
import app.AutoReadState;
import app.SocialLoginViewModel;
import o.AnimationSettings;
import o.LibrariesFragment;
import o.NavigationMenuItems;
import o.LogSink;
import o.SubMenuHost;
import shared.BookDownloadManager;
import o.DownloadFailureListener;
import app.ShareHelper;

import androidx.work.WorkManager;

import com.squareup.otto.Subscribe;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.java.KoinJavaComponent;

import zendesk.support.CustomField;
import zendesk.support.request.RequestActivity;

/**
 * Receives clicks from the main menu, the settings submenu and the toolbar menu icon. The view
 * fields without modifiers are bound once in initViews and are used by the other methods from then
 * on.
 */
public class HomeActivity extends BaseActivity implements MenuItemClickListener, SubMenuHost, OnMenuIconClickListener {
    private static final String TAG = "HomeActivity";
    /**
     * Bundle key for the selected menu item's enum name; onSaveInstanceState writes it and
     * initView reads it back.
     */
    private static final String STATE_SELECTED_MENU_ITEM = "selected_menu_item";
    AppDrawerLayout drawer;
    NavigationView navigationView;
    FragmentContainerView fragmentContainerView;
    FrameLayout oldFragmentContainerView;
    View headerTitleWrapper;
    View menusLayout;
    RecyclerView menusRecyclerView;
    View submenusLayout;
    ImageButton submenusCloseButton;
    TextView submenusNameTextView;
    RecyclerView submenusRecyclerView;
    RelativeLayout redeemcouponHeaderSet;
    MaterialToolbar toolbar;
    private ExtendedWaitDialogWrapper waitDialog;
    private MenuAdapter menuAdapter;
    private SubMenuAdapter subMenuAdapter;
    /**
     * Starts as BOOKSHELF. onMenuItemClicked changes it only for items that lead to a screen,
     * never for SETTINGS, HELP, LOGS or LOGOUT, so that the highlight and the saved state keep the
     * last screen.
     */
    private MenuItem selectedMenuItem = MenuItem.BOOKSHELF;
    /**
     * The last coupon text reported through onCouponCodeChange; postSwitchToRedeemCouponFragment
     * passes it back so a rebuilt coupon form keeps the code. It stays null until the first
     * change.
     */
    private String mCouponCode;
    /**
     * Set true once the scanner is shown and false once the coupon form returns;
     * onConfigurationChanged reads it to decide which screen to rebuild.
     */
    private boolean mQRCodeScanning = false;
    /**
     * Holds onCreate's bundle so that initView, which runs at the end of onCreate, can restore the
     * selected item and the submenu.
     */
    private Bundle savedInstanceState = null;
    /**
     * True when the launch intent's extras contain the "check_for_update" key, whatever its value;
     * isAppUpdateCheckRequired returns it and setAppUpdateIsChecked clears it.
     */
    private boolean appUpdatesIsNotRequired;
    /**
     * The screen the activity treats as current. onBackPressed and the menu code compare its
     * class. For navigation-host screens it is set to a new BookshelfFragment or LibrariesFragment
     * instance, whose class records which screen is active.
     */
    private Fragment currentFragment;
    RelativeLayout headerBar;
    GothamFontTextView headerTitle;
    /**
     * An Otto subscriber built in initView; onResume registers it on the bus and onPause
     * unregisters it.
     */
    private Object showMessageEventListener;
    /**
     * The four providers are Koin lazies, so each dependency is looked up only on its first
     * getValue call.
     */
    private Lazy<CrashlyticsProvider> crashlyticsProvider;
    private Lazy<LogSink> logsProvider;
    private Lazy<AutoReadProvider> autoReadProvider;
    private Lazy<SessionProvider> sessionProvider;
    private InAppUpdateManager inAppUpdateManager;
    private AuthViewModel authViewModel;
    private SettingsViewModel settingsViewModel;
    private InAppViewModel inAppViewModel;
    private BookshelfViewModel bookshelfViewModel;
    private AutoReadViewModel autoReadViewModel;
    View legacyContainer;
    /**
     * Starts as FALSE in the constructor. When true, setupDrawer adds a LOGS menu item, and
     * onStart and onStop start and stop the log sink.
     */
    private Boolean supportedLogsCollection;

    /**
     * Only creates the lazy Koin handles; none is resolved until it is first used.
     */
    public HomeActivity() {
        this.crashlyticsProvider = KoinJavaComponent.inject(CrashlyticsProvider.class);
        this.logsProvider = KoinJavaComponent.inject(LogSink.class);
        this.autoReadProvider = KoinJavaComponent.inject(AutoReadProvider.class);
        this.sessionProvider = KoinJavaComponent.inject(SessionProvider.class);
        this.supportedLogsCollection = Boolean.FALSE;
    }

    /**
     * Back is handled in a fixed order: a book-detail destination over the bookshelf goes to the
     * default handler, then an open drawer closes, then the coupon form returns to the bookshelf,
     * the scanner returns to the coupon form, a legacy back-stack entry is popped, and only if
     * none of these applied does the app quit.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = this.currentFragment;
        if (fragment != null && fragment.getClass().equals(BookshelfFragment.class)) {
            NavBackStackEntry currentEntry = Navigation.findNavController(this.fragmentContainerView).getCurrentBackStackEntry();
            // With the bookshelf current and the navigation controller on the book-detail
            // destination, the default handler lets the navigation component pop the detail
            // screen.
            if ((currentEntry != null ? currentEntry.getDestination() : null).getId() == R.id.book_detail_fragment) {
                super.onBackPressed();
                return;
            }
        }
        // 8388611 is the start gravity of the drawer
        if (this.drawer.isDrawerOpen(8388611)) {
            // Closing the drawer uses up this back press, so no screen changes.
            closeDrawer();
            return;
        }
        Fragment current = this.currentFragment;
        if (current != null && current.getClass().equals(RedeemCouponFragment.class)) {
            // Leaving the coupon form shows the navigation host again and reloads bookshelf data,
            // which may have changed after a redeemed coupon.
            switchToBookshelf();
            invalidateBookshelf();
            return;
        }
        // From the QR scanner, back returns to the coupon form, as the scanner's close button does.
        if (current != null && current.getClass().equals(ScanQRCodeFragment.class)) {
            // An empty code opens the coupon form with an empty field.
            onDecoded("");
            return;
        }
        // Returns true only when a tagged fragment was taken off the legacy back stack.
        if (popUpFragment()) {
            return;
        }
        // doExit runs before the default handler so the quit event and quit timestamp are recorded
        // while the activity is not yet finishing.
        doExit();
        super.onBackPressed();
    }

    /**
     * The isFinishing guard keeps a back press made after finish() from posting QuitAppEvent or
     * storing the quit time a second time.
     */
    private void doExit() {
        if (!isFinishing()) {
            BusProvider.getInstance().post(new QuitAppEvent());
            ((ValnoTraApplication_) getApplication()).putAppQuitTS();
        }
    }

    /**
     * Runs at the end of onCreate. It builds the bus listener, which onResume registers, then asks
     * for storage permission, restores the selected item and sets up the drawer. After recreation
     * it also shows the bookshelf container and reopens the settings submenu when the restored
     * item is an account item.
     */
    void initView() {
        this.showMessageEventListener = new Object() {
            @Subscribe
            public void onShowMessageEvent(ShowMessageEvent showMessageEvent) {
                if (showMessageEvent != null) {
                    String message = ValnotraUtils.getStringClone(showMessageEvent.message);
                    // getStringClone's result is checked for length, so empty messages are dropped
                    // without a toast.
                    if (message.length() > 0) {
                        // Passes false, so any open wait dialog stays on screen under the toast.
                        HomeActivity.this.showMessage(message, false);
                    }
                }
            }
        };
        askForRequiredPermissions();
        if (this.savedInstanceState != null) {
            String string = this.savedInstanceState.getString(STATE_SELECTED_MENU_ITEM);
            if (string != null) {
                // valueOf throws IllegalArgumentException for a name that is not a constant; the
                // catch then keeps the current value, BOOKSHELF by default.
                try {
                    this.selectedMenuItem = MenuItem.valueOf(string);
                } catch (IllegalArgumentException unused) {
                }
            }
        }
        // Runs after the restore so the menu adapter starts with the restored item highlighted.
        setupDrawer();
        if (this.savedInstanceState != null) {
            switchToBookshelf();
            // The index among the account items is -1 for a main-menu item. Only a non-negative
            // index reopens the submenu, with that row highlighted.
            int indexOf = NavigationMenuItems.getAccountMenuItems().indexOf(this.selectedMenuItem);
            if (indexOf >= 0) {
                NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
                if (navHostFragment != null) {
                    showSettingsSubmenu(navHostFragment, indexOf);
                }
            }
        }
    }

    /**
     * Asks only on API 29 (Q) and below, and only when write access to external storage has not
     * been granted. When a rationale is due, a non-cancelable dialog explains first and its Next
     * button makes the request; otherwise the request is made at once.
     */
    public void askForRequiredPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("We need to store your downloaded books. Please permit access to the external storage.");
                builder.setCancelable(false);
                builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        HomeActivity.this.requestRequiredPermissions();
                    }
                });
                builder.show();
                return;
            }
            requestRequiredPermissions();
        }
    }

    /**
     * Request code 1 is the storage branch in onRequestPermissionsResult; a denied or empty result
     * there calls askForRequiredPermissions again.
     */
    public void requestRequiredPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Request code 1 is storage and 2 is camera. A storage result that is empty (cancelled) or
        // not granted asks again. A granted camera result reopens the scanner. Every result,
        // whatever the code, is also passed to the current fragment.
        if (i != 1) {
            if (i == 2) {
                if (iArr.length != 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                    onScanQRCode();
                } else {
                    Toast.makeText(this, "Require camera access permissions", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (iArr.length == 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
            askForRequiredPermissions();
        }
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            fragment.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    /**
     * The result enum is sent as its toString text under "update_check_result". Only a
     * REQUIRED_UPDATE result finishes this activity, so it is no longer kept beneath the update
     * screen; other results leave it open.
     */
    public void startAppUpdateActivity(Constants.UPDATE_CHECK_RESULT update_check_result) {
        Intent intent = new Intent(this, AppUpdateActivity.class);
        intent.putExtra("update_check_result", update_check_result.toString());
        startActivity(intent);
        if (Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE == update_check_result) {
            finish();
        }
    }

    /**
     * The one-argument form always dismisses any wait dialog before the toast.
     */
    public void showMessage(String str) {
        showMessage(str, true);
    }

    /**
     * z chooses whether the wait dialog is dismissed before the toast. Nothing is shown once the
     * activity is finishing.
     */
    public void showMessage(String str, boolean z) {
        if (!isFinishing()) {
            if (z) {
                dismissWaitDialog();
            }
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts the same as showMessage(str, true): dismisses the wait dialog, then shows a short
     * toast, unless the activity is finishing.
     */
    void showSuccessNotification(String str) {
        if (!isFinishing()) {
            dismissWaitDialog();
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters here: the layout is set before the views are bound, the view models exist
     * before any observer uses them, and initView runs last because it uses both the views and the
     * bundle.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        this.savedInstanceState = bundle;
        initViews();
        this.autoReadProvider.getValue().initialize();
        // True whenever the key is present, even with a false or null value; a launch intent with
        // no extras gives false.
        this.appUpdatesIsNotRequired = getIntent().getExtras() != null && getIntent().getExtras().containsKey("check_for_update");
        this.authViewModel = getViewModel(AuthViewModel.class);
        // Its own instance (key "home"): the start's user update leaves no event for the account screens' shared one.
        this.settingsViewModel = new ViewModelProvider(this, GetViewModelFactoryKt.getViewModelFactory(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                null, null, null, AndroidKoinScopeExtKt.getKoinScope(this))).get("home", SettingsViewModel.class);
        this.inAppViewModel = getViewModel(InAppViewModel.class);
        this.bookshelfViewModel = getViewModel(BookshelfViewModel.class);
        SessionProvider session = this.sessionProvider.getValue();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        WorkManager workScheduler = WorkManager.getInstance(this);
        // Each onCreate makes a new tracker tied to this activity's lifecycle scope and hands it
        // to the session; onResume and onPause later read it back from the session to attach and
        // detach the failure observer.
        BookDownloadManager downloadTracker = new BookDownloadManager(lifecycleScope, workScheduler, this.crashlyticsProvider.getValue());
        session.setDownloadTracker(downloadTracker);
        this.autoReadViewModel = getViewModel(AutoReadViewModel.class);
        // The sign-in check runs only on a fresh start. After recreation it is skipped and
        // initView restores the screen from the bundle.
        if (bundle == null) {
            Long currentUserId = session.currentUserId();
            // Needs both a stored user id and a non-empty auth token; otherwise
            // handleNotAuthorizedUser shows a toast and finishes.
            if (currentUserId != null && !TextUtils.isEmpty(session.getAuthToken())) {
                Observer userObserver = new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        // A null or invalid user skips the setup below and ends in
                        // handleNotAuthorizedUser.
                        if (user != null && user.valid()) {
                            HomeActivity.this.authViewModel.createDefaults(HomeActivity.this);
                            HomeActivity.this.settingsViewModel.updateUser(user);
                            ((LiveData) HomeActivity.this.authViewModel.getUserSettings()).observe(HomeActivity.this, (Observer<UserSettings>) userSettings -> {
                                if (userSettings != null) {
                                    // Crash reporting and analytics get the analytics id only when
                                    // the user has one; a null id leaves them unchanged.
                                    if (user.getAnalyticsId() != null) {
                                        HomeActivity.this.crashlyticsProvider.getValue().setCustomKey("analytics_id", user.getAnalyticsId());
                                        HomeActivity.this.crashlyticsProvider.getValue().setUserId(user.getAnalyticsId());
                                        FirebaseAnalytics.getInstance(HomeActivity.this).setUserId(user.getAnalyticsId());
                                    }
                                    HomeActivity.this.switchToBookshelf();
                                    HomeActivity.this.checkLocalUploading(HomeActivity.this.getIntent());
                                    // Clearing the action means a later settings emission, which
                                    // reaches this observer again, finds no VIEW action and does
                                    // not start a second upload of the same file.
                                    HomeActivity.this.getIntent().setAction(null);
                                    ((LiveData) HomeActivity.this.authViewModel.getUser()).removeObserver(this);
                                }
                            });
                            // The empty observer only keeps the downloading-books LiveData
                            // observed while the activity is started.
                            HomeActivity.this.bookshelfViewModel.getDownloadingBooks().observe(HomeActivity.this, list -> {
                            });
                            // Syncs the downloading-books state for this context once the valid
                            // user is known.
                            HomeActivity.this.bookshelfViewModel.syncDownloadingBooks(HomeActivity.this);
                            return;
                        }
                        HomeActivity.this.handleNotAuthorizedUser();
                    }
                };
                ((LiveData) this.authViewModel.getUser()).observe(this, userObserver);
            } else {
                handleNotAuthorizedUser();
            }
        }
        BookshelfStateViewModel bookshelfStateViewModel = getViewModel(BookshelfStateViewModel.class);
        // Each update-book event attaches observers to the local-book and updated-book maps; the
        // first time the updated map is delivered, the event is consumed.
        getViewModel(BookViewModel.class).getUpdateBook().observe(this, event -> {
            bookshelfStateViewModel.getLocalBooks().observe(this, map -> {
            });
            bookshelfStateViewModel.getUpdatedBooks().observe(this, map -> {
                if (!event.hasBeenHandled) {
                    Object content;
                    if (event.hasBeenHandled) {
                        content = null;
                    } else {
                        // Setting hasBeenHandled before the content is read lets only the first
                        // delivery act on the event, even though later map changes call this
                        // lambda again.
                        event.hasBeenHandled = true;
                        content = event.content;
                    }
                    BookResult result = (BookResult) content;
                    if (result != null) {
                        // SUCCESS and FAIL add the book to the updated set, RESET removes it, and
                        // any other result leaves the set alone; every non-null result then
                        // reloads the bookshelf.
                        switch (result.getResult()) {
                            case SUCCESS:
                            case FAIL:
                                bookshelfStateViewModel.addUpdatedBook(result.getBook());
                                break;
                            case RESET:
                                bookshelfStateViewModel.removeUpdatedBook(result.getBook());
                                break;
                            default:
                                break;
                        }
                        this.bookshelfViewModel.invalidateData();
                    }
                }
            });
        });
        // A library event is consumed once and navigates to the library-book destination with the
        // event's bundle as arguments.
        getViewModel(BookshelfTransferViewModel.class).getLibrary().observe(this, event -> {
            if (!event.hasBeenHandled) {
                NavController navController = ((NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container_view)).getNavController();
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                // The NavHostFragment cast assumes the container holds the navigation host, which
                // the layout set in onCreate provides.
                navController.navigate(R.id.action_home_to_libraries_book, (Bundle) content, null);
            }
        });
        // Runs on every create, so a running auto-read session sends the user back into the
        // reader.
        checkAutoReadState();
        initView();
    }

    /**
     * Binds every view field from the activity_home layout; this must run after setContentView and
     * before setupDrawer or any screen switch.
     */
    private void initViews() {
        this.legacyContainer = findViewById(R.id.legacy_container);
        this.headerBar = (RelativeLayout) findViewById(R.id.title_bar);
        this.headerTitle = (GothamFontTextView) findViewById(R.id.header_bar_title);
        this.headerTitleWrapper = findViewById(R.id.header_bar_title_wrapper);
        this.redeemcouponHeaderSet = (RelativeLayout) findViewById(R.id.redeemcoupon_header_set);
        this.toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        this.drawer = (AppDrawerLayout) findViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.fragmentContainerView = (FragmentContainerView) findViewById(R.id.fragment_container_view);
        this.oldFragmentContainerView = (FrameLayout) findViewById(R.id.main_activity_content);
        this.menusLayout = findViewById(R.id.menus_layout);
        this.menusRecyclerView = (RecyclerView) findViewById(R.id.menus_recycler_view);
        this.submenusLayout = findViewById(R.id.submenus_layout);
        this.submenusCloseButton = (ImageButton) findViewById(R.id.submenus_close_button);
        this.submenusNameTextView = (TextView) findViewById(R.id.submenus_name_text_view);
        this.submenusRecyclerView = (RecyclerView) findViewById(R.id.submenus_recycler_view);
    }

    /**
     * Runs after onCreate and onStart, so the update manager exists by the first onResume.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        checkForUpdate();
    }

    /**
     * Returns the flag taken from the "check_for_update" extra; true until setAppUpdateIsChecked
     * is called.
     */
    public boolean isAppUpdateCheckRequired() {
        return this.appUpdatesIsNotRequired;
    }

    public void setAppUpdateIsChecked() {
        this.appUpdatesIsNotRequired = false;
    }

    /**
     * Registers the message listener, checks the install status of a pending in-app update,
     * reapplies the night mode, hands queued bookshelf refreshes to the view model and attaches
     * the download-failure observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this.showMessageEventListener);
        InAppUpdateManager inAppUpdateManager = this.inAppUpdateManager;
        if (inAppUpdateManager != null) {
            // inAppUpdateManager is null until checkForUpdate creates it, and then the
            // install-status check is skipped.
            Task<AppUpdateInfo> appUpdateInfo = inAppUpdateManager.appUpdateManager.getAppUpdateInfo();
            Function1 handler = (Function1<AppUpdateInfo, Unit>) updateInfo -> InAppUpdateManager.handleInstallStatus(inAppUpdateManager, updateInfo);
            appUpdateInfo.addOnSuccessListener(updateInfo -> InAppUpdateManager.invokeListener(handler, updateInfo));
        }
        // Re-apply the night mode when it differs from the current configuration
        int i = getResources().getConfiguration().uiMode;
        // i keeps this activity's full uiMode, and i2 starts as only the night bits of the
        // application's configuration.
        int i2 = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        if (defaultNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            i2 = Configuration.UI_MODE_NIGHT_NO;
        } else if (defaultNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            i2 = Configuration.UI_MODE_NIGHT_YES;
        }
        // Compares only this activity's night bits with the target. The target is the
        // application's night bits, unless the default night mode forces one: MODE_NIGHT_NO gives
        // UI_MODE_NIGHT_NO and MODE_NIGHT_YES gives UI_MODE_NIGHT_YES. Example: the application
        // config is night but the default mode is MODE_NIGHT_NO, so the target is UI_MODE_NIGHT_NO;
        // if this activity's bits are UI_MODE_NIGHT_YES, its resources are rewritten.
        if ((i & Configuration.UI_MODE_NIGHT_MASK) != i2) {
            // MODE_NIGHT_UNSPECIFIED drops any per-activity night override so that the default
            // mode governs.
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            Configuration configuration = new Configuration(getResources().getConfiguration());
            // Only the night bits are cleared before the target is ORed in. Example: uiMode 33
            // (normal type 1 | night 32) with target 16 becomes 17.
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | i2;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        if (this.bookshelfViewModel != null) {
            // The refresh targets queued in the session, for example by checkLocalUploading, are
            // handed to the bookshelf view model, which marks those lists for reloading.
            Set<RefreshEvent> containers = this.sessionProvider.getValue().takePendingRefreshes();
            this.bookshelfViewModel.markRefreshNeeded(containers);
        }
        if (this.sessionProvider.getValue().getDownloadTracker() != null) {
            BookDownloadManager downloadTracker = this.sessionProvider.getValue().getDownloadTracker();
            // The activity's hash code is the map key. onPause computes it the same way, so it
            // removes exactly this entry.
            int hashCode = hashCode();
            DownloadFailureListener failureObserver = new DownloadFailureListener() {
                @Override
                public void onFailure(long book, DownloadFailureReason reason) {
                    // Each known failure reason gets its own long toast; any other reason falls to
                    // the generic message.
                    String message;
                    switch (reason) {
                        case INSUFFICIENT_STORAGE:
                            message = "Not enough storage space to download this book";
                            break;
                        case NETWORK_ERROR:
                            message = "Network error. Please check your connection and try again";
                            break;
                        case SERVER_ERROR:
                            message = "Server error. Please try again later";
                            break;
                        case CANCELLED:
                            message = "Download cancelled";
                            break;
                        default:
                            message = "Download failed. Please try again";
                            break;
                    }
                    Toast makeText = Toast.makeText(HomeActivity.this, message, Toast.LENGTH_LONG);
                    makeText.show();
                }
            };
            ((Map) downloadTracker.getFailureObservers()).put(Integer.valueOf(hashCode), failureObserver);
            logcat.LogcatKt.logcat(downloadTracker, logcat.LogPriority.DEBUG, null, () -> "Failure observer added: " + hashCode);
        }
    }

    /**
     * Posts the pause event before unregistering the listener, then detaches the download-failure
     * observer so no toasts appear while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().post(new ActivityPauseEvent(this));
        try {
            // Otto throws IllegalArgumentException when the object is not registered; the catch
            // ignores it, so a pause without a matching register does not crash.
            BusProvider.getInstance().unregister(this.showMessageEventListener);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        if (this.sessionProvider.getValue().getDownloadTracker() != null) {
            BookDownloadManager downloadTracker = this.sessionProvider.getValue().getDownloadTracker();
            int hashCode = hashCode();
            // Removes the entry added in onResume under the same hash-code key.
            downloadTracker.getFailureObservers().remove(Integer.valueOf(hashCode));
            logcat.LogcatKt.logcat(downloadTracker, logcat.LogPriority.DEBUG, null, () -> "Failure observer removed: " + hashCode);
        }
    }

    /**
     * Shows a fragment of class cls in the legacy container. i is a string resource that serves
     * both as the transaction tag and as the header title, and view is the header set made
     * visible. Nothing happens once the activity is finishing.
     */
    private void switchCurrentFragment(Class<? extends Fragment> cls, Bundle bundle, int i, View view) {
        if (isFinishing()) {
            return;
        }
        Fragment fragment;
        try {
            // newInstance needs a public no-argument constructor. On failure the exception is
            // recorded in Crashlytics and the method returns, leaving the screen unchanged.
            fragment = cls.newInstance();
        } catch (IllegalAccessException e) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.getMessage();
                return;
            } catch (Throwable th) {
                th.getMessage();
                return;
            }
        } catch (InstantiationException e2) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(e2);
                e2.getMessage();
                return;
            } catch (Throwable th2) {
                th2.getMessage();
                return;
            }
        }
        // This hides the navigation host and shows the legacy container.
        this.fragmentContainerView.setVisibility(View.GONE);
        this.oldFragmentContainerView.setVisibility(View.VISIBLE);
        // currentFragment is updated before the commit, so back and menu handling see the new
        // screen at once.
        this.currentFragment = fragment;
        fragment.setArguments(bundle);
        this.legacyContainer.setVisibility(View.VISIBLE);
        // replace adds no back-stack entry, so popUpFragment finds none for these screens; back
        // from them is handled by the class checks in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_activity_content, fragment, getString(i)).commit();
        // All header sets are hidden before the requested one is shown, so only one is visible.
        hideAllHeaderSets();
        view.setVisibility(View.VISIBLE);
        this.headerTitle.setText(i);
    }

    /**
     * The coupon header set is the only header set to hide.
     */
    private void hideAllHeaderSets() {
        this.redeemcouponHeaderSet.setVisibility(View.GONE);
    }

    /**
     * These getters let hosted fragments reach the header bar, its title and the title wrapper.
     */
    public RelativeLayout getHeaderBar() {
        return this.headerBar;
    }

    public TextView getHeaderTitle() {
        return this.headerTitle;
    }

    public View getHeaderTitleWrapper() {
        return this.headerTitleWrapper;
    }

    /**
     * Only a landscape change while the coupon header is visible rebuilds a screen; any other
     * change leaves the content as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // In landscape, while a coupon header is visible, the coupon or scanner screen is
        // rebuilt, and the typed code comes back from mCouponCode.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && this.redeemcouponHeaderSet.getVisibility() == View.VISIBLE) {
            if (!this.mQRCodeScanning) {
                postSwitchToRedeemCouponFragment();
            } else {
                onScanQRCode();
            }
        }
    }

    /**
     * The bundle carries the saved coupon code, which is null if nothing was typed yet.
     */
    protected void postSwitchToRedeemCouponFragment() {
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("coupon_code", this.mCouponCode);
            switchCurrentFragment(RedeemCouponFragment.class, bundle, R.string.redeem_title, this.redeemcouponHeaderSet);
        }
    }

    /**
     * Returns the current configuration's orientation constant.
     */
    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Called on each text change, so mCouponCode always holds the latest full text.
     */
    public void onCouponCodeChange(CharSequence charSequence) {
        this.mCouponCode = charSequence.toString();
    }

    /**
     * Without camera permission, this requests it with code 2, and a granted result calls this
     * method again. With permission it shows the scanner and then sets the scanning flag.
     */
    public void onScanQRCode() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else if (!isFinishing()) {
            switchCurrentFragment(ScanQRCodeFragment.class, null, R.string.redeem_title, this.redeemcouponHeaderSet);
            this.mQRCodeScanning = true;
        }
    }

    /**
     * The decoded text fills the coupon form, and the scanning flag is cleared so a later rotation
     * rebuilds the form, not the scanner.
     */
    public void onDecoded(String str) {
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("coupon_code", str);
            switchCurrentFragment(RedeemCouponFragment.class, bundle, R.string.redeem_title, this.redeemcouponHeaderSet);
            this.mQRCodeScanning = false;
        }
    }

    /**
     * Reads the name of the top entry on the activity's fragment back stack. With an empty stack
     * the index is -1, and any exception from the lookup gives null.
     */
    private String getLatestFragmentManagerBackStackEntryTag() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        try {
            int index = supportFragmentManager.getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = supportFragmentManager.getBackStackEntryAt(index);
            return entry.getName();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Treats the top back-stack entry's name as a fragment tag. It returns false when there is no
     * entry or no fragment with that tag; otherwise it removes the fragment, pops the entry and
     * returns true.
     */
    public boolean popUpFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String latestFragmentManagerBackStackEntryTag = getLatestFragmentManagerBackStackEntryTag();
        if (latestFragmentManagerBackStackEntryTag == null) {
            return false;
        }
        Fragment topFragment = supportFragmentManager.findFragmentByTag(latestFragmentManagerBackStackEntryTag);
        if (topFragment == null) {
            return false;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(topFragment);
        transaction.commit();
        supportFragmentManager.popBackStack();
        return true;
    }

    /**
     * Clearing the field makes a second call do nothing until showWaitDialog sets a new dialog.
     */
    public void dismissWaitDialog() {
        if (!isFinishing() && this.waitDialog != null) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
    }

    /**
     * Stores the dialog so dismissWaitDialog and showMessage can close it later; z and i go to
     * getWaitDialog unchanged.
     */
    public void showWaitDialog(boolean z, int i) {
        if (!isFinishing()) {
            this.waitDialog = ValnotraUtils.getWaitDialog(this, z, i);
            this.waitDialog.show();
        }
    }

    /**
     * Links the toolbar to the drawer through the toggle, picks the scrim from the animation
     * setting, wires the header close button and fills the main menu.
     */
    private void setupDrawer() {
        int i = 0;
        setSupportActionBar(this.toolbar);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawer.withAnimation = AnimationSettings.isAnimationEnabled(this);
        if (this.drawer.withAnimation) {
            // With animations on, the drawer gets a tinted scrim; 0 gives a fully transparent
            // scrim.
            this.drawer.setScrimColor(-1728053248);
        } else {
            this.drawer.setScrimColor(0);
        }
        this.drawer.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        this.navigationView.getHeaderView(0).findViewById(R.id.close_button).setOnClickListener(view -> closeDrawer());
        ArrayList<MenuItem> menuItems = NavigationMenuItems.getMainMenuItems();
        // LOGS is added only when log collection is on and the list lacks it, so it never appears
        // twice.
        if (this.supportedLogsCollection && !menuItems.contains(MenuItem.LOGS)) {
            menuItems.add(MenuItem.LOGS);
        }
        // A selected item that is not in the main list, such as an account item, gives -1, and the
        // highlight falls back to row 0.
        int indexOf = menuItems.indexOf(this.selectedMenuItem);
        if (indexOf >= 0) {
            i = indexOf;
        }
        this.menuAdapter = new MenuAdapter(menuItems, i, this);
        this.menusRecyclerView.setAdapter(this.menuAdapter);
    }

    /**
     * With log collection on, the sink starts with a callback that shares the given path as text;
     * returning null is the result the Kotlin callback expects.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.supportedLogsCollection) {
            this.logsProvider.getValue().start(this, path -> {
                ShareHelper.shareText(this, path);
                return null;
            });
        }
    }

    /**
     * Stops the sink started in onStart under the same flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.supportedLogsCollection) {
            this.logsProvider.getValue().stop();
        }
    }

    /**
     * restartPending marks that checkForUpdate registered the install listener, so only then is it
     * unregistered and the flag reset.
     */
    @Override
    public void onDestroy() {
        InAppUpdateManager inAppUpdateManager = this.inAppUpdateManager;
        if (inAppUpdateManager != null && inAppUpdateManager.restartPending) {
            inAppUpdateManager.appUpdateManager.unregisterListener(inAppUpdateManager.installListener);
            inAppUpdateManager.restartPending = false;
        }
        super.onDestroy();
    }

    /**
     * Saves the selected item's enum name, which initView turns back into a MenuItem through
     * valueOf.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(STATE_SELECTED_MENU_ITEM, this.selectedMenuItem.name());
    }

    /**
     * Code 3 with result 0 (cancelled) stores the current time as the last update prompt, which
     * restarts checkForUpdate's three-day wait. Code 888 reloads the bookshelf. For other codes, a
     * -1 (OK) result with data goes to the social-login view model and one without data is logged.
     * Every result then leads to the review check.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 3) {
            InAppUpdateManager inAppUpdateManager = this.inAppUpdateManager;
            if (inAppUpdateManager != null && i2 == 0) {
                inAppUpdateManager.prefs.edit().putLong("last_update_prompt", System.currentTimeMillis()).apply();
            }
        } else if (i == 888) {
            this.bookshelfViewModel.invalidateData();
        } else if (i2 == -1) {
            if (intent != null) {
                getViewModel(SocialLoginViewModel.class).postActivityResult(i, intent);
            } else {
                this.crashlyticsProvider.getValue().log(getClass(), "HomeActivity has received NULL for @data, requestCode: ".concat(String.valueOf(i)));
            }
        }
        launchReviewInNeeded();
    }

    /**
     * A new intent may carry a VIEW upload or arrive while auto-read is running, so both checks
     * run again here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkLocalUploading(intent);
        checkAutoReadState();
    }

    /**
     * The legacy container is hidden first, so every choice starts from the navigation host; each
     * branch that changes screen closes the drawer.
     */
    @Override
    public void onMenuItemClicked(final MenuItem menuItem) {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        hideLegacyContainer();
        if (!(menuItem == MenuItem.SETTINGS || menuItem == MenuItem.HELP || menuItem == MenuItem.LOGS || menuItem == MenuItem.LOGOUT)) {
            this.selectedMenuItem = menuItem;
        }
        switch (menuItem) {
            case BOOKSHELF:
                // Nothing changes when the bookshelf is already current. Otherwise the navigation
                // host is shown, and if its destination is not the bookshelf the data is reloaded,
                // the current destination popped, and the bookshelf opened.
                if (!(this.currentFragment instanceof BookshelfFragment)) {
                    prepareNavigation();
                    NavBackStackEntry currentEntry = navHostFragment.getNavController().getCurrentBackStackEntry();
                    if ((currentEntry != null ? currentEntry.getDestination() : null).getId() != R.id.bookshelf_fragment) {
                        invalidateBookshelf();
                        // Popping before navigating keeps the old destination from staying under
                        // the bookshelf.
                        navHostFragment.getNavController().popBackStack();
                        navHostFragment.getNavController().navigate(R.id.action_bookshelf_to_bookshelf, null, null);
                    }
                    this.currentFragment = BookshelfFragment.Companion.newInstance();
                }
                closeDrawer();
                return;
            case REDEEM:
                switchCurrentFragment(RedeemCouponFragment.class, null, R.string.redeem_title, this.redeemcouponHeaderSet);
                closeDrawer();
                return;
            case LIBRARIES:
                // Follows the bookshelf branch, but checks for the libraries destination and does
                // not reload bookshelf data.
                if (!(this.currentFragment instanceof LibrariesFragment)) {
                    prepareNavigation();
                    NavBackStackEntry currentEntry = navHostFragment.getNavController().getCurrentBackStackEntry();
                    if ((currentEntry != null ? currentEntry.getDestination() : null).getId() != R.id.libraries_fragment) {
                        navHostFragment.getNavController().popBackStack();
                        navHostFragment.getNavController().navigate(R.id.action_main_to_libraries, null, null);
                    }
                    this.currentFragment = new LibrariesFragment();
                }
                closeDrawer();
                return;
            case SETTINGS:
                // -1 opens the settings submenu with no row highlighted, and the drawer stays open
                // for a choice.
                showSettingsSubmenu(navHostFragment, -1);
                return;
            case HELP: {
                // The support request gets two custom fields, one with the app version text and
                // one with the Android release and API level, under a fixed subject.
                String format = String.format(Locale.US, "Version %s", "2.22.0");
                String format2 = String.format(Locale.US, "Android %s, Version %s", Build.VERSION.RELEASE, Integer.valueOf(Build.VERSION.SDK_INT));
                List<CustomField> customFields = Arrays.asList(new CustomField[]{new CustomField(114097166571L, format),
                        new CustomField(114097166591L, format2)});
                RequestActivity.builder().withRequestSubject("Android App Ticket").withCustomFields(customFields).show(this);
                closeDrawer();
                return;
            }
            case LOGS:
                this.logsProvider.getValue().exportLogs(this, file -> {
                    ShareHelper.shareFile(this, file, "application/*");
                    return null;
                });
                return;
            case PROFILE:
                // The account screens navigate on top of the current destination without popping
                // it first.
                prepareNavigation();
                navHostFragment.getNavController().navigate(R.id.action_main_to_profile, null, null);
                closeDrawer();
                return;
            case CHANGE_PASSWORD:
                prepareNavigation();
                navHostFragment.getNavController().navigate(R.id.action_main_to_change_password, null, null);
                closeDrawer();
                return;
            case BILLING:
                prepareNavigation();
                navHostFragment.getNavController().navigate(R.id.action_main_to_billing, null, null);
                closeDrawer();
                return;
            case CONNECTIONS:
                prepareNavigation();
                navHostFragment.getNavController().navigate(R.id.action_main_to_connections, null, null);
                closeDrawer();
                return;
            case APPEARANCE:
                prepareNavigation();
                navHostFragment.getNavController().navigate(R.id.action_main_to_appearance, null, null);
                closeDrawer();
                return;
            case LOGOUT:
                signOutAccount();
                closeDrawer();
                return;
            default:
                return;
        }
    }

    /**
     * Shows the main menu again and hides the submenu.
     */
    @Override
    public void onSubMenuHide() {
        this.menusRecyclerView.setVisibility(View.VISIBLE);
        this.submenusLayout.setVisibility(View.GONE);
    }

    /**
     * Swaps the main menu for the settings submenu, with row i highlighted when i is non-negative.
     * The close button restores the main menu; with the coupon form current it shows the legacy
     * container again, and otherwise it shows the navigation host, reloads bookshelf data, and
     * opens the bookshelf if another destination is showing.
     */
    private void showSettingsSubmenu(final NavHostFragment navHostFragment, int i) {
        this.menusRecyclerView.setVisibility(View.GONE);
        this.submenusLayout.setVisibility(View.VISIBLE);
        this.submenusCloseButton.setOnClickListener(view -> {
            this.submenusLayout.setVisibility(View.GONE);
            this.menusRecyclerView.setVisibility(View.VISIBLE);
            Fragment fragment = this.currentFragment;
            if (fragment != null && fragment.getClass().equals(RedeemCouponFragment.class)) {
                this.fragmentContainerView.setVisibility(View.GONE);
                this.oldFragmentContainerView.setVisibility(View.VISIBLE);
                return;
            }
            prepareNavigation();
            invalidateBookshelf();
            NavBackStackEntry currentEntry = navHostFragment.getNavController().getCurrentBackStackEntry();
            if ((currentEntry != null ? currentEntry.getDestination() : null).getId() != R.id.bookshelf_fragment) {
                navHostFragment.getNavController().navigate(R.id.action_bookshelf_to_bookshelf, null, null);
                this.currentFragment = BookshelfFragment.Companion.newInstance();
            }
        });
        this.submenusNameTextView.setText("Settings");
        // The submenu lists the account items, the same list initView uses to work out the
        // restored index.
        this.subMenuAdapter = new SubMenuAdapter(NavigationMenuItems.getAccountMenuItems(), this, i);
        this.submenusRecyclerView.setAdapter(this.subMenuAdapter);
    }

    /**
     * Closes the drawer from the same start side that onBackPressed checks.
     */
    private void closeDrawer() {
        this.drawer.closeDrawer(8388611);
    }

    /**
     * Shows the navigation host and marks the bookshelf as current; it does not navigate, so the
     * host stays on its destination.
     */
    private void switchToBookshelf() {
        prepareNavigation();
        this.currentFragment = BookshelfFragment.Companion.newInstance();
    }

    /**
     * Toggles only the two containers; the legacyContainer wrapper is hidden separately by
     * hideLegacyContainer.
     */
    private void prepareNavigation() {
        this.oldFragmentContainerView.setVisibility(View.GONE);
        this.fragmentContainerView.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the start-side drawer: it closes the drawer when open and opens it otherwise.
     */
    @Override
    public void onMenuIconClicked() {
        AppDrawerLayout drawer = this.drawer;
        if (drawer.isDrawerOpen(8388611)) {
            drawer.closeDrawer(8388611);
            return;
        }
        drawer.openDrawer(8388611);
    }

    /**
     * Acts only with a signed-in session and a VIEW intent that has data. It starts an upload of
     * the URI string that then opens the book, and queues refreshes of the currently-reading and
     * all-books lists, which onResume hands to the bookshelf view model.
     */
    private void checkLocalUploading(Intent intent) {
        Long currentUserId = this.sessionProvider.getValue().currentUserId();
        if (currentUserId != null && !TextUtils.isEmpty(this.sessionProvider.getValue().getAuthToken()) && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                getViewModel(BookshelfBookUploadViewModel.class).startUploadAndOpenBook(data.toString());
                SessionProvider session = this.sessionProvider.getValue();
                RefreshEvent[] containers = {RefreshEvent.CURRENTLY_READING, RefreshEvent.ALL_BOOKS};
                // The session object is locked while its pending-refresh collection is changed.
                synchronized (session) {
                    Collection<RefreshEvent> pendingRefreshes = (Collection) session.getPendingRefreshes();
                    pendingRefreshes.addAll((Collection) Arrays.asList(containers));
                }
            }
        }
    }

    /**
     * When the auto-read state is Running and the provider has an intent, it starts that intent; a
     * null view model or a null intent does nothing.
     */
    private void checkAutoReadState() {
        AutoReadViewModel autoReadViewModel = this.autoReadViewModel;
        if (autoReadViewModel != null && autoReadViewModel.getState().getValue() instanceof AutoReadState.Running) {
            Intent intent = this.autoReadProvider.getValue().getIntent();
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Toast duration 1 is LENGTH_LONG; the activity then finishes, so a signed-out user does not
     * stay on this screen.
     */
    private void handleNotAuthorizedUser() {
        Toast makeText = Toast.makeText(this, R.string.unauthorized_user_message, 1);
        makeText.show();
        finish();
    }

    /**
     * Lets hosted screens show or hide the toolbar's menu button.
     */
    public void showNavigationIcon() {
        this.toolbar.setNavigationIcon(R.drawable.menu_button);
    }

    public void hideNavigationIcon() {
        this.toolbar.setNavigationIcon(null);
    }

    private void invalidateBookshelf() {
        this.bookshelfViewModel.invalidateData();
    }

    /**
     * Waits for the first valid user and then removes this observer. For a loyal user it asks for
     * a review-prompt check, and a true event, consumed once, requests the Play review flow and
     * saves the prompt time.
     */
    private void launchReviewInNeeded() {
        Observer userObserver = new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null && user.valid()) {
                    if (user.getLoyal()) {
                        HomeActivity.this.inAppViewModel.checkReviewPrompt();
                        ((LiveData) HomeActivity.this.inAppViewModel.getReviewPromptEvent()).observe(HomeActivity.this, (Observer<SingleEvent>) event -> {
                            if (!event.hasBeenHandled) {
                                Object content;
                                if (event.hasBeenHandled) {
                                    content = null;
                                } else {
                                    event.hasBeenHandled = true;
                                    content = event.content;
                                }
                                if (((Boolean) content).booleanValue()) {
                                    ReviewManager reviewClient = ReviewManagerFactory.create(HomeActivity.this);
                                    Task<ReviewInfo> reviewFlow = reviewClient.requestReviewFlow();
                                    // Once the review is granted, its flow is shown over this activity.
                                    reviewFlow.addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            reviewClient.launchReviewFlow(HomeActivity.this, task.getResult());
                                        }
                                    });
                                    // The prompt time is saved as soon as the flow is requested,
                                    // without waiting for the request to succeed.
                                    HomeActivity.this.inAppViewModel.saveReviewPromptTime();
                                }
                            }
                        });
                    }
                    ((LiveData) HomeActivity.this.authViewModel.getUser()).removeObserver(this);
                }
            }
        };
        ((LiveData) this.authViewModel.getUser()).observe(this, userObserver);
    }

    /**
     * Creates the update manager on first use and stops early when the last prompt was under
     * 259,200,000 ms ago. Example: a prompt stored 100,000,000 ms ago returns at once; with no
     * stored time the default 0 makes the difference large, so the check goes ahead.
     */
    private void checkForUpdate() {
        if (this.inAppUpdateManager == null) {
            this.inAppUpdateManager = new InAppUpdateManager(this);
        }
        InAppUpdateManager inAppUpdateManager = this.inAppUpdateManager;
        // Prompt for an update at most once every three days
        if (System.currentTimeMillis() - inAppUpdateManager.prefs.getLong("last_update_prompt", 0L) < 259200000L) {
            return;
        }
        // restartPending guards registration, so the install listener is registered once until
        // onDestroy unregisters it.
        if (!inAppUpdateManager.restartPending) {
            inAppUpdateManager.appUpdateManager.registerListener(inAppUpdateManager.installListener);
            inAppUpdateManager.restartPending = true;
        }
        Task<AppUpdateInfo> appUpdateInfo = inAppUpdateManager.appUpdateManager.getAppUpdateInfo();
        Function1 handler = (Function1<AppUpdateInfo, Unit>) updateInfo -> InAppUpdateManager.handleUpdateInfo(inAppUpdateManager, updateInfo);
        appUpdateInfo.addOnSuccessListener(updateInfo -> InAppUpdateManager.invokeCallback(handler, updateInfo));
    }

    /**
     * Builds the view model through the Koin factory in this activity's scope. With the default
     * key, repeated calls for one class return the same instance from the activity's store, unlike
     * the "home"-keyed SettingsViewModel.
     */
    private <T extends ViewModel> T getViewModel(Class<T> cls) {
        return new ViewModelProvider(this, GetViewModelFactoryKt.getViewModelFactory(this, Reflection.getOrCreateKotlinClass(cls),
                null, null, null, AndroidKoinScopeExtKt.getKoinScope(this))).get(cls);
    }

    /**
     * Hides the wrapper around the legacy content area; menu clicks call it before switching
     * screens.
     */
    private void hideLegacyContainer() {
        this.legacyContainer.setVisibility(View.GONE);
    }
}
