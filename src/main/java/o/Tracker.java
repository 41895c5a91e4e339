package o;

/**
 * track - добавляет событие
 * clear - завершает приём событий
 * select - возвращает выборку по двум индексам
 */
public interface Tracker {

    void track(TrackEvent event);

    void clear();

    EventSelection select(int min, int max);

    /**
     * Реализация, которая не поддерживает ни одной операции.
     */
    Tracker NO_OP = new Tracker() {
        // Every operation throws, so NO_OP cannot serve as a silent sink and must never actually
        // be called.
        @Override
        public final EventSelection select(int min, int max) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            throw new UnsupportedOperationException();
        }


        @Override
        public final void track(TrackEvent event) {
            throw new UnsupportedOperationException();
        }
    };
}
