/* Stand-in for Zendesk Support's SDK (com.zendesk:support, not served here): the builder of the
 * support request screen, with the members the app calls. No Zendesk service is reachable, so
 * show() opens nothing. */
package zendesk.support.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

public final class RequestActivity {
    private RequestActivity() {
    }

    public static Builder builder() {
        return new Builder();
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
        }
    }
}
