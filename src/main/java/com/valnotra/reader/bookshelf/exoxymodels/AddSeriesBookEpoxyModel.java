/*
 * Backs a grid cell that, when tapped, reports its Series to a listener. The series and listener
 * are set first; bind then attaches a click handler to the root view that reads both only at click
 * time, so a listener changed after binding still takes effect.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.domain.model.series.Series;

import common.Preconditions;

public abstract class AddSeriesBookEpoxyModel extends AddBookBaseEpoxyModel {

  public Series series;

  /**
   * Returns the stored series; when none was set it calls Preconditions.throwUninitialized
   * instead.
   */
  public final Series getSeries() {
    Series series = this.series;
    if (series != null) {
      return series;
    }
    // The series has not been set yet
    Preconditions.throwUninitialized("");
    return null;
  }

  public final void setSeries(Series series) {
    Preconditions.check(series, "");
    this.series = series;
  }
  private OnBookAddClickListener<Series> onBookAddClickListener;

  public final OnBookAddClickListener<Series> getOnBookAddClickListener() {
    return onBookAddClickListener;
  }

  public final void setOnBookAddClickListener(OnBookAddClickListener<Series> onBookAddClickListener) {
    this.onBookAddClickListener = onBookAddClickListener;
  }

  @Override
  public void bind(AddBookBaseEpoxyModel.Holder holder) {

    Preconditions.check(holder, "");
    super.bind(holder);
    AddSeriesBookEpoxyModel model = this;
    // The listener is fetched inside the handler, so a null listener at click time makes the tap
    // do nothing.
    holder.getRootView().setOnClickListener(view -> {
      Preconditions.check(model, "");
      OnBookAddClickListener<Series> onBookAddClickListener = model.getOnBookAddClickListener();
      if (onBookAddClickListener != null) {
        onBookAddClickListener.onAddBookClicked(model.getSeries());
      }
    });
  }
}
