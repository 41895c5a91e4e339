/*
 * Immutable metadata entry that pairs an integer control code with a URL string; toString prints
 * both fields.
 */
package o;

public final class AitEntry implements MetadataContainer.Entry {
    public final int controlCode;
    public final String url;

    public AitEntry(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }
}
