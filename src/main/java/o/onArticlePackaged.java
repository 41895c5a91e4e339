/*
 * Serialization proxy that keeps only the enum's class and, when read back, rebuilds an
 * onArticlePackageError list from that class's constants.
 */
package o;

import java.io.Serializable;

public final class onArticlePackaged<E extends Enum<E>> implements Serializable {

    static {
        new onArticlePackaged.Companion((byte)0);
    }

    /**
     * getEnumConstants returns the constants in declaration order, which matches their ordinals,
     * as the list's lookups require.
     */
    private final Object readResolve() {
        Object[] enumConstants = this.enumType.getEnumConstants();
        accessgetBookshelfViewModel.checkValue(enumConstants, "");
        Enum[] constants = (Enum[]) enumConstants;
        accessgetBookshelfViewModel.onTransact(constants, "");
        return (DownloadWorker) new onArticlePackageError(constants);
    }

    private final Class<E> enumType;

    public onArticlePackaged(E[] values) {
        accessgetBookshelfViewModel.onTransact(values, "");
        // The enum class is taken from the array type rather than from an element, so an empty
        // array still works.
        Class componentType = values.getClass().getComponentType();
        accessgetBookshelfViewModel.onTransact(componentType);
        this.enumType = componentType;
    }

    static final class Companion {

        private Companion() {
            super();
        }

        public Companion(byte b) {
            this();
        }
    }
}
