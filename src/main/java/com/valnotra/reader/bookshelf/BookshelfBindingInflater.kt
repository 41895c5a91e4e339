/*
 * Exposes FragmentBookshelfBinding.inflate as a three-argument function object, handing its arity,
 * binding class, method name and JVM signature to the base constructor.
 */
package com.valnotra.reader.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBinding
import shared.BookshelfAllBooksFragment
import shared.ThreeArgFunction

/**
 * Function reference to [FragmentBookshelfBinding.inflate].
 */
internal object BookshelfBindingInflater : BookshelfAllBooksFragment(
    3,
    FragmentBookshelfBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/bookshelf/databinding/FragmentBookshelfBinding;",
    0,
),
    ThreeArgFunction<LayoutInflater, ViewGroup?, Boolean, FragmentBookshelfBinding> {
    /**
     * Passes the inflater, nullable parent and attach flag unchanged to inflate and returns the
     * new binding.
     */
    override operator fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentBookshelfBinding =
        FragmentBookshelfBinding.inflate(p1, p2, p3)
}
