/*
 * Runnable that captures an owner and two booleans when built, and when run passes both flags, in
 * the same order, to setFlags on the owner's handler.
 */
package o;

/**
 * Передаёт два флага обработчику владельца.
 */
public final class FlagDispatch implements Runnable {

    public final FileProviderApi21Impl owner;
    public final boolean flagFirst;
    public final boolean flagSecond;

    @Override
    public final void run() {
        FileProviderApi21Impl ownerFromOuter = owner;
        boolean firstFromOuter = flagFirst;
        boolean secondFromOuter = flagSecond;
        // The handler field is read at run time, not at construction.
        ownerFromOuter.handler.setFlags(firstFromOuter, secondFromOuter);
    }

    public FlagDispatch(FileProviderApi21Impl owner, boolean flagFirst, boolean flagSecond) {
        this.owner = owner;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
    }
}
