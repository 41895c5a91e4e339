/*
 * Computes a hash for a type descriptor from four parts: the hash of its name, the array hash of
 * its type parameters, and hashes of the names and kinds of the elements that DescriptorElements
 * yields. The parts are combined by multiplying by 31 at each step. Descriptors that match in
 * name, parameters, and element names and kinds therefore hash the same.
 */
package o;

import java.util.Arrays;
import java.util.Iterator;

public final class setSearchFilters {
    public static final int onTransact(TypeDescriptor descriptor, TypeDescriptor[] typeParams) {
        RuntimeChecks.onTransact(descriptor, "");
        RuntimeChecks.onTransact(typeParams, "");
        int hashCode = descriptor.onTransact().hashCode();
        int typeParamsHash = Arrays.hashCode(typeParams);
        RuntimeChecks.onTransact(descriptor, "");
        Iterable iterable = (Iterable) new DescriptorElements(descriptor);
        Iterator it = iterable.iterator();
        // Each name is folded in as namesHash * 31 + name hash, using 0 for a null name, in the
        // same way List.hashCode works; with no elements the result stays 1.
        int namesHash = 1;
        while (true) {
            int elementHash = 0;
            if (!it.hasNext()) {
                break;
            }
            String name = ((TypeDescriptor) it.next()).onTransact();
            if (name != null) {
                elementHash = name.hashCode();
            }
            namesHash = (namesHash * 31) + elementHash;
        }
        // The same iterable is walked a second time for the kinds, so it must hand out a fresh
        // iterator on each call.
        Iterator kindIterator = iterable.iterator();
        int kindsHash = 1;
        while (kindIterator.hasNext()) {
            DescriptorKind kind = ((TypeDescriptor) kindIterator.next()).getDefaultImpl();
            kindsHash = (kindsHash * 31) + (kind != null ? kind.hashCode() : 0);
        }
        // The result is ((h*31+p)*31+n)*31+k for name hash h, parameter hash p, names hash n and
        // kinds hash k, wrapping silently on int overflow; an empty parameter array contributes p
        // = 1.
        return (((((hashCode * 31) + typeParamsHash) * 31) + namesHash) * 31) + kindsHash;
    }
}
