/*
 * Static helpers and shared defaults for animation values. Its shared arrays and the default
 * holder are single instances, so every caller gets the same objects and must not change them. The
 * easing factory builds one keyframe for each element of a source. With no source it builds a
 * single keyframe that every index returns.
 */
package o;

public final class AnimationSupport {
	private static final int[] EMPTY_INTS = new int[0];
	private static final float[] EMPTY_FLOATS = new float[0];
	private static final Holder DEFAULT_HOLDER = new Holder(new int[]{0, 0}, new float[]{0.0f, 0.0f}, new float[][]{new float[]{0.0f, 0.0f}, new float[]{0.0f, 0.0f}});

	public static final Easing create(Source listener, float f, float f2) {
		return createToggles(listener, f, f2);
	}

	public static final float[] getEmptyFloats() {
		return EMPTY_FLOATS;
	}

	public static final Holder getDefaultHolder() {
		return DEFAULT_HOLDER;
	}

	public static final int[] getEmptyInts() {
		return EMPTY_INTS;
	}

	public static final <V extends Source> V createAtSeconds(Factory<V> exoManipulator, long j, V v, V v2, V v3) {
		// The count is multiplied by 1,000,000 before the factory sees it, so 2 becomes 2,000,000.
		return exoManipulator.create(j * 1000000L, v, v2, v3);
	}

	/**
	 * Takes away the delay, then keeps the result between 0 and the duration. With delay 100 and
	 * duration 500, a time of 50 gives 0 and a time of 700 gives 500.
	 */
	public static final long clamp(TimedAnimation<?> isInfiniteManipulator, long j) {
		long j2 = j - isInfiniteManipulator.getDelay();
		long duration = isInfiniteManipulator.getDuration();
		if (j2 < 0) {
			j2 = 0;
		}
		if (j2 > duration) {
			return duration;
		}
		return j2;
	}

	/**
	 * Both branches take the two floats. Only the branch for a non-null source reads per-index
	 * values from it.
	 */
	private static final <V extends Source> Easing createToggles(final V v, final float f, final float f2) {
		if (v != null) {
			return (Easing) new Easing() {
				private final Keyframe[] keyframes;

				{
					// The keyframes are built once, when the object is made. Later changes to the
					// source are not seen, and get(i) throws for an index outside the count.
					int count = v.count();
					Keyframe[] keyframeArr = new Keyframe[count];
					for (int i = 0; i < count; i++) {
						keyframeArr[i] = new Keyframe(f, f2, v.get(i));
					}
					this.keyframes = keyframeArr;
				}

				@Override
				public final Value get(int i) {
					return (Value) keyframeAt(i);
				}

				private Keyframe keyframeAt(int i) {
					return this.keyframes[i];
				}
			};
		}
		return (Easing) new Easing() {
			// The same keyframe, built with 0 and 4, comes back for every index.
			private final Keyframe keyframe = new Keyframe(f, f2, 0.0f, 4);

			@Override
			public final Value get(int i) {
				return (Value) keyframe();
			}

			private Keyframe keyframe() {
				return this.keyframe;
			}
		};
	}
}
