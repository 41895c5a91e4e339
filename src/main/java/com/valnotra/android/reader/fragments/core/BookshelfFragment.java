/*
 * Runs the two-tab bookshelf screen inside HomeActivity and serves as the BookshelfPresenter's
 * view. Input from the header bar, tabs, search field and overlay buttons goes to the presenter,
 * often only when mAsyncTimer is ready. The presenter calls back through the BookshelfView
 * methods, and this class routes book lists, panels, indicators and dialogs to the tab fragment
 * the pager adapter holds: on-device at index 0, cloud at index 1. initViews wires the listeners
 * and then initialises the presenter. The presenter is attached from onStart to onStop, and
 * onDestroy removes the listeners set on views the activity owns.
 */
package com.valnotra.android.reader.fragments.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.dialogs.BookshelfAddBookDialog;
import com.valnotra.android.reader.dialogs.BookshelfAddBookDialog_;
import com.valnotra.android.reader.dialogs.BookshelfEditDialog;
import com.valnotra.android.reader.dialogs.BookshelfEditDialog_;
import com.valnotra.android.reader.dialogs.BookshelfFilterDialog;
import com.valnotra.android.reader.dialogs.BookshelfFilterDialogPhone;
import com.valnotra.android.reader.dialogs.BookshelfFilterDialogPhone_;
import com.valnotra.android.reader.dialogs.BookshelfFilterDialog_;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.dialogs.VirtualBookshelfListDialog_;
import com.valnotra.android.reader.fragments.bookshelf.BaseBookshelfFragment;
import com.valnotra.android.reader.fragments.bookshelf.BaseBookshelfTabFragment;
import com.valnotra.android.reader.fragments.bookshelf.BookshelfCloudTabFragment;
import com.valnotra.android.reader.fragments.bookshelf.BookshelfOnDeviceTabFragment;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfView;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.TypefaceUtils;
import com.valnotra.android.reader.views.BookDetailsOverlayPhone;
import com.valnotra.android.reader.views.BookDetailsOverlayPhone_;
import com.valnotra.android.reader.views.BookDetailsOverlay_;
import com.valnotra.android.reader.views.bookshelf.BookshelfPagerAdapter;
import com.valnotra.android.reader.views.bookshelf.BookshelfViewPager;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import o.Toolbar3;

/**
 * The HomeActivity type argument makes getHomeActivity return that activity type, so its header
 * bar, search field and overlay helpers can be called directly.
 */
public class BookshelfFragment extends BaseBookshelfFragment<HomeActivity> implements BookshelfView {
    public static final String TAG = BookshelfFragment.class.getSimpleName();

    protected TabLayout tabLayout;
    protected BookshelfViewPager viewPager;
    protected FrameLayout bookDetailsOverlay;

    /**
     * Read only once, when initViews hands it to the presenter's init, so any other value must be
     * set before initViews runs.
     */
    protected int bookToReadStoreID = 0;

    private ValnotraEditText searchField;
    private CheckBox sortButton;

    /**
     * One gate shared by the click handlers below: a click is ignored whenever isReady returns
     * false.
     */
    private AsynchronousOperationDelayTimer mAsyncTimer = new AsynchronousOperationDelayTimer();

    private BookshelfPagerAdapter pagerAdapter;
    private ExtendedWaitDialogWrapper waitDialog;
    /**
     * Built once in the constructor and attached only to cancelable wait dialogs. The requestID it
     * receives is not passed on.
     */
    private ExtendedWaitDialogWrapper.OnWaitDialogCancelListener onWaitDialogCancelListener;

    /**
     * Kept in a field so onDestroy can remove the same TextWatcher instance it added.
     */
    private TextWatcher searchFieldTextChangedListener;

    /**
     * Starts true and is cleared on the first creation of the on-device tab fragment, so only that
     * first creation triggers reloadBooks.
     */
    private boolean newBookshelfInstance = true;

    private BookshelfPresenter presenter;

    /**
     * The presenter is created here rather than in a lifecycle callback, so getPresenter is never
     * null when the listeners and view callbacks below run.
     */
    public BookshelfFragment() {
        presenter = BookshelfPresenter.create();
        onWaitDialogCancelListener = new ExtendedWaitDialogWrapper.OnWaitDialogCancelListener() {
            @Override
            public void onWaitDialogCancel(int requestID) {
                getPresenter().onWaitDialogCancel();
            }
        };
    }

