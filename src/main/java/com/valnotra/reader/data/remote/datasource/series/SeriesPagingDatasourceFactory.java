/*
 * Selects the PagingSource that feeds the series list. Callers reach it only through the static
 * Companion.create, which validates every argument and builds a new source on each call. The local
 * source reads the repository alone, while the remote one pulls pages through SeriesDatasource and
 * also receives the repository.
 */
package com.valnotra.reader.data.remote.datasource.series;

import com.valnotra.reader.domain.model.series.GetSeriesRequest;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.repository.SeriesRepository;

import androidx.paging.PagingSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.session.ConnectionMode;

/**
 * Chooses the paging source for the series list itself, keyed by ConnectionMode.
 */
public final class SeriesPagingDatasourceFactory {
    /**
     * The single Companion instance, built at class load through the marker constructor; create is
     * static, so calling it needs no instance.
     */
    public static final SeriesPagingDatasourceFactory.Companion Companion = new SeriesPagingDatasourceFactory.Companion(null);

    public static final class Companion {
        private Companion() {}

        /**
         * All arguments are checked before the mode is examined, so a null seriesDatasource throws
         * NullPointerException even in OFFLINE mode, where it goes unused.
         */
        public static PagingSource<Integer, Series> create(ConnectionMode srcType, SeriesRepository seriesRepository, SeriesDatasource seriesDatasource, GetSeriesRequest request) {
            Intrinsics.checkNotNullParameter(srcType, "");
            Intrinsics.checkNotNullParameter(seriesRepository, "");
            Intrinsics.checkNotNullParameter(seriesDatasource, "");
            Intrinsics.checkNotNullParameter(request, "");
            // OFFLINE uses only the repository. ONLINE takes the remote datasource and still
            // passes the repository. Any other value throws NoWhenBranchMatchedException.
            switch (srcType) {
                case OFFLINE:
                    return (PagingSource)(new SeriesPagingLocalDatasource(seriesRepository, request));
                case ONLINE:
                    // Datasource comes first and repository second here, the reverse of the
                    // OFFLINE constructor, which leads with the repository.
                    return (PagingSource)(new SeriesPagingRemoteDatasource(seriesDatasource, seriesRepository, request));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * The marker argument is ignored; it only routes to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
