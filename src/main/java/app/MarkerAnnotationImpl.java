/*
 * Supplies a single shared MarkerAnnotation instance and adds it to annotation arrays that lack
 * one. It equals any MarkerAnnotation, prints as "@" plus the interface name plus "()", and hashes
 * to 0, the value an annotation with no members has.
 */
package app;

import java.lang.annotation.Annotation;

final class MarkerAnnotationImpl implements MarkerAnnotation
{
    private static final MarkerAnnotation INSTANCE;
    
    static {
        INSTANCE = new MarkerAnnotationImpl();
    }
    
    // Returns the annotations with the marker prepended, unless it is already present
    static Annotation[] ensurePresent(final Annotation[] annotations) {
        if (AnnotationUtils.isPresent(annotations, MarkerAnnotation.class)) {
            return annotations;
        }
        // A new array one slot longer is built and the input array is left untouched: [A, B]
        // becomes [marker, A, B].
        final Annotation[] withMarker = new Annotation[annotations.length + 1];
        withMarker[0] = MarkerAnnotationImpl.INSTANCE;
        System.arraycopy(annotations, 0, withMarker, 1, annotations.length);
        return withMarker;
    }
    
    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof MarkerAnnotation;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("@");
        sb.append(MarkerAnnotation.class.getName());
        sb.append("()");
        return sb.toString();
    }
    
    @Override
    public final int hashCode() {
        return 0;
    }
}
