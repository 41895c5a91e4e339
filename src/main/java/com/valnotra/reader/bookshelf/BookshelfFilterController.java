/*
 * Supplies a list with exactly one header model, whose content shows the bookshelf's active tab
 * and content filter and sends the user's choices to a callback given at construction. Each setter
 * stores a new value and requests a rebuild only when that value differs. buildModels keys the
 * header on both values, so a change to either produces a different header model. The composable
 * lambda reads both fields while composing and keeps its two callbacks across recompositions.
 * Attached item views that are canRun instances get a composition strategy set.
 */
package com.valnotra.reader.bookshelf;

import android.view.View;

import java.util.Arrays;

import o.Auth;
import o.BaseTransientBottomBar13;
import o.ContentInfoCompatBuilderCompatImpl;
import o.LifecycleRegistry;
import o.ShareVideoCompanionCREATOR1;
import o.TabLayoutSlidingTabIndicator;
import o.accesscanShowNative;
import o.accessdownload;
import o.canRun;
import o.enqueueCacheRead;
import o.getAncestors;
import o.getContentWidth;
import o.getSignInPassword;
import o.prioritizeRequest;
import o.setAttributionLink;
import o.setFileCount;
import o.setRequest;
import o.updateTabViews;

public final class BookshelfFilterController extends accessdownload {

    public static final int $stable = 8;
    /**
     * Starts as Auth.ALL; read by buildModels as a key and by the composable lambda.
     */
    private Auth activeTab;
    private setAttributionLink activeContentFilter;
    private final updateTabViews<ShareVideoCompanionCREATOR1.IconCompatParcelizer, BaseTransientBottomBar13> onEvent;

    public final Auth getActiveTab() {
        return this.activeTab;
    }

    /**
     * The check is by identity, so setting the current value returns early and no rebuild is
     * requested.
     */
    public final void setActiveTab(Auth auth) {
        getContentWidth.e1(auth, "");
        if (this.activeTab == auth) {
            return;
        }
        this.activeTab = auth;
        requestModelBuild();
    }

    public final setAttributionLink getActiveContentFilter() {
        return this.activeContentFilter;
    }

    public final void setActiveContentFilter(setAttributionLink filter) {
        getContentWidth.e1(filter, "");
        if (this.activeContentFilter == filter) {
            return;
        }
        this.activeContentFilter = filter;
        requestModelBuild();
    }

    public BookshelfFilterController(updateTabViews<? super ShareVideoCompanionCREATOR1.IconCompatParcelizer, BaseTransientBottomBar13> onEvent) {
        super();
        getContentWidth.e1(onEvent, "");
        this.onEvent = (updateTabViews<ShareVideoCompanionCREATOR1.IconCompatParcelizer, BaseTransientBottomBar13>) onEvent;
        // Both defaults are ALL, so the first build already has two non-null keys.
        this.activeTab = Auth.ALL;
        this.activeContentFilter = setAttributionLink.ALL;
    }

    public final void buildModels() {
        setRequest request = (setRequest) this;
        // Both values feed the header's key, so assigning a new tab or filter changes the model
        // that is built.
        Object[] keys = {this.activeTab, this.activeContentFilter};
        TabLayoutSlidingTabIndicator content = (TabLayoutSlidingTabIndicator) getAncestors.f(451505217, true, new accesscanShowNative(this));
        getContentWidth.e1(request, "");
        getContentWidth.e1((Object) "filter_header", "");
        getContentWidth.e1(keys, "");
        getContentWidth.e1(content, "");
        // Arrays.copyOf with length 2 gives the header its own copy of the keys array.
        enqueueCacheRead<canRun> header = new setFileCount(Arrays.copyOf(keys, 2), content);
        // The fixed id "filter_header" means each build adds the same single model under one id.
        header.asBinder((CharSequence) "filter_header");
        request.add((enqueueCacheRead) header);
    }

    public final void onViewAttachedToWindow(prioritizeRequest request, enqueueCacheRead<?> model) {
        View view;
        canRun composeView;
        getContentWidth.e1(request, "");
        getContentWidth.e1(model, "");
        // Runs the superclass handling first, then adjusts only views that are canRun instances;
        // other item views are left as they are.
        super.onViewAttachedToWindow(request, model);
        view = request.itemView;
        if (view instanceof canRun) {
            composeView = (canRun) view;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setViewCompositionStrategy((LifecycleRegistry) LifecycleRegistry.e1.f);
        }
    }

    public static final BaseTransientBottomBar13 buildModels$lambda$0(BookshelfFilterController controller, ContentInfoCompatBuilderCompatImpl composer, int changed) {
        // Examples: changed = 2 gives (2 & 3) == 2, so the first argument is false; changed = 3
        // gives true with changed & 1 = 1.
        if (composer.asBinder((changed & 3) != 2, changed & 1)) {
            Auth activeTab = controller.activeTab;
            setAttributionLink activeContentFilter = controller.activeContentFilter;
            // Callbacks are remembered and only recreated when the controller changes.
            boolean controllerChanged = composer.asInterface(controller);
            // The stored value is replaced only when the controller changed or the slot holds the
            // Keep.Keep() marker; otherwise the earlier lambda is reused.
            Object onTabSelected = composer.RatingCompat();
            if (controllerChanged || onTabSelected == ContentInfoCompatBuilderCompatImpl.Keep.Keep()) {
                onTabSelected = (updateTabViews<Auth, BaseTransientBottomBar13>) tab -> {
                    getContentWidth.e1(tab, "");
                    // Selection is only reported through onEvent; activeTab changes only when
                    // setActiveTab is called.
                    controller.onEvent.invoke(new ShareVideoCompanionCREATOR1.IconCompatParcelizer.Keep.RemoteActionCompatParcelizer(tab));
                    return BaseTransientBottomBar13.INSTANCE;
                };
                composer.e1(onTabSelected);
            }
            // The same check and stored slot are repeated for the filter callback.
            boolean controllerChangedAgain = composer.asInterface(controller);
            Object onFilterSelected = composer.RatingCompat();
            if (controllerChangedAgain || onFilterSelected == ContentInfoCompatBuilderCompatImpl.Keep.Keep()) {
                onFilterSelected = (updateTabViews<setAttributionLink, BaseTransientBottomBar13>) filter -> {
                    getContentWidth.e1(filter, "");
                    controller.onEvent.invoke(new ShareVideoCompanionCREATOR1.IconCompatParcelizer.Keep.f(filter));
                    return BaseTransientBottomBar13.INSTANCE;
                };
                composer.e1(onFilterSelected);
            }
            // The two values read at the top are passed with both callbacks.
            getSignInPassword.f(activeTab, activeContentFilter, (updateTabViews) onTabSelected, (updateTabViews) onFilterSelected, null, null, composer, 0, 48);
        } else {
            // This path runs when the check above is false.
            composer.MediaSessionCompatToken();
        }
        // Both branches return the same INSTANCE.
        return BaseTransientBottomBar13.INSTANCE;
    }

}
