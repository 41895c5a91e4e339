/*
 * Key made of the inherited AudioAttributesCompatParcelizer value plus a name and a url, with
 * matching equals and hashCode.
 */
package o;

import java.util.Objects;

public final class ResourceKey extends ViewCompat3 {
    public final String name;
    public final String url;

    @Override
    public final String toString() {
        // The name is left out of the text.
        return this.AudioAttributesCompatParcelizer + ": url=" + this.url;
    }

    public ResourceKey(String id, String name, String url) {
        super(id);
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same class matches, so subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) obj;
        // The inherited value is compared with equals on this instance's field, which must
        // therefore be non-null. Name and url may be null; Objects.equals treats two nulls as
        // equal.
        if (!this.AudioAttributesCompatParcelizer.equals(resourceKey.AudioAttributesCompatParcelizer) || !Objects.equals(this.name, resourceKey.name) || !Objects.equals(this.url, resourceKey.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.AudioAttributesCompatParcelizer.hashCode();
        String str = this.name;
        int i = str != null ? str.hashCode() : 0;
        String str2 = this.url;
        int i2 = str2 != null ? str2.hashCode() : 0;
        // Example: with the inherited hash h and both strings null, the result is (h + 527) * 31 *
        // 31, that is (h + 527) * 961; null strings count as 0.
        return ((hashCode + 527) * 31 + i) * 31 + i2;
    }
}
