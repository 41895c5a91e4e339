/*
 * Descriptor whose name is the wrapped descriptor's name followed by "Array", so "Int" becomes
 * "IntArray". The name is built once in the constructor and returned by onTransact.
 */
package o;

public final class setSearchQuery extends actionBookshelfToBookDetail {
    private final String arrayName;

    public setSearchQuery(TypeDescriptor descriptor) {
        super(requireDescriptor(descriptor), (byte) 0);
        StringBuilder sb = new StringBuilder();
        sb.append(descriptor.onTransact());
        sb.append("Array");
        this.arrayName = sb.toString();
    }

    /**
     * Lets the argument check run before the superclass constructor receives the descriptor, since
     * no statement can come before super.
     */
    private static TypeDescriptor requireDescriptor(TypeDescriptor descriptor) {
        RuntimeChecks.onTransact(descriptor, "");
        return descriptor;
    }

    @Override
    public final String onTransact() {
        return this.arrayName;
    }
}
