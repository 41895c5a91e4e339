/*
 * Connects the shared highlights list screen to an EpubHighlightsViewModel kept in the host
 * activity's store. User actions such as delete, select, note change, sort, tag edits and export
 * requests are converted to EPUB highlights or request values and posted to the view model, while
 * setupViewModel observes export formats, export files and tag lists coming back and shows them.
 * The parent fragment must implement OnBookHighlightsNoteChangeListener, which onAttach captures,
 * and setChapterContents must run before getChapterContents or getTotalChaptersWeights is called.
 */
package com.valnotra.reader.epub.ui.highlights;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.common.model.BookHighlightTag;
import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.highlights.BaseHighlightsFragment;
import com.valnotra.reader.ui.common.contents.highlights.HighlightNotesDialogFragment;
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsNoteChangeListener;
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsReceiveListener;
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener;
import com.valnotra.reader.ui.common.databinding.FragmentHighlightsBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.common.model.BookHighlightSortType;
import o.ItemClickListener;

public abstract class EpubHighlightsBaseFragment extends BaseHighlightsFragment {

	public static final int $stable = 8;

	/**
	 * Resolved on the first getHighlightsViewModel call, through the activity store and the Koin
	 * factory built in the constructor.
	 */
	private final Lazy highlightsViewModel$delegate;

	/**
	 * Cached after the first read, so a later setChapterContents does not change the total.
	 */
	private final Lazy totalChaptersWeights$delegate;

	/**
	 * Stored in onAttach from the parent fragment; updateHighlightNote throws while it is still
	 * null.
	 */
	private OnBookHighlightsNoteChangeListener onBookHighlightsNoteChangeListener;
	/**
	 * Null until setChapterContents runs; getChapterContents throws before then.
	 */
	protected List<EpubChapterContent> chapterContents;

	public EpubHighlightsBaseFragment() {
		Fragment fragment = (Fragment) this;
		// The store and the factory both use this producer, so the view model is created in and
		// read from the activity's store.
		Function0<FragmentActivity> activityProducer
				= new EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$1(fragment);
		Function0<ViewModelProvider.Factory> factoryProducer
				= new EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$2(activityProducer,
				null, null, fragment);

		this.highlightsViewModel$delegate = (FragmentViewModelLazyKt.createViewModelLazy(fragment,
				Reflection.getOrCreateKotlinClass(EpubHighlightsViewModel.class),
				(Function0) new EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$3(activityProducer),
				() -> requireActivity().getDefaultViewModelCreationExtras(),
				factoryProducer));
		EpubHighlightsBaseFragment fragment1 = this;
		// Sum of all chapter weights, computed once on first access
		Function0<Double> weightsInitializer = () -> {
			// Weights are added as int and only then widened; for example weights 3, 5 and 2 give
			// 10.0, and an empty list gives 0.0.
			int sum = 0;
			for (EpubChapterContent epubChapterContent : fragment1.getChapterContents()) {
				int weight = epubChapterContent.getWeight();
				sum += weight;
			}
			return (double) sum;
		};
		Intrinsics.checkNotNullParameter(weightsInitializer, "");
		this.totalChaptersWeights$delegate = LazyKt.lazy(weightsInitializer);
	}

	public final EpubHighlightsViewModel getHighlightsViewModel() {
		return (EpubHighlightsViewModel) highlightsViewModel$delegate.getValue();
	}

	public final List<EpubChapterContent> getChapterContents() {
		var res = this.chapterContents;
		// A null field raises an uninitialized-property exception, so the final return is never
		// reached.
		if (res != null) {
			return res;
		} else
			Intrinsics.throwUninitializedPropertyAccessException("");
		return null;
	}

	public final void setChapterContents(List<EpubChapterContent> chapterContents) {
		Intrinsics.checkNotNullParameter(chapterContents, "");
		this.chapterContents = chapterContents;
	}

