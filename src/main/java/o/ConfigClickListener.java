/*
 * Click handler that passes the config it was built with to ConfigActions.handleClick, whatever
 * view was clicked.
 */
package o;

import android.view.View;

public final class ConfigClickListener implements View.OnClickListener {
    public final BookListUiConfig config;

    public ConfigClickListener(BookListUiConfig bookListUiConfig) {
        this.config = bookListUiConfig;
    }

    @Override
    public final void onClick(View view) {
        BookListUiConfig currentConfig = this.config;
        ConfigActions.handleClick(currentConfig);
    }
}
