/* Stand-in for Zendesk Support's SDK (com.zendesk:support, not served here): the support request
 * screen and its builder, with the members the app calls. show() opens the screen with the
 * request's subject and custom fields; no Zendesk service is reachable, so it sends nothing. */
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

public final class RequestActivity extends Activity {
    public static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";
    public static final String EXTRA_CUSTOM_FIELDS = "zendesk.support.request.CUSTOM_FIELDS";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(String.valueOf(getIntent().getStringExtra(EXTRA_SUBJECT)));
        ArrayList<String> fields = getIntent().getStringArrayListExtra(EXTRA_CUSTOM_FIELDS);
        if (fields != null) {
            for (String field : fields) {
                text.append('\n').append(field);
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static final class Builder {
        private String subject;
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields.clear();
            this.customFields.addAll(customFields);
            return this;
        }

        public void show(Context context) {
            ArrayList<String> fields = new ArrayList<>();
            // Only each field's value reaches the screen and the ids are dropped, whereas
            // Zendesk's builder attaches each custom field, with its id and value, to the request
            // it creates.
            for (CustomField field : customFields) {
                fields.add(field.getValue());
            }
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_SUBJECT, subject)
                    .putStringArrayListExtra(EXTRA_CUSTOM_FIELDS, fields));
        }
    }
}
