/*
 * Auto-read settings for text-to-speech: a voice and a speech rate, held as an immutable value
 * with data-class style equality and hashing.
 */
package o;

import com.valnotra.common.model.BookVoice;
import kotlin.jvm.internal.Intrinsics;

public final class TtsSettings implements AutoReadSettings {
	public final BookVoice bookVoice;
	/**
	 * The speech rate (1.0 is normal); getRate returns it.
	 */
	final double rate;

	public TtsSettings(BookVoice bookVoice, double rate) {
		// A null voice throws here, so hashCode can call bookVoice.hashCode without a null check.
		Intrinsics.checkNotNullParameter(bookVoice, "");
		this.bookVoice = bookVoice;
		this.rate = rate;
	}

	public final double getRate() {
		return this.rate;
	}

	@Override
	public final String toString() {
		BookVoice bookVoice = this.bookVoice;
		double rate = this.rate;
		StringBuilder sb = new StringBuilder();
		sb.append("TtsSettings(bookVoice=");
		sb.append(bookVoice);
		sb.append(", rate=");
		sb.append(rate);
		sb.append(")");
		return sb.toString();
	}

	@Override
	public final int hashCode() {
		return (bookVoice.hashCode() * 31) + Double.hashCode(rate);
	}

	@Override
	public final boolean equals(Object obj) {
		// Double.compare matches rates by bit pattern, so NaN equals NaN and 0.0 differs from
		// -0.0, in step with Double.hashCode.
		return this == obj || ((obj instanceof TtsSettings) && Intrinsics
				.areEqual(bookVoice, ((TtsSettings) obj).bookVoice)
				&& Double.compare(rate, ((TtsSettings) obj).rate) == 0);
	}
}
