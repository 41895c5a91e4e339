/*
 * Copies an exception. Types implementing the createCopy interface copy themselves, and all other
 * exceptions go through a copier that defaultMode looks up by runtime class. asBinder builds such
 * a copier by reflection: it ranks the public constructors and wraps the best one so that the
 * original becomes the cause. selectCause discards copies whose message does not match. Every
 * reflective step runs inside TapZone result wrappers, so a failure ends as a null copy or a
 * default value rather than an exception.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class onAddBookshelfClicked {
    /**
     * Chosen once in the static block and consulted by getDefaultImpl for each exception that
     * cannot copy itself.
     */
    private static final updateOfflineMode defaultMode;
    /**
     * Instance-field count of Throwable itself, or -1 if that count failed; asBinder only builds
     * copiers for classes with exactly this many fields.
     */
    private static final int throwableFieldCount;

    // Picks the public constructor that best copies an exception: (String, Throwable) ranks 3,
    // (String) ranks 2, (Throwable) ranks 1, no arguments ranks 0.
    public static final getOnPerformSearch asBinder(Class cls) {
        getOnPerformSearch fallback = (getOnPerformSearch) NullSearchFunction.getDefaultImpl;
        // A class with extra instance fields cannot be copied faithfully.
        if (throwableFieldCount != countInstanceFields(cls, 0)) {
            // A failed count for cls yields 0, and a failed count for Throwable yields -1, which
            // no count for cls can equal, so that case also falls back.
            return fallback;
        }
        // getConstructors returns only public constructors, so non-public ones are never
        // candidates.
        Constructor[] constructors = cls.getConstructors();
        // One candidate per constructor, each pairing a copier with its rank; unsupported
        // signatures get rank -1 and a null copier.
        Collection candidates = new ArrayList(constructors.length);
        int length = constructors.length;
        int i = 0;
        while (i < length) {
            final Constructor constructor = constructors[i];
            Class[] parameterTypes = constructor.getParameterTypes();
            int paramCount = parameterTypes.length;
            getIndex candidate;
            if (paramCount == 0) {
                final getOnPerformSearch<Throwable, Throwable> create = new getOnPerformSearch<Throwable, Throwable>() {
                    @Override
                    public final Throwable invoke(Throwable th) {
                        try {
                            Object newInstance = constructor.newInstance(new Object[0]);
                            accessgetBookshelfViewModel.asInterface(newInstance, "");
                            Throwable copy = (Throwable) newInstance;
                            // initCause throws if the constructor already set a cause; that error
                            // passes through rethrowUnchecked, and selectCause turns it into null.
                            copy.initCause(th);
                            return copy;
                        } catch (Throwable error) {
                            // Passes checked errors from newInstance, such as
                            // InvocationTargetException, through without wrapping; the call itself
                            // always throws.
                            throw rethrowUnchecked(error);
                        }
                    }
                };
                // Each copier is wrapped by selectCause, so a thrown error or a mismatched message
                // comes back as null instead of propagating.
                getOnPerformSearch<Throwable, Throwable> checked = th -> selectCause(create, th);
                candidate = new getIndex(checked, 0);
            } else if (paramCount == 1) {
                Class parameterType = parameterTypes[0];
                if (accessgetBookshelfViewModel.onTransact(parameterType, String.class)) {
                    final getOnPerformSearch<Throwable, Throwable> create = new getOnPerformSearch<Throwable, Throwable>() {
                        @Override
                        public final Throwable invoke(Throwable th) {
                            try {
                                Object newInstance = constructor.newInstance(new Object[]{th.getMessage()});
                                accessgetBookshelfViewModel.asInterface(newInstance, "");
                                Throwable copy = (Throwable) newInstance;
                                copy.initCause(th);
                                return copy;
                            } catch (Throwable error) {
                                throw rethrowUnchecked(error);
                            }
                        }
                    };
                    getOnPerformSearch<Throwable, Throwable> checked = th -> selectCause(create, th);
                    candidate = new getIndex(checked, 2);
                } else if (accessgetBookshelfViewModel.onTransact(parameterType, Throwable.class)) {
                    final getOnPerformSearch<Throwable, Throwable> create = new getOnPerformSearch<Throwable, Throwable>() {
                        @Override
                        public final Throwable invoke(Throwable th) {
                            try {
                                // No initCause here because the constructor argument already is
                                // the cause.
                                Object newInstance = constructor.newInstance(new Object[]{th});
                                accessgetBookshelfViewModel.asInterface(newInstance, "");
                                return (Throwable) newInstance;
                            } catch (Throwable error) {
                                throw rethrowUnchecked(error);
                            }
                        }
                    };
                    getOnPerformSearch<Throwable, Throwable> checked = th -> selectCause(create, th);
                    candidate = new getIndex(checked, 1);
                } else {
                    // A single parameter of any other type cannot be filled from the original
                    // exception.
                    candidate = new getIndex(null, -1);
                }
            } else if (paramCount == 2) {
                if (accessgetBookshelfViewModel.onTransact(parameterTypes[0], String.class)
                        && accessgetBookshelfViewModel.onTransact(parameterTypes[1], Throwable.class)) {
                    final getOnPerformSearch<Throwable, Throwable> create = new getOnPerformSearch<Throwable, Throwable>() {
                        @Override
                        public final Throwable invoke(Throwable th) {
                            try {
                                // Message and cause are set in one call, which makes this the
                                // highest-ranked form, 3.
                                Object newInstance = constructor.newInstance(th.getMessage(), th);
                                accessgetBookshelfViewModel.asInterface(newInstance, "");
                                return (Throwable) newInstance;
                            } catch (Throwable error) {
                                throw rethrowUnchecked(error);
                            }
                        }
                    };
                    getOnPerformSearch<Throwable, Throwable> checked = th -> selectCause(create, th);
                    candidate = new getIndex(checked, 3);
                } else {
                    candidate = new getIndex(null, -1);
                }
            } else {
                // Constructors with three or more parameters are never used.
                candidate = new getIndex(null, -1);
            }
            candidates.add(candidate);
            i++;
        }
        // Keeps the first candidate with the highest rank, because ties do not replace it; for
        // ranks [2, 3, 3] the first rank-3 entry wins. With no public constructors, best stays
        // null.
        Iterator iterator = ((Iterable) ((List) candidates)).iterator();
        Object best = null;
        if (iterator.hasNext()) {
            best = iterator.next();
            if (iterator.hasNext()) {
                int bestPriority = ((Number) ((getIndex) best).onTransact).intValue();
                do {
                    Object next = iterator.next();
                    int priority = ((Number) ((getIndex) next).onTransact).intValue();
                    if (bestPriority < priority) {
                        best = next;
                        bestPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        getIndex bestCandidate = (getIndex) best;
        if (bestCandidate != null) {
            // first holds the copier; it is null when the best rank is -1, and then the fallback
            // is returned.
            getOnPerformSearch search = (getOnPerformSearch) bestCandidate.first;
            if (search != null) {
                return search;
            }
        }
        return fallback;
    }

    // Keeps the copy only if its message matches the original; any failure yields null.
    private static final Throwable selectCause(getOnPerformSearch<? super Throwable, ? extends Throwable> search, Throwable th) {
        Object result;
        try {
            TapZone.onTransact helper = TapZone.asInterface;
            Throwable copy = search.invoke(th);
            // The copy passes if its message equals the original's message (as the String
            // constructors produce), or if it equals the original's toString(), which is what
            // Throwable(Throwable cause) sets; for example, a copy of IOException("disk") made
            // through a Throwable constructor has the message "java.io.IOException: disk".
            if (!accessgetBookshelfViewModel.onTransact((Object) th.getMessage(), (Object) copy.getMessage())) {
                if (!accessgetBookshelfViewModel.onTransact((Object) copy.getMessage(), (Object) th.toString())) {
                    copy = null;
                }
            }
            result = TapZone.onTransact(copy);
        } catch (Throwable error) {
            TapZone.onTransact helper2 = TapZone.asInterface;
            accessgetBookshelfViewModel.onTransact(error, "");
            // Errors from the copier or from getMessage are captured as a failure result, which
            // the return below maps to null.
            result = TapZone.onTransact(new TapZone.asBinder(error));
        }
        return (Throwable) (TapZone.isFailure(result) ? null : result);
    }

    static {
        updateOfflineMode mode;
        // Uses -1 when reflection on Throwable fails, which makes every class fall back to the
        // null copier.
        throwableFieldCount = countInstanceFields(Throwable.class, -1);
        try {
            if (onSearchFiltersOpenClicked.hasBuildInfo) {
                mode = (updateOfflineMode) BookshelfFragmentExternalSyntheticLambda36.onTransact;
            } else {
                mode = (updateOfflineMode) showHighlightsLayout.getDefaultImpl;
            }
        } catch (Throwable th) {
            // Any error while reading the build flag selects the same mode as the true branch.
            mode = (updateOfflineMode) BookshelfFragmentExternalSyntheticLambda36.onTransact;
        }
        defaultMode = mode;
    }

    public static final <E extends Throwable> E getDefaultImpl(E e) {
        Object result;
        // Self-copying exceptions skip reflection; an error thrown by createCopy yields null
        // rather than propagating.
        if (e instanceof BookshelfBookListDelegatespecialinlinedsharedViewModeldefault10) {
            try {
                TapZone.onTransact helper = TapZone.asInterface;
                result = TapZone.onTransact(((BookshelfBookListDelegatespecialinlinedsharedViewModeldefault10) e).createCopy());
            } catch (Throwable th) {
                TapZone.onTransact helper2 = TapZone.asInterface;
                accessgetBookshelfViewModel.onTransact(th, "");
                result = TapZone.onTransact(new TapZone.asBinder(th));
            }
            if (TapZone.isFailure(result)) {
                result = null;
            }
            return (E) result;
        }
        // The copier can return null (NullSearchFunction always does), so callers must expect a
        // null copy.
        return (E) defaultMode.asInterface(e.getClass()).invoke(e);
    }

    // Counts the non-static fields of the class and all its superclasses.
    private static final int countInstanceFields(Class<?> cls, int defaultCount) {
        Object result;
        accessgetBookshelfViewModel.onTransact(cls, "");
        // If reflection throws, for example a SecurityException from getDeclaredFields,
        // defaultCount is returned instead.
        BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(cls);
        try {
            TapZone.onTransact helper = TapZone.asInterface;
            int total = 0;
            do {
                Field[] declaredFields = cls.getDeclaredFields();
                int length = declaredFields.length;
                int instanceFields = 0;
                for (int j = 0; j < length; j++) {
                    if (!Modifier.isStatic(declaredFields[j].getModifiers())) {
                        instanceFields++;
                    }
                }
                total += instanceFields;
                // Climbs the hierarchy until getSuperclass returns null past the root class, so
                // inherited fields are included.
                cls = cls.getSuperclass();
            } while (cls != null);
            result = TapZone.onTransact(Integer.valueOf(total));
        } catch (Throwable th) {
            TapZone.onTransact helper2 = TapZone.asInterface;
            accessgetBookshelfViewModel.onTransact(th, "");
            result = TapZone.onTransact(new TapZone.asBinder(th));
        }
        Object fallback = Integer.valueOf(defaultCount);
        if (TapZone.isFailure(result)) {
            result = fallback;
        }
        return ((Number) result).intValue();
    }

    /**
     * T is inferred as an unchecked type at each call site, so checked exceptions are rethrown
     * without being declared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
