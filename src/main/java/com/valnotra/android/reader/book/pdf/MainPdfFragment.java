/*
 * Hosts an open PDF in a reader fragment and connects the PDF view's callbacks to the hosting
 * reader activity's page seek bar, bookmark button, text-selection menu and highlight menu. The
 * document comes from the activity in onCreate and is opened in onCreateView, where the shared
 * settings are also loaded. onActivityCreated copies the book's identity into the activity and
 * builds the controls only when a document exists. Page changes flow from the view into showPage,
 * which updates the page label, bookmark icon and saved reading position. Selections and
 * highlights pass through selectedText, currentHighlight and the highlights list, which the menu
 * buttons read and change.
 */
package com.valnotra.android.reader.book.pdf;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity_;
import com.valnotra.android.reader.book.main.AddCommentFragment;
import com.valnotra.android.reader.book.main.BaseReaderFragment;
import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.book.main.CustomHighlights;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.network.WebLinkHandler;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.radaee.pdf.Document;
import com.radaee.pdf.Global;
import com.radaee.pdf.Page;
import com.radaee.reader.PDFReader;
import com.radaee.view.BookfusionPDFVPage;
import com.syrevan.epub.PageInformation;

import o.getDelegate;
import o.onSaveInstanceState;

public class MainPdfFragment extends BaseReaderFragment implements PDFReader.PDFReaderListener {

    /**
     * Set to 0 in onCreate and to 1 when onResume takes the document from the view; it is only
     * read as part of the crash report built in onCreateView.
     */
    private int openSource = 0;
    private RelativeLayout layout = null;

    public BookshelfResponseEntity book;
    public com.radaee.pdf.Document document;
    public PDFReader pdfReader = null;

    private String selectedText;
    public String lastSearchText;
    public int currentPage = 0;
    /**
     * Highlights known to this fragment; tapping a highlight annotation searches this list, and
     * creating or removing a highlight adds to or removes from it.
     */
    public CustomHighlights highlights = new CustomHighlights();
    /**
     * The highlight that the comment, share and remove buttons act on, set when a highlight is
     * created or when a highlight annotation is tapped.
     */
    protected CustomHighlight currentHighlight;

    /**
     * Set after a seek-bar jump so that page callbacks for pages other than the target are dropped
     * until the target page is reported.
     */
    private boolean ignorePageChange = false;

    private AsynchronousOperationDelayTimer annotationDelayTimer = new AsynchronousOperationDelayTimer();
    /**
     * Seek-bar units per page, set in setupPdfControls and used to convert between seek progress
     * and page index.
     */
    private int seekBarScale;

