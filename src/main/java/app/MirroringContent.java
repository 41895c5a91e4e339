/*
 * Drawable content that draws through a ContentRenderer and mirrors the output horizontally when
 * playing in a right-to-left layout. The reported content size comes from a mutable position
 * value. The playing flag, the speed and the chosen index all feed each draw. A refresh signal
 * links the two ends: the renderer's change listener writes it, and drawContent reads it after
 * every draw.
 */
package app;

import kotlin.Unit;

public final class MirroringContent extends CanvasContent {
    private ContentIndex index;
    private final MutableValue position;
    private final MutableValue playing;
    private final ContentRenderer player;
    private final MutableValue refreshSignal;
    private float speed;

    /**
     * The byte parameter only tells this overload apart. It builds the renderer over a fresh
     * ContentGroup and backs the public no-argument constructor.
     */
    private MirroringContent(byte b) {
        this(new ContentGroup());
    }

    public MirroringContent(ContentGroup group) {
        // The position starts at PackedSize's initial value and is returned unboxed as the content
        // size.
        this.position = Values.mutableValueOf(PackedSize.box(PackedSize.Companion.initialValue()));
        this.playing = Values.mutableValueOf(Boolean.FALSE);
        ContentRenderer renderer = new ContentRenderer(group);
        // Schedules a redraw whenever the renderer reports a change
        final class ChangeListener extends ArityLambda implements NoArgFunction {
            ChangeListener() {
                super(0);
            }

            @Override
            public final Object invoke() {
                onChanged();
                return Unit.INSTANCE;
            }

            private void onChanged() {
                MirroringContent.requestRefresh(MirroringContent.this, Unit.INSTANCE);
            }
        }
        renderer.setChangeListener(new ChangeListener());
        this.player = renderer;
        this.refreshSignal = Values.mutableValueWithPolicy(Unit.INSTANCE, Values.refreshPolicy());
        this.speed = 1.0f;
    }

    public static final void requestRefresh(MirroringContent content, Unit unit) {
        content.notifyRefresh(unit);
    }

    private long getPosition() {
        return ((PackedSize) ((ReadableValue) this.position).getValue()).unbox();
    }

    public final void setPosition(long j) {
        this.position.setValue(PackedSize.box(j));
    }

    private boolean isPlaying() {
        return (Boolean) ((ReadableValue) this.playing).getValue();
    }

    public final void setPlaying(boolean z) {
        this.playing.setValue(z);
    }

    public final void loadIndex(ContentIndex contentIndex) {
        this.player.setIndex(contentIndex);
    }

    public final void seek(long j) {
        this.player.seekTo(j);
    }

    public final void loadSource(String str) {
        this.player.setSource(str);
    }

    /**
     * Reads the signal and discards its value; it is called at the end of drawContent, so each
     * draw touches the value that the change listener writes.
     */
    private final Unit refresh() {
        ((ReadableValue) this.refreshSignal).getValue();
        return Unit.INSTANCE;
    }

    private final void notifyRefresh(Unit unit) {
        this.refreshSignal.setValue(unit);
    }

    @Override
    public final long getContentSize() {
        return getPosition();
    }

    @Override
    public final void drawContent(DrawTarget target) {
        ContentIndex currentIndex;
        ContentRenderer renderer = this.player;
        ContentIndex storedIndex = this.index;
        // With no index applied through applyIndex, the renderer's default index is used for this
        // draw.
        if (storedIndex == null) {
            currentIndex = renderer.defaultIndex();
        } else {
            currentIndex = storedIndex;
        }
        if (isPlaying() && target.getDirection() == Direction.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts
            long center = target.getCenter();
            DrawState state = target.getState();
            long size = state.getSize();
            // The canvas is saved before the flip and restored in finally, together with the
            // earlier size, so a failing draw still leaves the canvas and size as they were.
            state.getCanvas().save();
            try {
                // Scaling x by -1 around the center moves a point at center plus 10 to center
                // minus 10.
                state.getTransform().scale(-1.0f, 1.0f, center);
                renderer.draw(target, this.speed, currentIndex);
            } finally {
                state.getCanvas().restore();
                state.setSize(size);
            }
        } else {
            renderer.draw(target, this.speed, currentIndex);
        }
        refresh();
    }

    @Override
    public final boolean applySpeed(float f) {
        this.speed = f;
        return true;
    }

    @Override
    public final boolean applyIndex(ContentIndex contentIndex) {
        this.index = contentIndex;
        return true;
    }

    public MirroringContent() {
        this((byte) 0);
    }
}
