/*
 * A no-argument function object that, when invoked, runs DependencySetup.updateBooks with the
 * setup and module list given at construction and then returns Unit.INSTANCE.
 */
package o;

import java.util.List;

import kotlin.Unit;

public final class LibraryUpdateAction extends LambdaBase implements NoArgFunction {
    private DependencySetup setup;
    private List<DependencyModule> modules;

    public LibraryUpdateAction(DependencySetup setup, List<DependencyModule> modules) {
        super(0);
        this.setup = setup;
        this.modules = modules;
    }

    @Override
    public final Object invoke() {
        DependencySetup.updateBooks(this.setup, this.modules);
        return Unit.INSTANCE;
    }
}
