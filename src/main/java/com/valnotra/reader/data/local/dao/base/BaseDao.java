/*
 * Declares the two suspending insert shapes each DAO subclass implements: one entity resolving to
 * its row id, and a list resolving to ids.
 */
package com.valnotra.reader.data.local.dao.base;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class BaseDao<T> {
    protected abstract Object insert(T entity, Continuation<? super Long> continuation);

    protected abstract Object insert(List<? extends T> list, Continuation<? super List<Long>> continuation);
}