	public final double getTotalChaptersWeights() {
		return ((Number) this.totalChaptersWeights$delegate.getValue()).doubleValue();
	}


	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "");
		super.onAttach(context);
		// getParentFragment is null when this fragment sits directly in an activity, and
		// checkNotNull then throws; the cast fails if the parent does not implement the listener.
		Fragment fragment = getParentFragment();
		Intrinsics.checkNotNull(fragment, "");
		this.onBookHighlightsNoteChangeListener = ((OnBookHighlightsNoteChangeListener) fragment);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Created in onCreate, before any view exists, with this fragment as both the click
		// listener and the action listener.
		setHighlightsAdapter(new EpubHighlightsAdapter(((ItemClickListener) this), ((OnHighlightActionListener) this)));
	}

	@Override
	public void setupViewModel() {
		// All three observers are bound to the view lifecycle owner, which throws when no view
		// exists, so this must run while the view is alive.
		final EpubHighlightsViewModel highlightsViewModel = getHighlightsViewModel();
		highlightsViewModel.getHighlightExportFormats().observe(getViewLifecycleOwner(),
				(Observer) new EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0((Function1<SingleEvent, Unit>) event -> {
					if (event != null) {
						// An event's content is handed out only once
						Object content;
						if (event.hasBeenHandled) {
							content = null;
						} else {
							event.hasBeenHandled = true;
							content = event.content;
						}
						List formats = (List) content;
						if (formats != null) {
							// Progress is hidden only when an unhandled event carries a list; an
							// already handled event leaves it unchanged.
							showHighlightsExportFormats(formats);
							hideProgress();
						}
					}
					return Unit.INSTANCE;
				}));
		highlightsViewModel.getHighlightsForExport().observe(getViewLifecycleOwner(),
				(Observer) new EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0((Function1<SingleEvent, Unit>) event -> {
					if (event != null) {
						Object content;
						if (event.hasBeenHandled) {
							content = null;
						} else {
							event.hasBeenHandled = true;
							content = event.content;
						}
						Pair exportFile = (Pair) content;
						if (exportFile != null) {
							// The pair holds the exported file and its format, as posted through
							// setHighlightsForExport.
							shareFileIfPossible(exportFile);
							hideProgress();
						}
					}
					return Unit.INSTANCE;
				}));
		highlightsViewModel.getHighlightsTags().observe(getViewLifecycleOwner(),
				(Observer) new EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0((Function1<List, Unit>) list -> {
					// Tags arrive as a plain list rather than a one-shot event, so each delivery,
					// including the replay to a recreated view, is forwarded.
					OnBookHighlightsTagsReceiveListener onBookHighlightsTagsReceiveListener = getOnBookHighlightsTagsReceiveListener();
					if (onBookHighlightsTagsReceiveListener != null) {
						onBookHighlightsTagsReceiveListener.onBookHighlightsTagsReceived(list);
					}
					return Unit.INSTANCE;
				}));
	}

	@Override
	public void deleteHighlight(BookHighlight highlight) {
		// A null argument selects the item at getToDeletePosition; checkNotNull throws if the list
		// is null, and get throws on an out-of-range position.
		if (highlight == null) {
			var highlights = getHighlights();
			Intrinsics.checkNotNull(highlights);
			Object toDelete = highlights.get(getToDeletePosition());
			Intrinsics.checkNotNullExpressionValue(toDelete, "");
			highlight = ((BookHighlight) toDelete);
		}
		// The view model only records this as a one-shot event on getToDeleteHighlight; it removes
		// nothing itself.
		getHighlightsViewModel().deleteHighlight(MapperKt.convert(highlight));
	}

	@Override
	public void updateHighlightNote(BookHighlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "");
		OnBookHighlightsNoteChangeListener onBookHighlightsNoteChangeListener = null;
		// Throws if onAttach has not stored the listener yet.
		if (this.onBookHighlightsNoteChangeListener != null) {
			onBookHighlightsNoteChangeListener = this.onBookHighlightsNoteChangeListener;
		} else
			Intrinsics.throwUninitializedPropertyAccessException("");
		// The parent is told first, then any open notes dialog shows the new text and the whole
		// list redraws; the dialog step is skipped when getHighlightNotesDialogFragment returns
		// null.
		onBookHighlightsNoteChangeListener.onBookHighlightsNoteChanged(highlight);
		HighlightNotesDialogFragment highlightNotesDialogFragment = getHighlightNotesDialogFragment();
		if (highlightNotesDialogFragment != null) {
			highlightNotesDialogFragment.updateNote(highlight.getNote());
		}
		getHighlightsAdapter().notifyDataSetChanged();
	}

	@Override
	public void requestHighlightExportFormats() {
		getHighlightsViewModel().requestHighlightExportFormats();
	}

	@Override
	public void requestHighlightsForExport(BookHighlightExportFormat format) {
		Intrinsics.checkNotNullParameter(format, "");
		getHighlightsViewModel().requestHighlightsForExport(format);
	}

	@Override
	public void onItemClicked(BookHighlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "");
		getHighlightsViewModel().setCurrentHighlight(MapperKt.convert(highlight));
	}

	@Override
	public void onBookSortTypeChange(BookHighlightSortType sortType) {
		Intrinsics.checkNotNullParameter(sortType, "");
		// The same sort type is stored in three places: this fragment, the view model's current
		// value and its update request. The label and the list are then refreshed, and the list
		// step is skipped while getHighlights is null.
		setCurrentHighlightSortType(sortType);
		EpubHighlightsViewModel viewModel = getHighlightsViewModel();
		viewModel.setCurrentHighlightSortType(sortType);
		viewModel.updateHighlightSortType(sortType);
		FragmentHighlightsBinding binding = (FragmentHighlightsBinding) getBinding();
		binding.sortTextView.setText(getSortManager().currentSortName(sortType));
		ArrayList<BookHighlight> highlights = getHighlights();
		if (highlights != null) {
			getHighlightsAdapter().setHighlightsWithSorting(highlights, sortType);
		}
	}

	@Override
	public void onBookHighlightsTagsChanged(List<BookHighlightTag> list) {
		Intrinsics.checkNotNullParameter(list, "");
		// For example, three tags produce the message "onBookHighlightsTagsChanged. size = 3".
		logEvent(("onBookHighlightsTagsChanged. size = ".concat(String.valueOf(list.size()))));
		EpubHighlightsViewModel viewModel = getHighlightsViewModel();
		// getHighlight gives the highlight being edited; its tag list is replaced with the tag
		// names, for example tags named work and idea become [work, idea], and the result is
		// posted as an update event.
		EpubHighlight convert = MapperKt.convert(getHighlight());
		// Because a List is a Collection its size is used; the 10 applies only to other iterables.
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (BookHighlightTag bookHighlightTag : list) {
			((Collection<String>) arrayList).add(bookHighlightTag.getName());
		}
		convert.setTags(((List) arrayList));
		viewModel.updateHighlight(convert);
	}

	@Override
	public void onBookHighlightsTagsRequested(String s) {
		// The view model turns a null query into an empty string.
		getHighlightsViewModel().requestHighlightsTags(s);
	}
}
