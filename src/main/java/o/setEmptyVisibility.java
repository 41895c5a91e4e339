/*
 * Creates a store for a preferences file. Each argument is first passed through
 * accessgetBookshelfViewModel.onTransact. The caller's file producer is wrapped in one that checks
 * the file's extension. That wrapper, the fixed format
 * dispatchApplyWindowInsetsToBehaviors.asBinder_3, the constraints, the list and the scope go to
 * fillFrom.asBinder. Its result is wrapped in getContent.
 */
package o;

import java.io.File;
import java.util.List;

public final class setEmptyVisibility {
    public static final setEmptyVisibility INSTANCE = new setEmptyVisibility();

    private setEmptyVisibility() {
    }

    public static applyToInternal<CoordinatorLayout> create(Constraints<CoordinatorLayout> constraints, List<? extends convertReferenceString<CoordinatorLayout>> list, BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6 scope, final BookListUiConfig<? extends File> fileProducer) {
        accessgetBookshelfViewModel.onTransact(list, "");
        accessgetBookshelfViewModel.onTransact(scope, "");
        accessgetBookshelfViewModel.onTransact(fileProducer, "");
        fillFrom factory = fillFrom.INSTANCE;
        // Produces the file and checks that it carries the preferences file extension
        final class PreferencesFileProducer extends accessgetBookshelfp implements BookListUiConfig<File> {
            /**
             * Every create call builds a fresh wrapper around its own fileProducer.
             */
            PreferencesFileProducer() {
                super(0);
            }

            @Override // o.BookListUiConfig
            public final File invoke() {
                // The extension check runs each time the store invokes this producer, not when
                // create is called, so a bad name fails later.
                File file = fileProducer.invoke();
                accessgetBookshelfViewModel.onTransact(file, "");
                String name = file.getName();
                accessgetBookshelfViewModel.e1(name, "");
                // The string compared below is taken from the file name, using '.' as the
                // delimiter.
                String extension = observeViewModelslambda0.asBinder(name, '.', "");
                dispatchApplyWindowInsetsToBehaviors fileFormat = dispatchApplyWindowInsetsToBehaviors.asBinder_3;
                // On a match, the caller's file is returned unchanged. On a mismatch, an
                // IllegalStateException names both the file and the required extension.
                if (accessgetBookshelfViewModel.onTransact((Object) extension, (Object) dispatchApplyWindowInsetsToBehaviors.onTransact())) {
                    return file;
                }
                StringBuilder sb = new StringBuilder("File extension for file: ");
                sb.append(file);
                sb.append(" does not match required extension for Preferences file: ");
                dispatchApplyWindowInsetsToBehaviors fileFormatForMessage = dispatchApplyWindowInsetsToBehaviors.asBinder_3;
                sb.append(dispatchApplyWindowInsetsToBehaviors.onTransact());
                String message = sb.toString();
                throw new IllegalStateException(message.toString());
            }
        }
        // The format is cast to ConstraintSetPropertySet; if it is not one, a ClassCastException
        // is thrown here.
        applyToInternal internal = fillFrom.asBinder((ConstraintSetPropertySet) dispatchApplyWindowInsetsToBehaviors.asBinder_3, constraints, list, scope, new PreferencesFileProducer());
        return new getContent(internal);
    }
}
