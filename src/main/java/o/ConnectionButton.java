package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A connection's button on the Connections screen (o.ConnectionsBinding names it; written from
 * there): its text tells the service and whether the account is connected to it.
 */
public final class ConnectionButton extends AppCompatButton {
    public ConnectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
