/*
 * Builds the models for a list of smart-query groups from settable state: the groups, the ids of
 * expanded groups, a loading flag, an error and an e-ink config. buildModels adds a single error
 * model when an error is set. Otherwise, with no groups, it adds a loading or an empty model, and
 * with groups it adds a model per group wired to the toggle, view-all and paging callbacks. For
 * each expanded group it then adds a books model whose content comes from booksOf. Each books
 * model is recorded by group id in carousels, so the paging callback can later find its bound view
 * and pass it to DeviceProperties.Keep with turnDistance.
 */
package com.valnotra.reader.bookshelf.smartquery;

import android.view.View;

import com.valnotra.reader.bookshelf.BookshelfBooksEpoxyController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.BaseTransientBottomBar13;
import o.DeviceProperties;
import o.FileLruCacheModifiedFileCompanion;
import o.ListenerHolderNotifier;
import o.NonGmsServiceBrokerClient;
import o.OnConnectionFailedListener;
import o.accessdownload;
import o.addToTargetParent;
import o.enqueueCacheRead;
import o.getContentWidth;
import o.getE2E;
import o.getLogger;
import o.getToolTipDisplayTime;
import o.getToolTipStyle;
import o.lambdasetAction0comgoogleandroidmaterialsnackbarSnackbar;
import o.setButtonIcon;
import o.updateTabViews;
import o.zaL;
import o.zaag;
import o.zabk;
import o.zzps;

public final class SmartQueryGroupsEpoxyController extends accessdownload {
    public static final int $stable = 8;
    private static final DefaultConstructorMarker Companion = new DefaultConstructorMarker((byte) 0);
    // Item-move handler that ignores all moves.
    private static final setButtonIcon NO_MOVES = new setButtonIcon() {
        @Override
        public final void asInterface(getToolTipStyle style, getToolTipDisplayTime time) {
            getContentWidth.e1(style, "");
            getContentWidth.e1(time, "");
        }
    };
    /**
     * Called with a group id to get the controller whose models fill that group's books model;
     * invoked for each expanded group on every build.
     */
    private final updateTabViews<String, BookshelfBooksEpoxyController> booksOf;
    /**
     * Group id to the books model emitted for it; written only in buildModels and read only by
     * carousel(). An id's entry is overwritten each time its group is built expanded.
     */
    private final Map<String, ListenerHolderNotifier> carousels;
    private getLogger einkConfig;
    private zaag.asBinder error;
    /**
     * Ids of groups whose books model is emitted, matched against each group's asInterface id.
     */
    private Set<String> expanded;
    private List<zzps> groups;
    private boolean loading;
    private final updateTabViews<String, BaseTransientBottomBar13> onToggle;
    private final updateTabViews<String, BaseTransientBottomBar13> onViewAll;
    /**
     * Passed unchanged to DeviceProperties.Keep together with the carousel view when a group's
     * paging callback fires.
     */
    private final int turnDistance;

    public static final setButtonIcon access$getNO_MOVES$cp() {
        return NO_MOVES;
    }

    public SmartQueryGroupsEpoxyController(updateTabViews<? super String, BookshelfBooksEpoxyController> booksOf, updateTabViews<? super String, BaseTransientBottomBar13> onToggle, updateTabViews<? super String, BaseTransientBottomBar13> onViewAll, int turnDistance) {
        getContentWidth.e1(booksOf, "");
        getContentWidth.e1(onToggle, "");
        getContentWidth.e1(onViewAll, "");
        this.booksOf = (updateTabViews<String, BookshelfBooksEpoxyController>) booksOf;
        this.onToggle = (updateTabViews<String, BaseTransientBottomBar13>) onToggle;
        this.onViewAll = (updateTabViews<String, BaseTransientBottomBar13>) onViewAll;
        this.turnDistance = turnDistance;
        this.groups = addToTargetParent.asInterface();
        this.expanded = (Set) lambdasetAction0comgoogleandroidmaterialsnackbarSnackbar.e1;
        // Starts true, so until setLoading(false) an empty group list shows the loading model
        // rather than the empty one.
        this.loading = true;
        this.einkConfig = new getLogger((byte) 0);
        this.carousels = new LinkedHashMap<>();
    }

    public final List<zzps> getGroups() {
        return this.groups;
    }

    public final void setGroups(List<zzps> groups) {
        getContentWidth.e1(groups, "");
        this.groups = groups;
    }

    public final Set<String> getExpanded() {
        return this.expanded;
    }

