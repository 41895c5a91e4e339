package o;

import com.valnotra.common.model.BookVoice;

public final class TtsEngineSettings extends SpeechSettings {
	public final BookVoice bookVoice;
	/**
	 * Rate is kept here as well as passed to super, and getRate returns this copy.
	 */
	final double rate;

	public TtsEngineSettings(BookVoice bookVoice, double rate) {
		super(rate);
		// Must be non-null, because hashCode dereferences bookVoice.
		RuntimeChecks.checkParameter(bookVoice, "");
		this.bookVoice = bookVoice;
		this.rate = rate;
	}

	@Override
	public final double getRate() {
		return this.rate;
	}

	@Override
	public final String toString() {
		BookVoice bookVoice = this.bookVoice;
		double rate = this.rate;
		StringBuilder sb = new StringBuilder();
		sb.append("TtsEngineSettings(bookVoice=");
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
		// Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches
		// Double.hashCode.
		return this == obj || ((obj instanceof TtsEngineSettings) && RuntimeChecks
				.areEqual(bookVoice, ((TtsEngineSettings) obj).bookVoice)
				&& Double.compare(rate, ((TtsEngineSettings) obj).rate) == 0);
	}
}
