/*
 * Holds the inputs of a credential request: a required, non-empty list of option items plus an
 * optional tag, a pending flag, a component and an enabled flag. The constructor rejects a null
 * list through NullChecks and an empty list with IllegalArgumentException. RequestState is a
 * separate mutable holder whose options list starts empty.
 */
package o;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CredentialRequest {
    public static final Companion Companion = new Companion((byte) 0);
    public final List<CredentialOptionItem> options;
    public final boolean isEnabled;
    final String requestTag;
    final boolean isPending;
    final ComponentName component;
    
    public CredentialRequest(final List<? extends CredentialOptionItem> options, final String requestTag, final boolean isPending, final ComponentName component, final boolean isEnabled) {
        NullChecks.checkParameter(options, "");
        // The caller's list reference is kept as is, so later changes to that list show through
        // options.
        this.options = (List<CredentialOptionItem>)options;
        // the other arguments are stored as given
        this.requestTag = requestTag;
        this.isPending = isPending;
        this.component = component;
        this.isEnabled = isEnabled;
        // The check runs after the fields are set, but on failure the constructor throws and no
        // object reaches the caller.
        if (((Collection)options).isEmpty()) {
            throw new IllegalArgumentException("credentialOptions should not be empty".toString());
        }
    }
    
    public static final class RequestState
    {
        public boolean preferImmediate;
        public List<CredentialOptionItem> options;
        public boolean flag;
        public ComponentName componentName;
        public String packageName;
        
        public RequestState() {
            super();
            this.options = (List<CredentialOptionItem>)new ArrayList<CredentialOptionItem>();
        }
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final byte marker) {
            this();
        }
    }
}
