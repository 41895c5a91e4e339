/*
 * A NestedScrollView variant that changes how children containing a RecyclerView are measured.
 * During measuring, measureChildWithMargins uses findNestedRecyclerView's search to decide for
 * each child. A child with a RecyclerView anywhere inside it is measured with a height cap taken
 * from its own margins instead of the incoming spec. Every other child goes through
 * NestedScrollView's normal path. The three constructors chain down to the three-argument one, and
 * each passes the context through a non-null check first.
 */
package com.valnotra.reader.bookshelf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BooksNestedScrollView extends NestedScrollView {
    public static final int $stable = 8;

    public BooksNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(checkContext(context), attributeSet, defStyleAttr);
    }

    public BooksNestedScrollView(Context context, AttributeSet attributeSet) {
        this(checkContext(context), attributeSet, 0);
    }

    public BooksNestedScrollView(Context context) {
        this(checkContext(context), null);
    }

    /**
     * Runs the Kotlin null check on the context before it reaches the superclass constructor, so a
     * null context throws there.
     */
    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }

    // A child holding a nested RecyclerView is measured with an at-most height of its vertical margins.
    @Override
    public void measureChildWithMargins(View view, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams layoutParams;
        RecyclerView findNestedRecyclerView = findNestedRecyclerView(view);
        if (findNestedRecyclerView != null) {
            if (view != null) {
                layoutParams = view.getLayoutParams();
            } else {
                layoutParams = null;
            }
            // A null child or a child without layout params throws a NullPointerException here.
            Intrinsics.checkNotNull(layoutParams, "");
            // The cast throws a ClassCastException unless the child's params carry margins.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Margins of 8 and 8 give an at-most height of 16. The width spec passes through
            // unchanged, and widthUsed and heightUsed are ignored.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(marginLayoutParams.topMargin + marginLayoutParams.bottomMargin, View.MeasureSpec.AT_MOST));
            // Returning skips the superclass measurement, so the capped measure is the child's
            // only one in this pass.
            return;
        }
        // Children with no RecyclerView inside them keep the standard NestedScrollView
        // measurement.
        super.measureChildWithMargins(view, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
    }

    // Depth-first search for the first RecyclerView in the view's hierarchy.
    private final RecyclerView findNestedRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // For an empty ViewGroup, getChildAt(0) returns null, the recursive call then returns
            // null because null is not an instance of either type, and the loop ends when 1 < 0
            // fails.
            int i = 0;
            ViewGroup viewGroup = (ViewGroup) view;
            do {
                View childAt = viewGroup.getChildAt(i);
                RecyclerView nestedRecyclerView = findNestedRecyclerView(childAt);
                if (nestedRecyclerView != null) {
                    return nestedRecyclerView;
                }
                i++;
            } while (i < viewGroup.getChildCount());
        }
        return null;
    }
}