    /**
     * Stores the book under "book"; onCreateView and onActivityCreated read that key back.
     */
    public static MainPdfFragment newInstance(BookshelfResponseEntity book) {
        MainPdfFragment fragment = new MainPdfFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("book", book);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Used when no book entity exists; the path is stored under "book_path" and onActivityCreated
     * then treats the book as opened from a path.
     */
    public static MainPdfFragment newInstance(String filePath) {
        MainPdfFragment fragment = new MainPdfFragment();

        Bundle bundle = new Bundle();
        bundle.putString("book_path", filePath);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity must be a PdfReaderActivity and already hold the loaded document; when it
        // returns null, onCreateView reports the failure instead of opening anything.
        document = ((PdfReaderActivity) getActivity()).getPdfDocument();
        openSource = 0;

        // Initialises the Radaee library; its tmp_path is used for the document cache in
        // onCreateView.
        Global.Init(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save global setting
        dbHelper.updateSetting(com.valnotra.android.reader.book.main.Global.setting);
    }

    @Override
    public void onPause() {
        super.onPause();

        // save global setting
        dbHelper.updateSetting(com.valnotra.android.reader.book.main.Global.setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root is returned as the fragment view and later receives
        // the menu views in addMenuViews.
        layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pdf_layout, null);
        pdfReader = (PDFReader) layout.findViewById(R.id.view);

        dbHelper = ((PdfReaderActivity) getActivity()).getDBHelper();
        // Loads the shared settings before applyDisplayMode reads doublePaged, so they are in
        // place before the document is opened.
        com.valnotra.android.reader.book.main.Global.setting = dbHelper.loadSetting();

        if (document != null) {
            // Sets Global.def_view from the settings before PDFOpen runs.
            applyDisplayMode();
            document.SetCache(Global.tmp_path + "/temp.dat");
            // Registers this fragment as the listener, so every On... callback below is driven by
            // the PDF view.
            pdfReader.PDFOpen(document, false, this);

        } else {
            BookshelfResponseEntity argBook = (BookshelfResponseEntity) getArguments().getSerializable("book");

            int openSrc = ((PdfReaderActivity) getActivity()).getPdfDocumentCode();

            // Both branches record a non-fatal exception; the message joins openSource, the
            // activity's document code and either the path or the book entity, and any Throwable
            // thrown while reporting is caught and ignored.
            if (argBook == null) {
                String bookPath = getArguments().getString("book_path");
                // It is very serious exception and should be reported.
                Throwable throwable = new Exception("PDF Document is NULL: " + openSource + "::" + openSrc + "::" + ValnotraUtils.getStringClone(bookPath));
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    throwable.getMessage();
                } catch (Throwable e) {
                    e.getMessage();
                }

            } else {
                // It is very serious exception and should be reported.
                Throwable throwable = new Exception("PDF Document is NULL: " + openSource + "::" + openSrc + "::" + argBook);
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    throwable.getMessage();
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainReaderActivity) getActivity();
        // The book is null when the fragment was created with a file path.
        book = (BookshelfResponseEntity) getArguments().getSerializable("book");

        if (book == null) {
            String bookPath = getArguments().getString("book_path");
            // With neither a book nor a non-empty path the method returns before configuring the
            // activity or building any controls.
            if (bookPath == null) {
                return;
            }
            if(bookPath.length() <= 0) {
                return;
            }

            // bIntentBook marks a book opened from a path; such a book gets an empty storage ID,
            // copy ID 0, book number -1 and no comments or bookmarks.
            bIntentBook = true;
        }

        if (!bIntentBook) {
            // These IDs are read back by the bookmark, highlight and reading-position calls, so
            // they must be set before setupPdfControls runs.
            activity.setBookLocalStorageID(book.getBookLocalStorageUUID());
            activity.setBookCopyID(book.getBookCopyID());
            activity.setBookNumber(book.getBookNumber());
            ((MainReaderActivity) getActivity()).getBookHighlights();
            ((MainReaderActivity) getActivity()).getBookBookmarks();

            activity.setBookTitle(book.getBookTitle());
            // Only the first author is shown; a null or empty author array leaves the activity's
            // author unchanged.
            if (book.getBookAuthors() != null && book.getBookAuthors().length != 0) {
                activity.setBookAuthor(book.getBookAuthors()[0].getName());
            }

            ((PdfReaderActivity_) getActivity()).setCommentsAndBookmarksEnabled(book.getBookNumber() > 0);
        } else {
            activity.setBookLocalStorageID("");
            activity.setBookCopyID(0);
            activity.setBookNumber(-1);

            ((PdfReaderActivity_) getActivity()).setCommentsAndBookmarksEnabled(false);
        }

        getDelegate.RemoteActionCompatParcelizer();

        // Without a document no controls are built; the toast is skipped when restoring saved
        // state, so it appears once per fresh open.
        if (document == null) {
            if (savedInstanceState == null) {
                ValnotraUtils.showToastMessage(getString(R.string.cannot_open_document), activity);
            }
            return;

        } else {
            setupPdfControls();

            // show header bar
            activity.showHeaderBarAfterReaderInit();

            activity.showReaderGuideIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (document == null) {
            // Takes the document from the view if it is still null and marks openSource as 1.
            document = pdfReader.PDFGetDoc();
            openSource = 1;
        }
    }

    /**
     * Builds the page seek bar, bookmark button and menu handlers, restores the cached position
     * and moves to currentPage; it needs layout from onCreateView and a non-null document.
     */
    public final void setupPdfControls() {
        if (getActivity() == null) {
            return;
        }

        ((PdfReaderActivity) getActivity()).makeControls(layout);

        // Build page seek handler
        int pageCount = document.GetPageCount();

        // The page count is reduced by one and clamped to at least 1, so the division below never
        // divides by zero.
        pageCount--;
        if (pageCount < 1) {
            pageCount = 1;
        }
        int totalPageCount = 10;

        // Rounded-up 10 / (pages - 1), doubled, giving every page enough seek-bar units when there
        // are few pages: 5 pages gives pageCount 4, multi (4 + 9) / 4 = 3, seekBarScale 6; 200
        // pages gives multi 208 / 199 = 1, seekBarScale 2; 1 page gives multi 10, seekBarScale 20.
        final int multi = (pageCount + totalPageCount - 1) / pageCount;
        seekBarScale = multi * 2;

        ((PdfReaderActivity) getActivity()).setBookmarkButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }

                // Identifies the page by book number and current page index; the title stored is
                // the book title from the activity.
                PageInformation pageInfo = new PageInformation();
                pageInfo.bookCode = activity.getBookNumber();
                pageInfo.pageIndex = currentPage;
                pageInfo.chapterTitle = ((PdfReaderActivity) getActivity()).getBookTitle();

                // The toggle runs first, so the check below sees the new state and picks either
                // create or delete for the returned code.
                int bookmarkCode = dbHelper.toggleBookmarkPDF(pageInfo);

                if (dbHelper.isBookmarkedPDF(pageInfo)) {
                    ((PdfReaderActivity) getActivity()).setSelectedBookmark();
                    ((PdfReaderActivity) getActivity()).createReaderBookmark(bookmarkCode, pageInfo);
                } else {
                    ((PdfReaderActivity) getActivity()).setNormalBookmark();
                    ((PdfReaderActivity) getActivity()).deleteReaderBookmark(bookmarkCode, pageInfo);
                }
            }
        });

