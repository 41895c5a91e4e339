/*
 * Helpers that push values into a UiComposer and run change blocks, plus a wrapper whose equality,
 * hash and text depend only on the composer it holds.
 */
package app;

import kotlin.Unit;

public final class ValueUpdater<T> {
    private UiComposer composer;

    // Pushes the value only while inserting or when it differs from the remembered one
    public static final void update(UiComposer composer, Object value, ChangeBlock block) {
        if (composer.isInserting()) {
            composer.updateValue(value);
            composer.apply(value, block);
        } else if (!Checks.areEqual(composer.rememberedValue(), value)) {
            composer.updateValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * Unlike update, this runs the block only during insertion and never stores the value, so
     * nothing happens outside insertion.
     */
    public static final void updateIfActive(UiComposer composer, Object value, ChangeBlock block) {
        if (composer.isInserting()) {
            composer.apply(value, block);
        }
    }

    /**
     * Runs the block once through a BlockAdapter with Unit as the value, without checking or
     * storing any remembered value.
     */
    public static final void initialize(UiComposer composer, OneArgFunction block) {
        composer.apply(Unit.INSTANCE, new BlockAdapter(block));
    }

    private static final Unit runBlock(OneArgFunction block, Object value) {
        block.invoke(value);
        return Unit.INSTANCE;
    }

    private UiComposer getComposer() {
        return this.composer;
    }

    @Override
    public final String toString() {
        return describe(this.composer);
    }

    @Override
    public final int hashCode() {
        return hash(this.composer);
    }

    @Override
    public final boolean equals(Object obj) {
        return equalComposers(this.composer, obj);
    }

    private static String describe(UiComposer composer) {
        StringBuilder sb = new StringBuilder();
        sb.append("Updater(composer=");
        sb.append(composer);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Public entry point that calls the block with the value and always yields Unit.
     */
    public static Unit invoke(OneArgFunction block, Object value) {
        return runBlock(block, value);
    }

    private static int hash(UiComposer composer) {
        // A null composer hashes to 0.
        return composer == null ? 0 : composer.hashCode();
    }

    private static boolean equalComposers(UiComposer composer, Object obj) {
        if (!(obj instanceof ValueUpdater) || !Checks.areEqual(composer, ((ValueUpdater) obj).getComposer())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the composer unchanged; the type parameter has no effect here.
     */
    public static <T> UiComposer unwrap(UiComposer composer) {
        return composer;
    }
}