    public BookshelfPresenter getPresenter() {
        return (BookshelfPresenter) presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects tabLayout, viewPager and the host activity to be available. The order of steps
     * matters: tabs must exist before changeTabsFont walks their views, and presenter init comes
     * last so every listener is in place before the presenter starts calling back.
     */
    protected void initViews() {
        getHomeActivity().getHeaderTitleWrapper().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header title opens the virtual bookshelf list dialog in the
                // activity's fragment manager, but only while the timer is ready.
                if (mAsyncTimer.isReady()) {
                    VirtualBookshelfListDialog_ dialog = new VirtualBookshelfListDialog_();
                    dialog.show(((HomeActivity) BookshelfFragment.this.getHomeActivity()).getSupportFragmentManager(),
                            "vitual_bookshelf_list_dialog");
                }
            }
        });
        // This order fixes the tab indices: 0 is on-device and 1 is cloud. onTabSelected,
        // isCloudTabSelected, switchToCloudTab and the touch forwarding all depend on it.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.valnotra_ondevice_tab_text)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.valnotra_cloud_tab_text)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The sort button belongs to the activity's header bar and may not exist, which is why
        // this code, onDestroy and uncheckFilterCheckbox all check it for null.
        sortButton = getHomeActivity().getHeaderBar().findViewById(R.id.bookshelf_sort_button);
        if (sortButton != null) {
            sortButton.setVisibility(View.VISIBLE);
            sortButton.setChecked(false);
            sortButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only the change to checked runs the category filter. Unchecking, including
                    // the reset done by uncheckFilterCheckbox, does nothing.
                    if (isChecked) {
                        getPresenter().executeFilterByCategories();
                    }
                }
            });
        }

        // The first load waits until the on-device tab fragment exists, so displayOnDeviceBooks
        // has a fragment to receive the books.
        pagerAdapter = new BookshelfPagerAdapter(getChildFragmentManager(), new BookshelfPagerAdapter.OnOnDeviceTabFragmentCreatedListener() {
            @Override
            public void onOnDeviceTabFragmentCreated() {
                if (newBookshelfInstance) {
                    newBookshelfInstance = false;
                    getPresenter().reloadBooks();
                }
            }
        });

        viewPager.setAdapter(pagerAdapter);
        // Page changes are mirrored to the tab strip, so moving the pager also moves the selected
        // tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // With swiping off, pages change only through tab selection or setCurrentItem. Touches the
        // pager intercepts are passed to the current tab fragment instead.
        disableViewPagerSwiping();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);

                // Every position other than 1 counts as the on-device tab and just reloads. For
                // the cloud tab, the current list is cleared before a fresh cloud list is
                // requested, so old entries are not shown while the request runs.
                if (tab.getPosition() != 1) {
                    getPresenter().reloadBooks();
                    return;
                }

                BaseBookshelfTabFragment cloudTab = getCloudTabFragment();
                if (cloudTab != null) {
                    cloudTab.clearBooksList();
                }

                getPresenter().requestBookshelfCloudBooksList();
            }
        });
        changeTabsFont();

        searchField = getHomeActivity().getBookshelfSearchField();

        searchFieldTextChangedListener = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change sends the whole current text with the visible page index. For
                // example, typing "ab" on the cloud tab ends with setFilter("ab", 1).
                if (!checkHomeActivity()) {
                    return;
                }
                int itemNumber = viewPager.getCurrentItem();
                getPresenter().setFilter(charSequence, itemNumber);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) { }
        };
        searchField.addTextChangedListener(searchFieldTextChangedListener);

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go, Search and Next all submit the search. Any other action returns false,
                // so the keyboard keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    Activity activity = getActivity();
                    // The search runs and the keyboard is hidden only while the activity is alive.
                    // Otherwise the action is not consumed.
                    if (activity != null && !activity.isFinishing()) {
                        String searchText = searchField.getText().toString();

                        getPresenter().search(searchText);

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

                        return true;
                    }
                }
                return false;
            }
        });

        // After the presenter init, the Toolbar3 activity starts once: only when the guide flag is
        // unset and the app counts as freshly installed. The flag is stored before the start, so
        // later runs of initViews skip it.
        getPresenter().init(bookToReadStoreID);
        if (!Preferences.getInstance(getActivity())
                .isGeneralGuideShown() && ValnotraUtils.isFreshlyInstalled(getContext())) {
            Preferences.getInstance(getActivity()).setGeneralGuideShown();
            startActivity(new Intent(getActivity(), Toolbar3.class));
        }
    }

    /**
     * The sort button, search field and header title wrapper belong to HomeActivity and can
     * outlive this fragment. Clearing their listeners stops them from calling back into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sortButton != null) {
            sortButton.setOnCheckedChangeListener(null);
        }

        if (searchField != null) {
            searchField.setOnEditorActionListener(null);
            searchField.removeTextChangedListener(searchFieldTextChangedListener);
        }
        if (getHomeActivity() != null) {
            getHomeActivity().getHeaderTitleWrapper().setOnClickListener(null);
        }
    }

    /**
     * Returns null until initViews has created the adapter, so callers null-check the result
     * before using it.
     */
    private BookshelfOnDeviceTabFragment getOnDeviceTabFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getOnDeviceTabFragment();
        }
        return null;
    }

    private BookshelfCloudTabFragment getCloudTabFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getCloudTabFragment();
        }
        return null;
    }

    /**
     * The presenter decides whether the back press is used. It returns true when handled.
     */
    public boolean onBackKey() {
        return getPresenter().handleBack();
    }

    /**
     * Closes the innermost layer first and returns after one step. On a tablet that is the child
     * dialogs, then the overlay. On a phone it is the edit dialog, then the context menu, then the
     * overlay. Returns false when nothing was closed, so the back press can go on. The cast
     * matches the overlay type only when isTablet is passed correctly.
     */
    @Override
    public boolean applyBackKeyPressOnBookDetailsOverlay(boolean isTablet) {
        if (isTablet) {
            if (((BookDetailsOverlay_) bookDetailsOverlay).isChildDialogsVisible()) {
                ((BookDetailsOverlay_) bookDetailsOverlay).enableInitialDialog();
                return true;
            }
            else if (isBookDetailsOverlayVisible()) {
                setBookDetailsOverlayVisibility(false, isTablet);
                return true;
            }
        }
        else {
            if (((BookDetailsOverlayPhone) bookDetailsOverlay).isEditBookDialogVisible()) {
                ((BookDetailsOverlayPhone) bookDetailsOverlay).onBookDetailsBackBtnClick();
                return true;
            }
            else if (getHomeActivity().hideBookDetailsContextMenu()) {
                return true;
            }
            else if (isBookDetailsOverlayVisible()) {
                setBookDetailsOverlayVisibility(false, isTablet);
                return true;
            }
        }

        return false;
    }

    private void disableViewPagerSwiping() {
        viewPager.setSwipingEnabled(false);

        // Intercepted touches go to the on-device tab when the current item is 0, and to the cloud
        // tab otherwise. The result is false when the pager or the fragment is missing.
        viewPager.setOnInterceptedTouchEventListener(new BookshelfViewPager.OnInterceptedTouchEventListener() {
            @Override
            public boolean onInterceptedTouchEvent(MotionEvent ev) {
                if (viewPager != null) {
                    if (viewPager.getCurrentItem() == 0) {
                        BaseBookshelfTabFragment fragment = getOnDeviceTabFragment();
                        if (fragment != null) {
                            return fragment.onInterceptedTouchEvent(ev);
                        }
                    }
                    else {
                        BaseBookshelfTabFragment fragment = getCloudTabFragment();
                        if (fragment != null) {
                            return fragment.onInterceptedTouchEvent(ev);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab, and styles
     * the TextViews inside each with the bundled font and mixed case. Only tabs that already exist
     * are styled.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    TextView tabTextView = (TextView) tabViewChild;
                    tabTextView.setTypeface(TypefaceUtils.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMedium.ttf"));
                    tabTextView.setAllCaps(false);
                }
            }
        }
    }

    /**
     * The presenter is attached only while the fragment is started. It is detached in onStop
     * before super.onStop runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        final BookshelfFragment self = this;
        getPresenter().attach(self);
    }

    @Override
    public void onStop() {
        BookshelfFragment self = this;
        getPresenter().detach(self);
        super.onStop();
    }

    /**
     * Only a cancelable dialog gets the cancel listener, so cancelling it reaches the presenter's
     * onWaitDialogCancel.
     */
    @Override
    public void postShowWaitDialog(boolean cancelable, int requestID) {
        if (cancelable) {
            showWaitDialog(cancelable, requestID, onWaitDialogCancelListener);
        }
        else {
            showWaitDialog(cancelable, requestID, null);
        }
    }

    @Override
    public void postDismissWaitDialog() {
        dismissWaitDialog();
    }

    /**
     * Returns false while no host activity is attached.
     */
    @Override
    public boolean isAppUpdateCheckRequired() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            return activity.isAppUpdateCheckRequired();
        }
        return false;
    }

    @Override
    public void setAppUpdateIsChecked() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setAppUpdateIsChecked();
        }
    }

    /**
     * An activity that is finishing does not start the update activity.
     */
    @Override
    public void onGetAppUpdateCheckResult(Constants.UPDATE_CHECK_RESULT checkResult) {
        HomeActivity activity = getHomeActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.startAppUpdateActivity(checkResult);
        }
    }

    /**
     * Any open wait dialog is dismissed first, so waitDialog holds at most one dialog. Nothing
     * happens when checkHomeActivity fails.
     */
    private void showWaitDialog(boolean cancelable, int requestID, ExtendedWaitDialogWrapper.OnWaitDialogCancelListener listener) {
        if (checkHomeActivity()) {
            dismissWaitDialog();

            waitDialog = ValnotraUtils.getWaitDialog(getActivity(), cancelable, requestID);
            if (cancelable && listener != null) {
                waitDialog.setOnCancelListener(listener);
            }
            waitDialog.show();
        }
    }

    /**
     * Clearing the field makes a second dismiss call do nothing.
     */
    private void dismissWaitDialog() {
        if (checkHomeActivity() && waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void showMessage(int msgID, boolean dismissWaitDialog) {
        try {
            getString(msgID);
        }
        catch (Exception ex) {
        }
        // A toast is shown only while attached. The wait dialog is dismissed first when asked.
        if (checkHomeActivity()) {
            if (dismissWaitDialog) {
                dismissWaitDialog();
            }
            Toast.makeText(getActivity(), getString(msgID), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message, boolean dismissWaitDialog) {
        if (checkHomeActivity()) {
            if (dismissWaitDialog) {
                dismissWaitDialog();
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a phone the bookshelf search set is hidden before the book is set on the phone overlay.
     * On a tablet the tablet overlay is used. Both then make the overlay visible.
     */
    @Override
    public void displayBookDetailsOverlay(BookshelfEntity bookItem, boolean isTablet, boolean isOnDeviceBook) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            if (isTablet) {
                ((BookDetailsOverlay_) bookDetailsOverlay).setBookItem(bookItem, isOnDeviceBook);
            }
            else {
                homeActivity.hideBookshelfSearchSet();
                ((BookDetailsOverlayPhone_) bookDetailsOverlay).setBookItem(bookItem, isOnDeviceBook);
            }
            setBookDetailsOverlayVisibility(true, isTablet);
        }
    }

    /**
     * Only VISIBLE counts as visible, so an INVISIBLE overlay counts as hidden.
     */
    private boolean isBookDetailsOverlayVisible() {
        return bookDetailsOverlay.getVisibility() == View.VISIBLE;
    }

    /**
     * Updates the book in the cloud tab and then offers it to the overlay, which is refreshed only
     * while shown. Nothing happens when the cloud tab fragment does not exist yet. onDeleteBook
     * makes the same updateBook call with true.
     */
    @Override
    public void updateBookInCloud(BookshelfEntity book, boolean isTablet) {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.updateBook(book, false);

                if (isBookDetailsOverlayVisible()) {
                    if (isTablet) {
                        ((BookDetailsOverlay_) bookDetailsOverlay).checkAndUpdateBookItem(book);
                    }
                    else {
                        ((BookDetailsOverlayPhone_) bookDetailsOverlay).checkAndUpdateBookItem(book);
                    }
                }
            }
        }
    }

    /**
     * Same path as updateBookInCloud, but for the on-device tab.
     */
    @Override
    public void updateBookOnDevice(BookshelfEntity book, boolean isTablet) {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getOnDeviceTabFragment();
            if (f != null) {
                f.updateBook(book, false);

                if (isBookDetailsOverlayVisible()) {
                    if (isTablet) {
                        ((BookDetailsOverlay_) bookDetailsOverlay).checkAndUpdateBookItem(book);
                    }
                    else {
                        ((BookDetailsOverlayPhone_) bookDetailsOverlay).checkAndUpdateBookItem(book);
                    }
                }
            }
        }
    }

    /**
     * Skipped when no host activity is attached.
     */
    @Override
    public void hideBookDetailsOverlay(boolean isTablet) {
        if (checkHomeActivity()) {
            setBookDetailsOverlayVisibility(false, isTablet);
        }
    }

    private void setBookDetailsOverlayVisibility(boolean visible, boolean isTablet) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            // Hiding while the phone edit dialog is open only closes that dialog
            if (!visible && bookDetailsOverlay instanceof BookDetailsOverlayPhone &&
                    ((BookDetailsOverlayPhone) bookDetailsOverlay).isEditBookDialogVisible()) {
                ((BookDetailsOverlayPhone) bookDetailsOverlay).onBookDetailsBackBtnClick();
                return;
            }
            if (visible) {
                bookDetailsOverlay.setVisibility(View.VISIBLE);
            }
            else {
                bookDetailsOverlay.setVisibility(View.GONE);
            }
            // Only phones show the extra header bar with the overlay. Hiding the overlay also
            // hides the details context menu.
            if (!isTablet) {
                homeActivity.showBookshelfExtraHeaderBar(visible);
                if (!visible) {
                    ((HomeActivity_) getActivity()).hideBookDetailsContextMenu();
                }
            }
        }
    }

    /**
     * Falls back to 1 while detached, so callers always get a positive page size.
     */
    @Override
    public int getBooksPerPage() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            return ValnotraUtils.getBooksPerPageNumber(homeActivity);
        }
        return 1;
    }

    @Override
    public void displayCloudBooks(List<BookshelfEntity> books) {
        ValnotraUtils.listSize(books);

        // The list is dropped when detached or when the cloud tab fragment is not created yet.
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.displayBooks(books);
            }
        }
    }

    @Override
    public void displayLastReadCloudBooks(List<BookshelfEntity> books) {
        ValnotraUtils.listSize(books);

        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.displayLastReadBooks(books);
            }
        }
    }

    /**
     * The on-device tab gets both lists: first the full list, then the last-read list.
     */
    @Override
    public void displayOnDeviceBooks(List<BookshelfEntity> onDeviceBooks, List<BookshelfEntity> lastBooks) {
        ValnotraUtils.listSize(onDeviceBooks);

        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getOnDeviceTabFragment();
            if (f != null) {
                f.displayBooks(onDeviceBooks);
                f.displayLastReadBooks(lastBooks);

            }
        }
    }

    @Override
    public void switchToCloudTab() {
        if (checkHomeActivity()) {
            // The page change listener selects tab 1 in the tab strip. That can fire onTabSelected
            // above, which clears the cloud list and requests it again.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Returns null while detached or finishing, so callers can tell the UI is gone.
     */
    @Override
    public Context getActivityContext() {
        HomeActivity activity = getHomeActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /**
     * Unlike the handlers below, this one is not gated by the timer.
     */
    protected void onAddBookToDeviceButtonClick() {
        getPresenter().onAddBookToDeviceButtonClick();
    }

    protected void onTogglePrivacyButtonClick() {
        if (mAsyncTimer.isReady()) {
            getPresenter().onTogglePrivacyButtonClick();
        }
    }

    protected void onEditBookDeviceClick() {
        if (mAsyncTimer.isReady()) {
            getPresenter().onEditBookDeviceClick();
        }
    }

    protected void onReadButtonClick() {
        if (mAsyncTimer.isReady()) {
            getPresenter().onReadButtonClick();
        }
    }

    /**
     * On a tablet the edit dialog is added through the child fragment manager with the book and
     * its origin tab. On a phone the edit dialog opens inside the overlay, and only while the
     * overlay is shown.
     */
    @Override
    public void displayEditBookDialog(BookshelfEntity bookItem, boolean isTablet, boolean fromCloudTab) {
        if (checkHomeActivity()) {
            if (isTablet) {
                BookshelfEditDialog dialog = BookshelfEditDialog_.builder().
                        bookItem(bookItem).fromCloudTab(fromCloudTab).build();
                try {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(dialog, null);
                    ft.commit();
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
            else {
                if (isBookDetailsOverlayVisible()) {
                    ((BookDetailsOverlayPhone_) bookDetailsOverlay).launchEditBookDialog();
                }
            }
        }
    }

    /**
     * A cloud book is removed from both tabs. An on-device book is removed only from the on-device
     * tab. The true argument marks removal, not update.
     */
    @Override
    public void onDeleteBook(BookshelfEntity bookItem, boolean isOnDeviceBook) {
        if (checkHomeActivity()) {
            if (!isOnDeviceBook) {
                BaseBookshelfTabFragment f = getCloudTabFragment();
                if (f != null) {
                    f.updateBook(bookItem, true);
                }
            }

            BaseBookshelfTabFragment f = getOnDeviceTabFragment();
            if (f != null) {
                f.updateBook(bookItem, true);
            }
        }
    }

    @Override
    public void showFilterDialogTablet(BookshelfFacetsEntity facets, ArrayList<BookshelfFacetsEntity.FacetTag> currentTag, ArrayList<BookshelfFacetsEntity.FacetCategory> currentCategory) {
        ValnotraUtils.listSize(currentTag);
        ValnotraUtils.listSize(currentCategory);
        if (checkHomeActivity()) {
            // The facets and the current tag and category selections are passed to the tablet
            // filter dialog, which is added as a child fragment.
            BookshelfFilterDialog dialog = BookshelfFilterDialog_.builder().
                    facets(facets).selectedTag(currentTag).selectedCategory(currentCategory).build();
            try {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(dialog, null);
                ft.commit();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * Both tabs receive the same noResults flag, so the empty-search state matches whichever tab
     * is shown.
     */
    @Override
    public void onSearchTextChanged(boolean noResults) {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.onSearchTextChanged(noResults);
            }
            f = getOnDeviceTabFragment();
            if (f != null) {
                f.onSearchTextChanged(noResults);
            }
        }
    }

    /**
     * The presenter decides whether to call displayAddBookDialog back.
     */
    public void onAddBookClicked() {
        if (mAsyncTimer.isReady()) {
            getPresenter().displayAddBookDialog();
        }
    }

    @Override
    public void displayAddBookDialog() {
        if (checkHomeActivity()) {
            BookshelfAddBookDialog dialog = BookshelfAddBookDialog_.builder().build();
            try {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(dialog, null);
                ft.commit();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * Closes the overlay first, in phone mode. Only when the overlay is already hidden does this
     * pop the fragment.
     */
    public void onBookshelfExtraHeaderBarBackClick() {
        if (mAsyncTimer.isReady()) {
            if (isBookDetailsOverlayVisible()) {
                setBookDetailsOverlayVisibility(false, false);
                return;
            }
            getHomeActivity().popUpFragment();
        }
    }

    public BookshelfEntity getChosenBook() {
        return getPresenter().getChosenBook();
    }

    /**
     * Same presenter call as onEditBookDeviceClick, under the same timer gate.
     */
    public void launchEditBookPhone() {
        if (mAsyncTimer.isReady()) {
            getPresenter().onEditBookDeviceClick();
        }
    }

    /**
     * Same presenter call as onTogglePrivacyButtonClick.
     */
    public void launchPrivateBook() {
        if (mAsyncTimer.isReady()) {
            getPresenter().onTogglePrivacyButtonClick();
        }
    }

    public void onBookshelfFilterShowAllBooks() {
        if (mAsyncTimer.isReady()) {
            // Empty tag and category lists clear every selection, so all books are shown.
            getPresenter().filterBooks(new ArrayList<BookshelfFacetsEntity.FacetTag>(), new ArrayList<BookshelfFacetsEntity.FacetCategory>());
        }
    }

    public void onBookshelfFilterByTags() {
        if (mAsyncTimer.isReady()) {
            getPresenter().executeFilterByTags();
        }
    }

    public void onBookshelfFilterByCategories() {
        if (mAsyncTimer.isReady()) {
            getPresenter().executeFilterByCategories();
        }
    }

    @Override
    public void showFilterDialogPhone(BookshelfFacetsEntity facets, int page, ArrayList<BookshelfFacetsEntity.FacetTag> currentTag, ArrayList<BookshelfFacetsEntity.FacetCategory> currentCategory) {
        // No dialog opens when facets is null. page is passed on as the dialog's filterType.
        if (checkHomeActivity() && facets != null) {
            BookshelfFilterDialogPhone dialog = BookshelfFilterDialogPhone_.builder().
                    facets(facets).filterType(page).
                    selectedTag(currentTag).selectedCategory(currentCategory).build();
            try {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(dialog, null);
                ft.commit();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * The cloud-only indicators below use BookshelfCloudTabFragment methods, so they reach the
     * cloud tab only.
     */
    @Override
    public void setOnCloudBooksListUpdateIndicatorVisible() {
        if (checkHomeActivity()) {
            BookshelfCloudTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.setBooksListUpdateIndicatorVisible();
            }
        }
    }

    @Override
    public void setOnCloudBooksListUpdateErrorVisible() {
        if (checkHomeActivity()) {
            BookshelfCloudTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.setBooksListErrorIndicatorVisible();
            }
        }
    }

    @Override
    public void setOnCloudNoInternetConnectionFooterVisible() {
        if (checkHomeActivity()) {
            BookshelfCloudTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.setNoInternetConnectionFooterVisible();
            }
        }
    }

    @Override
    public void removeCloudInformationViews() {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.removeInformationViews();
            }
        }
    }

    /**
     * Same as removeCloudInformationViews, for the on-device tab.
     */
    @Override
    public void removeOnDeviceInformationViews() {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getOnDeviceTabFragment();
            if (f != null) {
                f.removeInformationViews();
            }
        }
    }

    @Override
    public void displayCloudBooksListEmptyPanel() {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.displayEmptyBookshelfPanel();
            }
        }
    }

    @Override
    public void displayOnDeviceBooksListEmptyPanel() {
        if (checkHomeActivity()) {
            BaseBookshelfTabFragment f = getOnDeviceTabFragment();
            if (f != null) {
                f.displayEmptyBookshelfPanel();
            }
        }
    }

    /**
     * Enables or disables the search field only while attached.
     */
    @Override
    public void setSearchVieldEnabled(boolean enabled) {
        if (checkHomeActivity()) {
            searchField.setEnabled(enabled);
        }
    }

    @Override
    public boolean isCloudTabSelected() {
        // Depends on the cloud tab being at index 1.
        return 1 == viewPager.getCurrentItem();
    }

    @Override
    public void uncheckFilterCheckbox() {
        if (sortButton != null && checkHomeActivity()) {
            // This fires the sort listener, but the listener acts only when the box becomes
            // checked, so no filter runs.
            sortButton.setChecked(false);
        }
    }

    @Override
    public void displayNoInternetConnectionPanel() {
        if (checkHomeActivity()) {
            BookshelfCloudTabFragment f = getCloudTabFragment();
            if (f != null) {
                f.displayNoInternetConnectionPanel();
            }
        }
    }

    public void onBookDetailsEditBtnClick() {
        if (mAsyncTimer.isReady()) {
            // Uses the phone overlay cast and does nothing while the overlay is hidden.
            if (isBookDetailsOverlayVisible()) {
                ((BookDetailsOverlayPhone_) bookDetailsOverlay).onBookDetailsEditBtnClick();
            }
        }
    }

    @Override
    public void onVirtualBookshelfSelected(VirtualBookshelfEntity bookshelf) {
        // A shelf with an id shows its name. A null shelf, or a shelf without an id, shows the
        // literal "Bookshelf" title. Either way, the original shelf value, null or not, is passed
        // to both tabs.
        if (bookshelf != null && bookshelf.getId() != null) {
            getHomeActivity().getHeaderTitle().setText(bookshelf.getName());
        }
        else {
            getHomeActivity().getHeaderTitle().setText("Bookshelf");
        }
        if (getCloudTabFragment() != null) {
            getCloudTabFragment().onVirtualBookshelfSelected(bookshelf);
        }
        if (getOnDeviceTabFragment() != null) {
            getOnDeviceTabFragment().onVirtualBookshelfSelected(bookshelf);
        }
    }

    @Override
    public void updateSelectionModeActions(boolean selected, int selectedItems, VirtualBookshelfEntity currentShelf) {
        // Selecting updates only the visible tab, with the selected count and shelf. Clearing
        // resets both tabs with a count of 0 and a null shelf, so neither tab keeps selection
        // actions.
        if (selected) {
            BaseBookshelfTabFragment vTab = isCloudTabSelected() ? getCloudTabFragment() :
                    getOnDeviceTabFragment();
            if (vTab == null) {
                return;
            }
            vTab.updateSelectionMode(selected, selectedItems, currentShelf);
        }
        else {
            if (getCloudTabFragment() != null) {
                getCloudTabFragment().updateSelectionMode(selected, 0, null);
            }
            if (getOnDeviceTabFragment() != null) {
                getOnDeviceTabFragment().updateSelectionMode(selected, 0, null);
            }
        }
    }
}
