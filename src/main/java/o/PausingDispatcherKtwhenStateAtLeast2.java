/*
 * An interface for producing window metrics from a Context. Its default e1 always throws, so every
 * implementation that is used must override it. The nested asInterface singleton keeps a default
 * RepeatOnLifecycleKtrepeatOnLifecycle31 and passes it through a function in onTransact(); that
 * function is the identity.
 */
package o;

import android.content.Context;

public interface PausingDispatcherKtwhenStateAtLeast2 {
    /**
     * A shortcut to the single asInterface instance.
     */
    static final asInterface asInterface_3 = asInterface.asBinder;

    default PausingDispatcherKt e1(Context context) {
        accessgetBookshelfViewModel.onTransact(context, "");
        // Throws after the context check, so this default never returns a value.
        throw new ReaderInitStateHighlightCreator("Must override computeCurrentWindowMetrics(context) and provide an implementation.");
    }

    final class asInterface {
        static final asInterface asBinder = new asInterface();
        private static final RepeatOnLifecycleKtrepeatOnLifecycle31 e1 = new RepeatOnLifecycleKtrepeatOnLifecycle31(null, 1, null);
        /**
         * Returns the calculator unchanged, so onTransact() yields the stored default e1 as is.
         */
        private static getOnPerformSearch<? super PausingDispatcherKtwhenStateAtLeast2, ? extends PausingDispatcherKtwhenStateAtLeast2> onTransact = calculator -> {
            accessgetBookshelfViewModel.onTransact(calculator, "");
            return calculator;
        };

        private asInterface() {
        }

        public static PausingDispatcherKtwhenStateAtLeast2 onTransact() {
            return onTransact.invoke(e1);
        }
    }
}
