/*
 * Value object holding an error's domain, description and detail, each of which may be null, with
 * equality and hashing over all three fields.
 */
package o;

import java.util.Objects;

public final class ErrorDescriptor extends ViewCompat3 {
    public final String description;
    public final String detail;
    public final String domain;

    public ErrorDescriptor(String domain, String description, String detail) {
        // Passes a fixed string to the superclass, the same for every instance.
        super("----");
        this.domain = domain;
        this.description = description;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an object only equals another ErrorDescriptor.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ErrorDescriptor update = (ErrorDescriptor) obj;
        if (Objects.equals(this.description, update.description) && Objects.equals(this.domain, update.domain) && Objects.equals(this.detail, update.detail)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String domain = this.domain;
        int i = 0;
        int hashCode = domain != null ? domain.hashCode() : 0;
        String description = this.description;
        int hashCode2 = description != null ? description.hashCode() : 0;
        String detail = this.detail;
        if (detail != null) {
            i = detail.hashCode();
        }
        // Null fields count as 0; with all three null the result is ((0 + 527) * 31 + 0) * 31 + 0
        // = 506447.
        return ((((hashCode + 527) * 31) + hashCode2) * 31) + i;
    }

    @Override
    public final String toString() {
        // The text shows only domain and description, even though equals also compares detail.
        return AudioAttributesCompatParcelizer + ": domain=" + this.domain + ", description=" + this.description;
    }
}