    public final void setExpanded(Set<String> expanded) {
        getContentWidth.e1(expanded, "");
        this.expanded = expanded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final getLogger getEinkConfig() {
        return this.einkConfig;
    }

    public final void setEinkConfig(getLogger einkConfig) {
        getContentWidth.e1(einkConfig, "");
        this.einkConfig = einkConfig;
    }

    public final zaag.asBinder getError() {
        return this.error;
    }

    public final void setError(zaag.asBinder error) {
        this.error = error;
    }

    @Override
    public final void buildModels() {
        zaag.asBinder error = this.error;
        // An error outranks everything else: while it is set, groups, loading and expansion are
        // ignored and only the error model is added.
        if (error != null) {
            new zabk().asInterface((CharSequence) "groups_error").e1(error.asBinder).asInterface(error.asInterface).asInterface((accessdownload) this);
            return;
        }
        // Example: no groups with loading true adds only "groups_loading"; after setLoading(false)
        // the same state adds "groups_none" instead.
        if (this.groups.isEmpty()) {
            if (this.loading) {
                new OnConnectionFailedListener().e1((CharSequence) "groups_loading").asInterface((accessdownload) this);
            } else {
                new NonGmsServiceBrokerClient().asInterface((CharSequence) "groups_none").f(2132018119).asInterface((accessdownload) this);
            }
            return;
        }
        // Computed once per build and given to every group model; true only when the config's
        // asInterface equals getE2E.ON.
        boolean einkOn = this.einkConfig.asInterface == getE2E.ON;
        int i = 0;
        for (Object obj : this.groups) {
            // i only grows by one per group, so this throws only after Integer.MAX_VALUE groups.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            final zzps group = (zzps) obj;
            // Membership decides both the flag passed to the group model and whether a books model
            // follows it.
            final boolean contains = this.expanded.contains(group.asInterface);
            zaL header = new zaL().Keep((CharSequence) "group_".concat(String.valueOf(group.asInterface))).Keep(group.asInterface).asBinder(group.f).f(contains);
            SmartQueryGroupsEpoxyController controller = this;
            // asInterface gets i > 0, which is true for every group except the first. Each
            // callback captures its own group, so it reports that group's id.
            enqueueCacheRead read = header.asInterface(i > 0).e1(einkOn).f(() -> {
                controller.onToggle.invoke(group.asInterface);
                return BaseTransientBottomBar13.INSTANCE;
            }).e1(() -> {
                controller.onViewAll.invoke(group.asInterface);
                return BaseTransientBottomBar13.INSTANCE;
            }).asBinder(time -> {
                // Page the group's carousel, if it is currently shown.
                FileLruCacheModifiedFileCompanion companion = controller.carousel(group.asInterface);
                // When no view is found, the callback does nothing but still returns the unit
                // value.
                if (companion != null) {
                    getContentWidth.asInterface(time);
                    DeviceProperties.Keep(companion, time, controller.turnDistance);
                }
                return BaseTransientBottomBar13.INSTANCE;
            });
            accessdownload target = (accessdownload) this;
            read.asInterface(target);
            if (contains) {
                ListenerHolderNotifier notifier = new ListenerHolderNotifier();
                // Recorded before the model is added, so a paging callback from this build finds
                // it by id.
                this.carousels.put(group.asInterface, notifier);
                String asInterface = group.asInterface;
                // The id "group_<id>_books" pairs it with the group model "group_<id>". Moves go
                // to NO_MOVES, and the view handed to the Keep callback gets its item animator
                // cleared.
                notifier.e1((CharSequence) new StringBuilder("group_").append(asInterface).append("_books").toString()).asInterface(this.einkConfig).asInterface(addToTargetParent.asInterface()).f(this.booksOf.invoke(group.asInterface)).asBinder(NO_MOVES).Keep((model, view, position) -> view.setItemAnimator(null)).asInterface(target);
            }
            i++;
        }
    }

    /**
     * Looks up the recorded books model for the id, asks the adapter for the model matching its
     * asInterface_3 value, then asks DeviceProperties.f for that model's view. It returns the view
     * only if it is a FileLruCacheModifiedFileCompanion, and null if any step fails.
     */
    private final FileLruCacheModifiedFileCompanion carousel(String groupId) {
        enqueueCacheRead read = this.carousels.get(groupId);
        if (read != null) {
            enqueueCacheRead read1 = getAdapter().asBinder(read.asInterface_3);
            if (read1 != null) {
                View view = DeviceProperties.f((accessdownload) this, read1);
                if (view instanceof FileLruCacheModifiedFileCompanion) {
                    return (FileLruCacheModifiedFileCompanion) view;
                }
            }
        }
        return null;
    }

    static final class DefaultConstructorMarker {
        private DefaultConstructorMarker() {
        }

        public DefaultConstructorMarker(byte b) {
            this();
        }
    }
}
