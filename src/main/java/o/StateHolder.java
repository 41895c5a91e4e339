package o;

import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase;

import java.util.List;

import kotlin.Unit;

/**
 * Holds a dependency module, built once when the class loads, that declares how to create
 * BookshelfViewModel.
 */
public final class StateHolder {
   private static final Flag module;

   static {
      // Registers a factory definition that builds BookshelfViewModel from the scope's dependencies
      Action<Flag, Unit> declaration = moduleBuilder -> {
         // Runs on every resolve; each dependency is looked up from the resolving scope with no
         // qualifier and no parameters.
         TwoArgFunction<DependencyScope, DefinitionParameters, BookshelfViewModel> definition = (scope, parameters) -> {
            BookshelfDependency dependency = (BookshelfDependency) scope.resolve(ClassReferences.of(BookshelfDependency.class), null, null);
            GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.resolve(ClassReferences.of(GetBooksUseCase.class), null, null);
            GetBookshelvesUseCase getBookshelvesUseCase = (GetBookshelvesUseCase) scope.resolve(ClassReferences.of(GetBookshelvesUseCase.class), null, null);
            GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.resolve(ClassReferences.of(GetBookTagsUseCase.class), null, null);
            return new BookshelfViewModel(dependency, getBooksUseCase, getBookshelvesUseCase, getBookTagsUseCase);
         };
         ScopeQualifier rootQualifier = (ScopeQualifier) RootScopeRegistry.rootScopeQualifier();
         // Factory kind gives each resolve a new view model instead of a shared one.
         DefinitionKind kind = DefinitionKind.Factory;
         List secondaryTypes = ReaderThemeColors.defaultList();
         ClassReference primaryType = ClassReferences.of(BookshelfViewModel.class);
         DefinitionSpec spec = new DefinitionSpec<>(rootQualifier, primaryType, null, definition, kind, secondaryTypes);
         FactoryInstanceProvider provider = new FactoryInstanceProvider<>(spec);
         moduleBuilder.addProvider((InstanceProvider) provider);
         new DefinitionHandle<>(moduleBuilder, provider);
         return Unit.INSTANCE;
      };
      Flag instance = new Flag(false);
      declaration.invoke(instance);
      // Assigned only after the declaration has run, so getDefaultInstance always returns the
      // module with the provider already added.
      module = instance;
   }

   public static final Flag getDefaultInstance() {
      return module;
   }
}
