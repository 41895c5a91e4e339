/* Stand-in for Zendesk's core SDK (com.zendesk:support, not served here): only the members the app
 * calls. It keeps the identity the app sets; no Zendesk service is reachable. */
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
