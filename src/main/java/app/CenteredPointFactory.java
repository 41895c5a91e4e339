package app;

/** Builds a rounded outline whose corner radius is half of {@link Sizes#minDimension(long)} of the size. */
final class CenteredPointFactory implements OutlineShape {
    public static final CenteredPointFactory INSTANCE = new CenteredPointFactory();

    private CenteredPointFactory() {}

    @Override
    public final ShapeOutline createOutline(long bounds, Direction layoutDirection, ScreenDensity density) {
        // For a 100 by 60 size the radius is 30, so the short sides become full semicircles.
        float f = Sizes.minDimension(bounds) / 2.0f;
        long bits = Float.floatToRawIntBits(f);
        // same radius packed into both halves
        long radius = CornerRadii.of(Float.floatToRawIntBits(f) & 0xFFFFFFFFL | bits << 32);
        RoundedRect rect = RoundRects.create(Rects.fromSize(bounds), radius, radius, radius, radius);
        return new ShapeOutline.Rounded(rect);
    }
}
