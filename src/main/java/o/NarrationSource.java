/*
 * fetch delivers narrations for a position through a callback; shift maps a narration using an
 * index.
 */
package o;

import java.util.List;

public interface NarrationSource {
    Object fetch(int position, ResultCallback<? super List<? extends Narration>> callback);

    Narration shift(Narration narration, int index);
}
