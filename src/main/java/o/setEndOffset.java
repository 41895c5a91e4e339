/*
 * Describes a zoom and pan update that its Builder assembles and that cannot change afterwards.
 * The private constructor copies each setting. It rejects setting both pan and scaledPan, and
 * derives hasPan from them. Builder starts with zoom as NaN, keepAspect true and every other field
 * false or null. build takes a snapshot of the current fields, so one builder can produce several
 * instances. The static block runs once, when the class is initialised.
 */
package o;

public final class setEndOffset {
    public static final Marker Companion = new Marker((byte) 0);
    final boolean animate;
    final Float endZoom;
    final boolean enabled;
    final boolean hasPan;
    final boolean keepAspect;
    final boolean mirror;
    final getChapterTitle pan;
    final getQuoteImageHeight scaledPan;
    final boolean reset;
    final Float startZoom;
    /**
     * Holds NaN when the builder's zoom was never assigned; nothing here replaces it.
     */
    final float zoom;

    /**
     * The trailing byte only tells this public overload apart from the private constructor;
     * Builder.build goes through it.
     */
    public setEndOffset(float zoom, boolean mirror, boolean animate, getChapterTitle pan, getQuoteImageHeight scaledPan, boolean enabled, boolean reset, Float startZoom, Float endZoom, boolean keepAspect, byte b) {
        this(zoom, mirror, animate, pan, scaledPan, enabled, reset, startZoom, endZoom, keepAspect);
    }

    static {
        getQuoteImageUrl.asInterface quoteCompanion = getQuoteImageUrl.getDefaultImpl;
        accessgetBookshelfViewModel.e1("MatrixUpdate", "");
        accessgetBookshelfViewModel.onTransact((Object) "MatrixUpdate", "");
        // The created getQuoteImageUrl is not kept, so only its constructor's effects remain.
        new getQuoteImageUrl("MatrixUpdate", (byte) 0);
    }

    private setEndOffset(float zoom, boolean mirror, boolean animate, getChapterTitle pan, getQuoteImageHeight scaledPan, boolean enabled, boolean reset, Float startZoom, Float endZoom, boolean keepAspect) {
        this.zoom = zoom;
        this.mirror = mirror;
        this.animate = animate;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.enabled = enabled;
        this.reset = reset;
        this.startZoom = startZoom;
        this.endZoom = endZoom;
        this.keepAspect = keepAspect;
        // With pan and scaledPan both set, the constructor throws. With only one set, it continues
        // and hasPan becomes true.
        if (pan != null) {
            if (scaledPan != null) {
                throw new IllegalStateException("Can only use either pan or scaledPan");
            }
        }
        // hasPan is false only when both pan values are null.
        this.hasPan = (pan == null && scaledPan == null) ? false : true;
    }

    public static final class Builder {
        public boolean animate;
        public Float endZoom;
        public boolean enabled;
        /**
         * keepAspect is the only boolean that starts true; animate, enabled, mirror and reset
         * start false.
         */
        public boolean keepAspect = true;
        public boolean mirror;
        public getChapterTitle pan;
        public getQuoteImageHeight scaledPan;
        public boolean reset;
        public Float startZoom;
        public float zoom;

        public Builder() {
            float f = Float.NaN;
            this.zoom = f;
        }

        /**
         * build does no checks itself. A builder with both pan and scaledPan set throws
         * IllegalStateException from this call.
         */
        public final setEndOffset build() {
            float zoom = this.zoom;
            boolean animate = this.animate;
            getChapterTitle pan = this.pan;
            getQuoteImageHeight scaledPan = this.scaledPan;
            boolean enabled = this.enabled;
            boolean reset = this.reset;
            Float startZoom = this.startZoom;
            Float endZoom = this.endZoom;
            boolean keepAspect = this.keepAspect;
            return new setEndOffset(zoom, this.mirror, animate, pan, scaledPan, enabled, reset, startZoom, endZoom, keepAspect, (byte) 0);
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
