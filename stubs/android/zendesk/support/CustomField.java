/* Stand-in for Zendesk Support's SDK (com.zendesk:support, not served here): a ticket's custom
 * field, an id and its value. */
package zendesk.support;

public final class CustomField {
    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
