package com.valnotra.reader.common.base;

import o.setSupportProgressBarIndeterminate;

/**
 * Receives page-turn events carried as setSupportProgressBarIndeterminate.
 */
public interface OnPageTurnListener {
    void onPageTurn(setSupportProgressBarIndeterminate pageTurnEvent);
}
