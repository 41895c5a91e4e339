/*
 * Groups a detail object typed by T, a repository, two config holders (one of them for Bundle), a
 * ViewModelStoreOwner and an optional lambda as final fields. The short constructor delegates to
 * the full one with no Bundle config and no lambda.
 */
package o;

import android.os.Bundle;

public final class findUpdatedBook<T> {
    public final DispatchQueueExternalSyntheticLambda0 lambda;
    public final accessgetBookRepositoryp repository;
    public final actionAllBooksToBookDetaildefault<T> detail;
    public final BookListUiConfig<r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw> config;
    public final BookListUiConfig<Bundle> bundleConfig;
    private final androidx.lifecycle.ViewModelStoreOwner owner;

    /**
     * Takes raw types, so detail and config reach the full constructor without generic checks.
     */
    public findUpdatedBook(actionAllBooksToBookDetaildefault detail, accessgetBookRepositoryp repository, BookListUiConfig config, androidx.lifecycle.ViewModelStoreOwner owner) {
        this(detail, repository, null, config, owner, null);
    }

    public findUpdatedBook(actionAllBooksToBookDetaildefault<T> detail, accessgetBookRepositoryp repository, BookListUiConfig<Bundle> bundleConfig, BookListUiConfig<? extends r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw> config, androidx.lifecycle.ViewModelStoreOwner owner, DispatchQueueExternalSyntheticLambda0 lambda) {
        // Only detail and owner go to accessgetBookshelfViewModel.onTransact with an empty string,
        // before any field is set; repository, both configs and lambda are not passed there, and
        // the short constructor sets bundleConfig and lambda to null.
        accessgetBookshelfViewModel.onTransact(detail, "");
        accessgetBookshelfViewModel.onTransact(owner, "");
        this.detail = detail;
        this.repository = repository;
        this.bundleConfig = bundleConfig;
        this.config = (BookListUiConfig<r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw>) config;
        this.owner = owner;
        this.lambda = lambda;
    }
}
