/* Stand-in for Zendesk's core SDK (com.zendesk:support, not served here): the identity type
 * Zendesk.setIdentity takes. */
package zendesk.core;

public interface Identity {
}
