package com.valnotra.reader.common.base;

/**
 * Receives page-turn events carried as a PageTurnDirection.
 */
public interface OnPageTurnListener {
    void onPageTurn(PageTurnDirection pageTurnEvent);
}
