/*
 * Immutable value that holds a byte count, a total, an integer progress and a done flag, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package o;

public final class ProgressUpdate {
    public final long bytesRead;
    public final long totalBytes;
    public final int progress;
    public final boolean done;
    
    public ProgressUpdate(final long bytesRead, final long totalBytes, final int progress, final boolean done) {
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.progress = progress;
        this.done = done;
    }
    
    @Override
    public final String toString() {
        final long bytesRead = this.bytesRead;
        final long totalBytes = this.totalBytes;
        final int progress = this.progress;
        final boolean done = this.done;
        final StringBuilder sb = new StringBuilder("ProgressUpdate(bytesRead=");
        sb.append(bytesRead);
        sb.append(", totalBytes=");
        sb.append(totalBytes);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", done=");
        sb.append(done);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order with the multiply-by-31 chain, so any
        // two objects that equals accepts give the same hash.
        return ((Long.hashCode(this.bytesRead) * 31 + Long.hashCode(this.totalBytes)) * 31 + Integer.hashCode(this.progress)) * 31 + Boolean.hashCode(this.done);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison one-sided.
        if (!(o instanceof ProgressUpdate)) {
            return false;
        }
        final ProgressUpdate progressUpdate = (ProgressUpdate)o;
        // Equal only when all four fields match by value.
        return this.bytesRead == progressUpdate.bytesRead && this.totalBytes == progressUpdate.totalBytes && this.progress == progressUpdate.progress && this.done == progressUpdate.done;
    }
}
