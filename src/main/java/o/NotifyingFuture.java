package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Представляет собой результат асинхронных вычислений.
 */
public interface NotifyingFuture<V>
        extends Future<V> {

    /**
     * Регистрирует слушателя, который должен быть запущен после завершения задания.
     *
     * @param listener the listener to run when the computation is complete.
     * @param executor тот, на котором выполняется слушатель
     */
    void addListener(Runnable listener, Executor executor);
}
