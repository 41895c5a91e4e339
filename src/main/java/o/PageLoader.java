/*
 * Describes a paged data source with a total size, a lookup of one page by an int, and a load that
 * delivers pages through a callback. Each Page records a start index, a positive size and one
 * item.
 */
package o;

import kotlin.Unit;

public interface PageLoader<T>
{
    Page<T> getPage(final int p0);
    
    int getSize();
    
    void loadPages(final int p0, final int p1, final Callback<? super Page<? extends T>, Unit> p2);
    
    // A run of size positions beginning at startIndex that share one item.
    public static final class Page<T>
    {
        private final T item;
        private final int size;
        private final int startIndex;
        
        public Page(final int startIndex, final int size, final T item) {
            this.startIndex = startIndex;
            this.size = size;
            this.item = item;
            // Both checks run after the fields are assigned. A startIndex of 0 is accepted, but a
            // size of 0 is not.
            if (this.startIndex < 0) {
                Errors.illegalArgument("startIndex should be >= 0");
            }
            if (this.size <= 0) {
                Errors.illegalArgument("size should be > 0");
            }
        }
        
        public final int getStartIndex() {
            return this.startIndex;
        }
        
        public final int getSize() {
            return this.size;
        }
        
        public final T getItem() {
            return this.item;
        }
    }
}
