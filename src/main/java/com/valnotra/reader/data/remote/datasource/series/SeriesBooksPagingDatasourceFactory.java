package com.valnotra.reader.data.remote.datasource.series;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.repository.SeriesRepository;
import com.valnotra.reader.domain.repository.book.BookRepository;

import androidx.paging.PagingSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.session.ConnectionMode;

/**
 * Picks the paging source for one series' books by ConnectionMode. The local and remote sources take
 * their arguments in different orders, and only the remote one uses the book repository and
 * datasource.
 */
public final class SeriesBooksPagingDatasourceFactory {
    public static final SeriesBooksPagingDatasourceFactory.Companion Companion = new SeriesBooksPagingDatasourceFactory.Companion(null);

    public static final class Companion {
        private Companion() {}

        public static PagingSource<Integer, Book> create(Series series, ConnectionMode srcType, SeriesRepository seriesRepository, BookRepository bookRepository, SeriesDatasource seriesDatasource, GetSeriesBooksRequest request) {
            Intrinsics.checkNotNullParameter(series, "");
            Intrinsics.checkNotNullParameter(srcType, "");
            Intrinsics.checkNotNullParameter(seriesRepository, "");
            Intrinsics.checkNotNullParameter(bookRepository, "");
            Intrinsics.checkNotNullParameter(seriesDatasource, "");
            Intrinsics.checkNotNullParameter(request, "");
            // OFFLINE reads through SeriesRepository only; ONLINE goes through SeriesDatasource.
            // Any other value throws NoWhenBranchMatchedException, so a new ConnectionMode value needs
            // its own case here.
            switch (srcType) {
                case OFFLINE:
                    return (PagingSource)(new SeriesBooksPagingLocalDatasource(seriesRepository, series, request));
                case ONLINE:
                    return (PagingSource)(new SeriesBooksPagingRemoteDatasource(series, seriesDatasource, bookRepository, request));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
