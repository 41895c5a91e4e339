/*
 * Subclass that inflates R.layout.book_details_common_dialog into itself and fills
 * DialogBookDetails' view fields. Each constructor registers the instance with its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which calls onViewChanged to look up each field by id. The static build methods construct an
 * instance and call onFinishInflate themselves, so views created in code are populated before
 * bindViews runs. Instances inflated from XML reach the same method through the framework.
 */
package com.valnotra.android.reader.views.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.BookItemView;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogBookDetails_
		extends DialogBookDetails
		implements HasViews, OnViewChangedListener {

	/**
	 * onFinishInflate can be reached both from build and from the framework, so this flag stops
	 * the layout from being inflated into the view a second time.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public DialogBookDetails_(Context context) {
		super(context);
		init_();
	}

	public DialogBookDetails_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public DialogBookDetails_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static DialogBookDetails build(Context context) {
		DialogBookDetails_ instance = new DialogBookDetails_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.book_details_common_dialog, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		// The superclass hook runs on every call, including repeat calls that skip inflation.
		super.onFinishInflate();
	}

	private void init_() {
		// Swapping in this instance's notifier makes the static register call attach this view to
		// it. Restoring the previous notifier afterwards leaves whatever was current before
		// untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings ({"unchecked", "TypeParameterHidesVisibleType"})
	@Override
	public final <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a caller that asks for the wrong view type gets a
		// ClassCastException at the point of use.
		return (T) findViewById(id);
	}

	public static DialogBookDetails build(Context context, AttributeSet attrs) {
		DialogBookDetails_ instance = new DialogBookDetails_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static DialogBookDetails build(Context context, AttributeSet attrs, int defStyle) {
		DialogBookDetails_ instance = new DialogBookDetails_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// An id absent from the inflated layout leaves its field null, which
		// DialogBookDetails.bindViews guards against for the optional views.
		bookCover = (BookItemView) hasViews.internalFindViewById(R.id.book_details_cover);
		title = (GothamFontTextView) hasViews.internalFindViewById(R.id.book_details_dialog_title);
		author = (GothamFontTextView) hasViews.internalFindViewById(R.id.book_details_dialog_author);
		lockImage = (ImageView) hasViews.internalFindViewById(R.id.lockImage);
		btnAccess = (GothamFontButton) hasViews.internalFindViewById(R.id.btnAccess);
		editLabelButton = (GothamFontButton) hasViews.internalFindViewById(R.id.editLabelButton);
		readBookButtonGroup = (FrameLayout) hasViews.internalFindViewById(R.id.bookshelf_read_book_button_group);
		readBookButton = (GothamFontButton) hasViews.internalFindViewById(R.id.book_details_dialog_read_button);
		addBookToDeviceButton = (GothamFontButton) hasViews.internalFindViewById(R.id.bookshelf_add_book_to_device_button);
	}
}
