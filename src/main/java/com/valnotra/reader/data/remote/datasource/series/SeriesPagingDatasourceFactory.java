package com.valnotra.reader.data.remote.datasource.series;

import com.valnotra.reader.domain.model.series.GetSeriesRequest;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.repository.SeriesRepository;

import o.DataSourceFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.IllegalSourceTypeException;
import kotlin.jvm.internal.Intrinsics;
import o.SourceType;

/**
 * Chooses the paging source for the series list itself, keyed by SourceType.
 */
public final class SeriesPagingDatasourceFactory {
    public static final SeriesPagingDatasourceFactory.Companion Companion = new SeriesPagingDatasourceFactory.Companion(null);

    public static final class Companion {
        private Companion() {}

        public final DataSourceFactory<Integer, Series> create(SourceType srcType, SeriesRepository seriesRepository, SeriesDatasource seriesDatasource, GetSeriesRequest request) {
            Intrinsics.checkNotNullParameter(srcType, "");
            Intrinsics.checkNotNullParameter(seriesRepository, "");
            Intrinsics.checkNotNullParameter(seriesDatasource, "");
            Intrinsics.checkNotNullParameter(request, "");
            // OFFLINE uses only the repository. ONLINE takes the remote datasource and still
            // passes the repository. Any other value throws IllegalSourceTypeException.
            switch (srcType) {
                case OFFLINE:
                    return (DataSourceFactory)(new SeriesPagingLocalDatasource(seriesRepository, request));
                case ONLINE:
                    return (DataSourceFactory)(new SeriesPagingRemoteDatasource(seriesDatasource, seriesRepository, request));
                default:
                    throw new IllegalSourceTypeException();
            }
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