        SeekBar seekBar = ((PdfReaderActivity) getActivity()).getPageSeekBar();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Adding half a page of units rounds to the nearest page: with seekBarScale 6,
                // progress 14 gives (14 + 3) / 6 = 2, the third page.
                int pageNumber = (seekBar.getProgress() + seekBarScale / 2) / seekBarScale;
                showPage(pageNumber);
                // showPage has already set currentPage to the target, so OnPageChanged drops other
                // pages reported during the jump.
                ignorePageChange = true;
                pdfReader.PDFGotoPage(pageNumber);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ((PdfReaderActivity) getActivity()).hideMenuBox1();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only updates the label and bookmark icon while dragging; the view moves when the
                // touch ends.
                int pageNumber = (progress + seekBarScale / 2) / seekBarScale;
                showPage(pageNumber);
            }
        });
        seekBar.setProgress(0);
        seekBar.setVisibility(View.VISIBLE);

        ((PdfReaderActivity) getActivity()).getPageNumberView().setVisibility(View.VISIBLE);

        ((PdfReaderActivity_) getActivity()).makeMenuBox1();
        ((PdfReaderActivity_) getActivity()).makeMenuBox2();

        // Adds the activity's menu views to this layout and wires their buttons; the activity must
        // have built them with makeMenuBox1 and makeMenuBox2 first.
        addMenuViews(layout);

        ((PdfReaderActivity_) getActivity()).setCachedReadingPosition(dbHelper.getBookPosition(activity.getBookLocalStorageID(), activity.getBookCopyID(), activity.getBookNumber()));

        // currentPage is still its initial value here unless showPage has already changed it.
        pdfReader.PDFGotoPage(currentPage);

        // Any flowMode other than 1 is stored as 0.
        com.valnotra.android.reader.book.main.Global.setting.flowMode = com.valnotra.android.reader.book.main.Global.setting.flowMode == 1 ? 1 : 0;
    }

    /**
     * Wires the selection menu (highlight, copy, cancel) and the highlight menu (comment, share,
     * remove); all handlers share selectedText and currentHighlight.
     */
    private void addMenuViews(RelativeLayout layout) {
        layout.addView(((PdfReaderActivity_) getActivity()).getMenuBox1());
        layout.addView(((PdfReaderActivity_) getActivity()).getMenuBox2());
        layout.addView(((PdfReaderActivity_) getActivity()).getRemoveMenuBox2ClickView());

        highlightMenuBtn = ((PdfReaderActivity_) getActivity()).getHighlightMenuBtn();
        // The highlight button is optional; the other buttons are used without a null check.
        if(highlightMenuBtn != null) {
            highlightMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requires that OnSelectEnd has stored selected text.
                    if (selectedText.equals("")) {
                        return;
                    }

                    // Marks up the current selection first; the selection info read below then
                    // supplies the page, bounds and start and end indexes that the new highlight
                    // stores.
                    pdfReader.PDFSetSelMarkup(0);

                    ((PdfReaderActivity_) getActivity()).hideMenuBox1();

                    currentHighlight = new CustomHighlight();
                    currentHighlight.bookCode = activity.getBookNumber();
                    currentHighlight.text = new String(selectedText);
                    // Flags highlights made in this view; only flagged highlights are matched when
                    // a highlight annotation is tapped.
                    currentHighlight.fromRadaeePDF = true;
                    ((PdfReaderActivity_) getActivity()).setHighlightNote(currentHighlight, "");

                    PDFReader.SelectionAreaInfo selectionAreaInfo = pdfReader.PDFGetSelectionInfo();
                    currentHighlight.pageIndex = selectionAreaInfo.pageIndex;
                    currentHighlight.posLeft = selectionAreaInfo.left;
                    currentHighlight.posRight = selectionAreaInfo.right;
                    currentHighlight.posTop = selectionAreaInfo.top;
                    currentHighlight.posBottom = selectionAreaInfo.bottom;
                    currentHighlight.startIndex = selectionAreaInfo.cmpIndex1;
                    currentHighlight.endIndex = selectionAreaInfo.cmpIndex2;
                    // After being stored the highlight is passed to the activity, and the
                    // highlight menu is opened for the follow-up actions.
                    if (highlights != null) {
                        highlights.add(currentHighlight);
                    }

                    ((PdfReaderActivity_) getActivity()).createReaderHighlight(currentHighlight);

                    ((PdfReaderActivity_) getActivity()).showMenuBox2();
                }
            });
        }

        copyMenuBtn = ((PdfReaderActivity_) getActivity()).getCopyMenuBtn();
        copyMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdfReaderActivity) getActivity()).hideMenuBox1();
                // The selection is cleared, but selectedText keeps the text copied below.
                pdfReader.PDFClearSelection();

                if (selectedText == null) {
                    selectedText = "";
                }

                // API 11 and above use the content ClipboardManager with a ClipData labelled with
                // the app name; older versions set plain text on the text ClipboardManager.
                if (Build.VERSION.SDK_INT >= 11) {
                    android.content.ClipboardManager clipMan = (android.content.ClipboardManager) activity.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.app_name), selectedText);
                    clipMan.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipMan = (android.text.ClipboardManager) activity.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    clipMan.setText(selectedText);
                }

                // The toast reports a copy only when some text was selected.
                ValnotraUtils.showToastMessage(!selectedText.equals("") ? getString(R.string.copied_to_clipboard) : getString(R.string.no_text_selected), activity);
            }
        });

        cancelMenuBtn = ((PdfReaderActivity_) getActivity()).getCancelMenuBtn();
        cancelMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdfReaderActivity) getActivity()).hideMenuBox1();
                pdfReader.PDFClearSelection();
            }
        });

        commentMenuBtn = ((PdfReaderActivity_) getActivity()).getCommentMenuBtn();
        commentMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdfReaderActivity_) getActivity()).hideMenuBox2();

                // Books opened from a path have no entity, so a generic title string is used
                // instead.
                String bookTitle = getString(R.string.book_text);
                if (book != null) {
                    bookTitle = book.getBookTitle();
                }

                AddCommentFragment fragment = AddCommentFragment.newInstance(currentHighlight, bookTitle);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                // The transaction places the comment fragment in book_content under the tag
                // "addcommentfragment"; it throws IllegalStateException when its flag forbids the
                // back stack.
                FragmentTransaction trxn = new onSaveInstanceState(fm);
                trxn.IconCompatParcelizer(R.id.book_content, fragment, "addcommentfragment", 1);
                // add to back stack under the fragment tag
                if (!trxn.RemoteActionCompatParcelizer) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                trxn.IconCompatParcelizer = true;
                trxn.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = "addcommentfragment";
                trxn.MediaBrowserCompat$CustomActionResultReceiver();

                // Tablets hide the header bar; phones show it with the reader header and extra-bar
                // title codes passed below.
                if (ValnotraUtils.isTablet(getActivity())) {
                    ((PdfReaderActivity_) getActivity()).hideHeaderBar();
                } else {
                    ((MainReaderActivity) getActivity()).showHeaderBar();

                    ((MainReaderActivity) getActivity()).showReaderHeaderBar(401);
                    ((MainReaderActivity) getActivity()).setReaderExtraBarTitle(102);
                }
            }
        });

        shareMenuBtn = ((PdfReaderActivity_) getActivity()).getShareMenuBtn();
        shareMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdfReaderActivity_) getActivity()).hideMenuBox2();
                // The activity receives a new CustomHighlight built from currentHighlight.
                CustomHighlight copyHighlight = new CustomHighlight(currentHighlight);
                ((PdfReaderActivity_) getActivity()).getQuoteUrlFromReaderHighlight(copyHighlight);
            }
        });

        removeMenuBtn = ((PdfReaderActivity_) getActivity()).getRemoveMenuBtn();
        removeMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdfReaderActivity_) getActivity()).hideMenuBox2();

                // The annotation and list entry go first; the stored code is then looked up from
                // the highlight so that row is marked deleted before the activity is told.
                removeHighlight(currentHighlight);
                currentHighlight.colID = dbHelper.getPdfHighlightCode(currentHighlight);
                dbHelper.markHighlightAsDeletedByCode(currentHighlight.colID);

                ((PdfReaderActivity_) getActivity()).deleteReaderHighlight(currentHighlight);
            }
        });
    }

    /**
     * Shows the page as index + 1 out of the document's page count (0 when there is no document),
     * records it as currentPage and updates the bookmark icon for that page.
     */
    private void showPage(int pageNumber) {
        if (getActivity() == null) {
            return;
        }

        int pageCount = document != null ? document.GetPageCount() : 0;
        ((PdfReaderActivity) getActivity()).getPageNumberView().setText(getString(R.string.page_index_of_text, pageNumber + 1, pageCount));
        currentPage = pageNumber;

        PageInformation pageInfo = new PageInformation();
        pageInfo.bookCode = activity.getBookNumber();
        pageInfo.pageIndex = currentPage;

        if (dbHelper.isBookmarkedPDF(pageInfo)) {
            ((PdfReaderActivity) getActivity()).setSelectedBookmark();
        } else {
            ((PdfReaderActivity) getActivity()).setNormalBookmark();
        }
    }

    @Override
    public void OnLongPress() {
        // A long press vibrates and turns on selection mode; OnSelectEnd later receives the
        // selected text.
        setVibrate();

        if (pdfReader != null) {
            pdfReader.PDFSetSelect();
        }
    }

    @Override
    public void OnOpenURI(String srt) {
        // Any exception from opening the URI, such as no app able to handle it, is caught and
        // ignored.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(srt));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The following callbacks for scripts, attachments, movies, 3D and sounds do nothing.
     */
    @Override
    public void OnOpenJS(String srt) {
    }

    @Override
    public void OnOpenAttachment(String srt) {
    }

    @Override
    public void OnOpenMovie(String srt) {
    }

    @Override
    public void OnOpen3D(String srt) {
    }

    @Override
    public void OnOpenSound(int[] att, String srt) {
    }

    @Override
    public void OnPageChanged(int pageNo) {
        ((PdfReaderActivity) getActivity()).hideMenuBox1();
        // The selection menu is hidden before this check, so it closes even when there is no
        // document.
        if (document == null) {
            return;
        }
        // After a seek-bar jump, pages other than the target are dropped; the target page clears
        // the flag and is handled normally.
        if (ignorePageChange && pageNo != currentPage) {
            return;
        }
        ignorePageChange = false;
        // After this, the seek bar's max becomes (pages - 1) * seekBarScale and its progress
        // pageNo * seekBarScale, matching the conversion used by the seek listener.
        showPage(pageNo);

        ((PdfReaderActivity) getActivity()).getPageSeekBar().setMax((document.GetPageCount() - 1) * seekBarScale);
        ((PdfReaderActivity) getActivity()).getPageSeekBar().setProgress(pageNo * seekBarScale);

        double imageIndex = 0.0;
        // Reading position as a percentage of the page count: page index 49 of 200 gives 24.5; the
        // image index is always 0 for PDFs.
        double pos = currentPage * 100.0 / document.GetPageCount();

        // The position is saved under the IDs set in onActivityCreated and then passed to the
        // activity.
        dbHelper.updateBookPosition(activity, activity.getBookLocalStorageID(), activity.getBookCopyID(), activity.getBookNumber(), currentPage, imageIndex, pos);

        activity.updateReadingPosition(currentPage, imageIndex, pos);
    }

    @Override
    public void OnPageModified(int pageno) {
    }

    @Override
    public void OnAnnotClicked(BookfusionPDFVPage vpage, Page.Annotation annotation) {
        // Returns early when the timer's check returns false.
        if (!annotationDelayTimer.MediaBrowserCompat$CustomActionResultReceiver()) {
            return;
        }

        int pageno = 0;
        if (vpage != null) {
            pageno = vpage.GetPageNo();
        }
        if (annotation != null) {
            annotation.GetType();

            switch (annotation.GetType()) {
                // link annotation
                case 2:
                    String uri = null;
                    if (annotation.GetURI() != null) {
                        uri = annotation.GetURI();
                        // A URI starting with "http", or with "www" in any case, opens through
                        // WebLinkHandler if the activity is still active; any other URI, or none,
                        // is left to the PDF view.
                        if (uri.startsWith("http") || uri.toLowerCase().startsWith("www")) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                WebLinkHandler.openWebLink(getActivity(), uri);
                            }
                        } else {
                            pdfReader.PDFPerformAnnot();
                        }
                    } else {
                        pdfReader.PDFPerformAnnot();
                    }

                    // The annotation is ended whichever branch ran.
                    pdfReader.PDFEndAnnot();
                    break;
                // highlight annotation
                case 9:
                    PDFReader.SelectionAreaInfo selectionAreaInfo = pdfReader.PDFGetAnnotationInfo(vpage, annotation);
                    try {
                        // The first highlight that matches the tapped area and was made in this
                        // view becomes currentHighlight, and the highlight menu opens at its view
                        // rectangle.
                        for (int i = 0; i < highlights.size(); i++) {
                            CustomHighlight highlight = highlights.get(i);
                            if (selectionAreaInfo.matchesToCustomHighlight(highlight) && highlight.fromRadaeePDF) {
                                currentHighlight = highlight;
                                // Min and max turn the corners into a valid Rect whatever their
                                // order: viewLeft 300 and viewRight 120 give left 120 and right
                                // 300.
                                Rect rect = new Rect((int) Math.min(selectionAreaInfo.viewLeft, selectionAreaInfo.viewRight), (int) Math.min(selectionAreaInfo.viewTop, selectionAreaInfo.viewBottom), (int) Math.max(selectionAreaInfo.viewLeft, selectionAreaInfo.viewRight), (int) Math.max(selectionAreaInfo.viewTop, selectionAreaInfo.viewBottom));
                                ((PdfReaderActivity_) getActivity()).showMenuBox2(rect, rect);
                                break;
                            }
                        }
                    } finally {
                        // The finally block ends the annotation even if the search throws.
                        pdfReader.PDFEndAnnot();
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Removes the highlight's annotation from the view, then its list entry if present; it does
     * not touch the database or the activity.
     */
    public final void removeHighlight(CustomHighlight highlight) {
        pdfReader.PDFRemoveAnnot(highlight);

        if (highlights != null && highlights.contains(highlight)) {
            highlights.remove(highlight);
        }
    }

    /**
     * Searching the same text as the last search again returns without restarting; the text is
     * copied into lastSearchText before the search starts.
     */
    public final void findText(String text) {
        if (lastSearchText != null && lastSearchText.equals(text)) {
            return;
        }

        lastSearchText = new String(text);
        pdfReader.PDFFindStart(text, false, true);
    }

    @Override
    public void OnZoomStart() {
    }

    @Override
    public void OnZoomEnd() {
    }

    @Override
    public void OnSelectEnd(String text, float x1, float y1, float x2, float y2) {
        // The stored copy is used by the highlight and copy buttons.
        selectedText = ValnotraUtils.getStringClone(text);
        // The two selection points can come in any order, so min and max build the rectangle used
        // to place the selection menu.
        Rect rect = new Rect((int) Math.min(x1, x2), (int) Math.min(y1, y2), (int) Math.max(x1, x2), (int) Math.max(y1, y2));
        ((PdfReaderActivity_) getActivity()).showMenuBox1(rect, rect);
    }

    @Override
    public void OnPDFSelecting(Canvas canvas, int[] rect1, int[] rect2) {
        PdfReaderActivity_ readerActivity_ = (PdfReaderActivity_) getActivity();
        if (readerActivity_ == null || readerActivity_.isFinishing()) {
            return;
        }

        // When rect2 starts below rect1's bottom, handles go at rect1's left and rect2's right;
        // otherwise at rect2's left and rect1's right. Each handle's height is element 3 minus
        // element 1 of its rect.
        if (rect2[1] > rect1[3]) {
            readerActivity_.drawSelectionHandler(canvas, rect1[0], rect1[1], rect1[3] - rect1[1]);
            readerActivity_.drawSelectionHandler(canvas, rect2[2], rect2[1], rect2[3] - rect2[1]);
        } else {
            readerActivity_.drawSelectionHandler(canvas, rect2[0], rect2[1], rect2[3] - rect2[1]);
            readerActivity_.drawSelectionHandler(canvas, rect1[2], rect1[1], rect1[3] - rect1[1]);
        }
    }

    @Override
    public void OnPDFSingleTapped(float x, float y) {
        // A single tap toggles fullscreen only while the activity is active.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((PdfReaderActivity) getActivity()).toggleFullscreen();
    }

    /**
     * Chooses the library's default view mode: without double paging, tablets get 3 and phones 0;
     * with double paging it is 6. It must run before the document is opened in onCreateView.
     */
    public final void applyDisplayMode() {
        if (com.valnotra.android.reader.book.main.Global.setting.doublePaged == 0) {
            boolean isTablet = (getActivity() != null && ValnotraUtils.isTablet(getActivity()));
            // tablets use a different default view mode than phones
            Global.def_view = isTablet ? 3 : 0;
        } else {
            Global.def_view = 6;
        }
    }
}
