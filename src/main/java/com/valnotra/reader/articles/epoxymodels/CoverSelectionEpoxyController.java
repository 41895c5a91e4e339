/*
 * Builds one model per cover URL, followed by a final no-cover model. A cover entry's selected
 * flag comes from onTransact applied to selectedCoverUrl and that entry's URL; the no-cover entry
 * is selected when selectedCoverUrl is null. Clicking an entry stores the choice, reports it to
 * onCoverSelected and requests a rebuild, so the selection marks move. Both setters also request a
 * rebuild.
 */
package com.valnotra.reader.articles.epoxymodels;

import java.util.List;

import kotlin.Unit;

import o.ReaderThemeColors;
import o.accessgetBookshelfViewModel;
import o.getChangePayload;
import o.getOnPerformSearch;
import shared.CoverOptionModel;
import shared.NoCoverOptionModel;

public final class CoverSelectionEpoxyController extends getChangePayload {
    private List<String> coverOptions;
    private String selectedCoverUrl;
    private final getOnPerformSearch<String, Unit> onCoverSelected;

    public CoverSelectionEpoxyController(getOnPerformSearch<? super String, Unit> onCoverSelected) {
        super();
        accessgetBookshelfViewModel.onTransact(onCoverSelected, "");
        this.onCoverSelected = (getOnPerformSearch<String, Unit>) onCoverSelected;
        this.coverOptions = ReaderThemeColors.getDefaultImpl();
    }

    public final void setCoverOptions(List<String> options) {
        accessgetBookshelfViewModel.onTransact(options, "");
        this.coverOptions = options;
        requestModelBuild();
    }

    public final void setSelectedCover(String url) {
        this.selectedCoverUrl = url;
        requestModelBuild();
    }

    @Override
    public final void buildModels() {
        int i = 0;
        for (Object obj : this.coverOptions) {
            // i turns negative only after Integer.MAX_VALUE entries, and the loop then throws
            // instead of producing a wrapped id.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String coverUrl = (String) obj;
            // Ids are position-based ("cover_0", "cover_1", …), so a URL that moves to another
            // position gets a different id.
            new CoverOptionModel().id((CharSequence) ("cover_" + i)).coverUrl(coverUrl).position(i).selected(accessgetBookshelfViewModel.onTransact((Object) this.selectedCoverUrl, (Object) coverUrl)).onCoverClick(selectedUrl -> {
                this.selectedCoverUrl = selectedUrl;
                this.onCoverSelected.invoke(selectedUrl);
                requestModelBuild();
                return Unit.INSTANCE;
            }).addTo(this);
            i++;
        }
        // Added after the loop on every build, so it appears even when coverOptions is empty.
        new NoCoverOptionModel().id((CharSequence) "no_cover").selected(this.selectedCoverUrl == null).onClick(() -> {
            this.selectedCoverUrl = null;
            this.onCoverSelected.invoke(null);
            requestModelBuild();
            return Unit.INSTANCE;
        }).addTo(this);
    }
}
