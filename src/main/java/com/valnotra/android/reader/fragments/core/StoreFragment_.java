/*
 * Sets up a store screen fragment. It reads two optional arguments, inflates the store layout,
 * binds the ordering, filtering, drawer and grid views by id, attaches click handlers, and then
 * calls init. onCreate installs a per-instance notifier and runs init_, which creates preferences,
 * registers for view callbacks and copies arguments into fields. onViewCreated then fires
 * onViewChanged to bind views and listeners. Several superclass methods that change the UI are
 * forced onto the main thread, and loadCategorizedContent runs on a background executor, so
 * content loading can report back through the UI-thread methods. The builder writes the same
 * argument keys that injectFragmentArguments_ reads.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreContentRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreFragment_
  extends StoreFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder setter and injectFragmentArguments_; both sides must use
     * this constant or the item is silently not injected.
     */
    public final static String BOOK_STORE_ITEM_ARG = "bookStoreItem";
    /**
     * Bundle key for the boolean flag, written by the builder and read back in
     * injectFragmentArguments_.
     */
    public final static String SHOULD_OPEN_BOOK_DIALOG_DETAILS_ARG = "shouldOpenBookDialogDetails";
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById returns
     * null while it is null.
     */
    private View contentView_;
    /**
     * Per-instance notifier, made current only for the length of onCreate so that the registration
     * in init_ binds to this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean storage used only by getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * init_ runs before super.onCreate, so prefs and the argument fields are set before the
     * superclass onCreate runs; the previous notifier is put back afterwards so outer
     * registrations are not lost.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null before onCreateView or after onDestroyView; otherwise delegates to the root view, with
     * an unchecked cast to the caller's type.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Inflates the default store layout only when the superclass supplies no view, and passes
     * attachToRoot false because the fragment manager attaches the returned view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_store, container, false);
        }
        return contentView_;
    }

    /**
     * Nulls every bound view after the superclass teardown so a retained fragment does not keep
     * the destroyed hierarchy alive; onViewChanged rebinds them when a new view is created.
     */
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        drawer = null;
        categoriesMenuList = null;
        storeBooksGridView = null;
        filteringPanel = null;
        orderingRadioGroup = null;
        dateAddedOrderingButton = null;
        dateAddedOrderingText = null;
        ratingOrderingButton = null;
        ratingOrderingText = null;
        priceOrderingButton = null;
        priceOrderingText = null;
        titleOrderingButton = null;
        titleOrderingText = null;
        phoneSearchResultPanel = null;
        phoneSearchResultText = null;
        orderingArrowImg1 = null;
        orderingArrowImg2 = null;
        orderingArrowImg3 = null;
        orderingArrowImg4 = null;
        noInternetConnectionPanel = null;
        titleLanguageFilterText = null;
        titlePaidFilterText = null;
    }

    /**
     * Argument injection happens here, during onCreate, so shouldOpenBookDialogDetails and
     * bookStoreItem are set before any view callback or init runs.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * The notification comes after super.onViewCreated, so onViewChanged binds against the
     * finished view hierarchy.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StoreFragment_.FragmentBuilder_ builder() {
        return new StoreFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class key that was never put; the result type is trusted without a check.
     */
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    /**
     * Overwrites any earlier bean stored under the same class.
     */
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Views whose ids are absent from the layout stay null, and the listener blocks below skip
     * them, so an alternative layout lacking some controls does not throw.
     */
    public void onViewChanged(HasViews hasViews) {
        drawer = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        categoriesMenuList = ((ExpandableListView) hasViews.internalFindViewById(R.id.categories_menu));
        storeBooksGridView = ((GridView) hasViews.internalFindViewById(R.id.store_books_grid_view));
        // Kept as a plain View with no cast, because only generic View behaviour is needed from
        // the filtering panel.
        filteringPanel = hasViews.internalFindViewById(R.id.store_filtering_panel);
        orderingRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.ordering_radiogroup));
        dateAddedOrderingButton = ((RadioButton) hasViews.internalFindViewById(R.id.date_added_ordering_button));
        dateAddedOrderingText = ((TextView) hasViews.internalFindViewById(R.id.date_added_ordering_text));
        ratingOrderingButton = ((RadioButton) hasViews.internalFindViewById(R.id.rating_ordering_button));
        ratingOrderingText = ((TextView) hasViews.internalFindViewById(R.id.rating_ordering_text));
        priceOrderingButton = ((RadioButton) hasViews.internalFindViewById(R.id.price_ordering_button));
        priceOrderingText = ((TextView) hasViews.internalFindViewById(R.id.price_ordering_text));
        titleOrderingButton = ((RadioButton) hasViews.internalFindViewById(R.id.title_ordering_button));
        titleOrderingText = ((TextView) hasViews.internalFindViewById(R.id.title_ordering_text));
        phoneSearchResultPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.phone_search_result_panel));
        phoneSearchResultText = ((GothamFontTextView) hasViews.internalFindViewById(R.id.phone_search_result_text));
        orderingArrowImg1 = ((ImageView) hasViews.internalFindViewById(R.id.ordering_arrow_img1));
        orderingArrowImg2 = ((ImageView) hasViews.internalFindViewById(R.id.ordering_arrow_img2));
        orderingArrowImg3 = ((ImageView) hasViews.internalFindViewById(R.id.ordering_arrow_img3));
        orderingArrowImg4 = ((ImageView) hasViews.internalFindViewById(R.id.ordering_arrow_img4));
        noInternetConnectionPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.store_no_internet_connection));
        titleLanguageFilterText = ((TextView) hasViews.internalFindViewById(R.id.language_filtering_text));
        titlePaidFilterText = ((TextView) hasViews.internalFindViewById(R.id.paid_filtering_text));
        // The retry view is held only locally; it is needed just to attach its click handler and
        // is not stored in a field.
        View view_retry_connection_text = hasViews.internalFindViewById(R.id.retry_connection_text);
        // Each ordering control has a button and a text label wired to separate handlers, the 1
        // and 2 variants, so a tap on either part of a row can act differently.
        if (dateAddedOrderingButton!= null) {
            dateAddedOrderingButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByDate1();
                }

            });
        }
        if (dateAddedOrderingText!= null) {
            dateAddedOrderingText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByDate2();
                }

            });
        }
        if (ratingOrderingButton!= null) {
            ratingOrderingButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByRating1();
                }

            });
        }
        if (ratingOrderingText!= null) {
            ratingOrderingText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByRating2();
                }

            });
        }
        if (priceOrderingButton!= null) {
            priceOrderingButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByPrice1();
                }

            });
        }
        if (priceOrderingText!= null) {
            priceOrderingText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByPrice2();
                }

            });
        }
        if (titleOrderingButton!= null) {
            titleOrderingButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByTitle1();
                }

            });
        }
        if (titleOrderingText!= null) {
            titleOrderingText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.orderContentByTitle2();
                }

            });
        }
        // The two filter text views call their own handlers, separate from the ordering radio
        // group.
        if (titleLanguageFilterText!= null) {
            titleLanguageFilterText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.onLanguageFilterClick();
                }

            });
        }
        if (titlePaidFilterText!= null) {
            titlePaidFilterText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.onPaidFilterClick();
                }

            });
        }
        // The retry handler exists only on layouts that contain the retry view, which may sit in
        // the no-connection panel.
        if (view_retry_connection_text!= null) {
            view_retry_connection_text.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    StoreFragment_.this.onRetryConnectionClick();
                }

            });
        }
        // A grid tap reads the item at the tapped position from the current adapter and casts it
        // to LibraryBookEntity, so the adapter must hold only those entities or the cast throws.
        if (storeBooksGridView!= null) {
            storeBooksGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> adpView, View view, int position, long lng) {
                    StoreFragment_.this.openBookDetaisDialog(((LibraryBookEntity) adpView.getAdapter().getItem(position)));
                }

            });
        }
        // init is called only after all fields are bound and all listeners attached, so it can
        // rely on both.
        init();
    }

    /**
     * Copies arguments into fields only when the key is present, so a missing key leaves the
     * superclass default. For example, builder().shouldOpenBookDialogDetails(true).build() stores
     * true under the flag key, and onCreate then sets the field to true while bookStoreItem keeps
     * its default.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SHOULD_OPEN_BOOK_DIALOG_DETAILS_ARG)) {
                shouldOpenBookDialogDetails = args.getBoolean(SHOULD_OPEN_BOOK_DIALOG_DETAILS_ARG);
            }
            if (args.containsKey(BOOK_STORE_ITEM_ARG)) {
                // The serializable value is cast without a check, so the stored object must be a
                // LibraryBookEntity; the builder setter guarantees that.
                bookStoreItem = ((LibraryBookEntity) args.getSerializable(BOOK_STORE_ITEM_ARG));
            }
        }
    }

    /**
     * Queues the toast on the main thread with zero delay so background work can show messages; it
     * does not run inline even when already on the UI thread.
     */
    public void showToastMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.showToastMessage(message);
            }

        }
        , 0L);
    }

    /**
     * Posted to the UI thread because view visibility may only change on the main thread.
     */
    protected void hidePhoneSearchPanel() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.hidePhoneSearchPanel();
            }

        }
        , 0L);
    }

    /**
     * Both arguments are final copies captured by the queued runnable, so the dialog shows the
     * values passed at call time.
     */
    protected void showWaitDialog(final boolean cancelable, final int updateType) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.showWaitDialog(cancelable, updateType);
            }

        }
        , 0L);
    }

    /**
     * The categories array reference is captured and used later on the UI thread, so changing its
     * contents before the task runs changes what the drawer shows.
     */
    protected void initDrawerList(final BookCategoryEntity[] categoriesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.initDrawerList(categoriesList);
            }

        }
        , 0L);
    }

    /**
     * Defers list setup from the response event to the main thread, where adapter and view changes
     * are allowed.
     */
    protected void initBooksList(final GetStoreContentRequestEvent.Response event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.initBooksList(event);
            }

        }
        , 0L);
    }

    /**
     * The visibility value is passed on unchanged to the superclass once the task runs on the UI
     * thread.
     */
    protected void postSetNoInternetConnectionPanelVisibility(final int visibility) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.postSetNoInternetConnectionPanelVisibility(visibility);
            }

        }
        , 0L);
    }

    /**
     * The list reference, not a copy, is handed to the superclass on the UI thread, so callers
     * should not mutate it afterwards.
     */
    protected void postUpdateStoreListInAdapter(final ArrayList<LibraryBookEntity> list) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StoreFragment_.super.postUpdateStoreListInAdapter(list);
            }

        }
        , 0L);
    }

    /**
     * Loading runs on the background executor and this method returns at once; any Throwable is
     * passed to the default uncaught exception handler rather than being dropped.
     */
    void loadCategorizedContent(final int loadContentType) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    StoreFragment_.super.loadCategorizedContent(loadContentType);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builder that fills an arguments bundle; build hands that bundle to a new fragment, which
     * reads it back during onCreate.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<StoreFragment_.FragmentBuilder_, StoreFragment> {


        @Override
        public StoreFragment build() {
            // Instantiates the subclass so that injection, view binding and thread dispatch apply
            // to the returned StoreFragment.
            StoreFragment_ fragment_ = new StoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the flag under the shared key and returns the builder for chaining.
         */
        public StoreFragment_.FragmentBuilder_ shouldOpenBookDialogDetails(boolean shouldOpenBookDialogDetails) {
            args.putBoolean(SHOULD_OPEN_BOOK_DIALOG_DETAILS_ARG, shouldOpenBookDialogDetails);
            return this;
        }

        /**
         * Stores the entity as a Serializable under the shared key; injectFragmentArguments_ casts
         * it back during onCreate.
         */
        public StoreFragment_.FragmentBuilder_ bookStoreItem(LibraryBookEntity bookStoreItem) {
            args.putSerializable(BOOK_STORE_ITEM_ARG, bookStoreItem);
            return this;
        }

    }

}
