/*
 * Process-wide registry that maps string keys to presenters through a lazily created singleton. On
 * the first call, getInstance creates the instance and hands it to ValnoTraApplication_. register
 * keeps the first presenter stored under a key, unregister removes only keys that exist, and both
 * report the outcome as a boolean instead of throwing.
 */
package com.valnotra.android.reader.presenters;

import com.valnotra.android.reader.activities.ValnoTraApplication_;

import java.util.Hashtable;

/**
 * Общий репозиторий для всех пресентеров.
 */
public class PresentersRepository {

    /**
     * The first getInstance call creates the instance and also hands it to ValnoTraApplication_.
     */
    private static PresentersRepository instance = null;
    private Hashtable<String, BasePresenter> presenters = new Hashtable<>();

    public static PresentersRepository getInstance() {

        if (instance == null) {
            instance = new PresentersRepository();
            ValnoTraApplication_.setPresentersRepositoryInstance(instance);
        }

        return instance;
    }

    private PresentersRepository() {
    }

    public final boolean register(String presenterKey, BasePresenter presenter) {

        try {
            // A duplicate key keeps the first presenter. For example, register("a", p1) followed
            // by register("a", p2) returns false and leaves p1 in place.
            if (presenters.containsKey(presenterKey)) {
                return false;
            }

            // Hashtable rejects null keys and null values with NullPointerException. The catch
            // below turns register(null, p) or register("k", null) into false.
            presenters.put(presenterKey, presenter);
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    public final boolean unregister(String presenterKey) {

        try {
            // A missing key returns false. A null key throws NullPointerException from
            // containsKey, which is caught and also ends in false.
            if (presenters.containsKey(presenterKey)) {
                presenters.remove(presenterKey);
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
