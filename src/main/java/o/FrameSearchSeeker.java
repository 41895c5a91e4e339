/*
 * Seeker over a stream of frames that each start with a two-byte code. The constructor gives the
 * superclass a wrapper of the source, a FrameTimestampSeeker, and a computed duration. It also
 * passes the data range and a minimum step of at least 6 bytes. Each probe of FrameTimestampSeeker
 * scans forward for the next position whose header validates and takes its value. It repeats the
 * scan after a minimum-size skip, then reports whether the target lies before, between or beyond
 * the two values.
 */
package o;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Objects;

final class FrameSearchSeeker extends SoftwareKeyboardControllerCompatImpl {

    static final class FrameTimestampSeeker implements SoftwareKeyboardControllerCompatImpl.read {
        /**
         * Reused across scans; kineticEnergyToVelocity.asInterface fills it and its asInterface
         * field is returned as the found value.
         */
        private final kineticEnergyToVelocity.e1 resultHolder;
        private final VelocityTrackerCompatApi34Impl source;
        /**
         * Two-byte code each candidate must start with, compared big-endian.
         */
        private final int index;

        private FrameTimestampSeeker(VelocityTrackerCompatApi34Impl velocityTrackerCompatApi34Impl, int i) {
            this.source = velocityTrackerCompatApi34Impl;
            this.index = i;
            this.resultHolder = new kineticEnergyToVelocity.e1();
        }

        @Override
        public final SoftwareKeyboardControllerCompatImpl.asInterface getDefaultImpl(computeCurrentVelocity input, long startTime) throws IOException {
            // Input position before scanning; paired with firstValue when the target precedes the
            // first match.
            long startPosition = input.getDefaultImpl();
            long firstValue = scanForFrame(input);
            long firstPosition = input.onTransact();
            // Skips 6 bytes, or the source's IconCompatParcelizer if larger, so the second scan
            // starts past the first match's start.
            input.asInterface(Math.max(6, this.source.IconCompatParcelizer));
            long secondValue = scanForFrame(input);
            long secondPosition = input.onTransact();
            // Values 1000 and 2000 with target 1500 select the first match's position; target 2500
            // continues after the second match; target 500 lies before the first value.
            if (firstValue <= startTime && secondValue > startTime) {
                return SoftwareKeyboardControllerCompatImpl.asInterface.onTransact(firstPosition);
            } else if (secondValue <= startTime) {
                return SoftwareKeyboardControllerCompatImpl.asInterface.asInterface(secondValue, secondPosition);
            } else {
                return SoftwareKeyboardControllerCompatImpl.asInterface.onTransact(firstValue, startPosition);
            }
        }

        private long scanForFrame(computeCurrentVelocity input) throws IOException {
            // Loops only while the position is more than 6 bytes short of e1().
            while (input.onTransact() < input.e1() - 6L) {
                VelocityTrackerCompatApi34Impl frameSource = this.source;
                int code = this.index;
                kineticEnergyToVelocity.e1 holder = this.resultHolder;
                long position = input.onTransact();
                // Fresh 17-byte buffer per candidate: the 2 code bytes plus up to 15 more.
                FileProvider buffer = new FileProvider(17);
                // Peek the first two bytes and compare them with the expected start code
                input.onTransact(buffer.asInterface, 0, 2);
                if (buffer.getDefaultImpl(ByteOrder.BIG_ENDIAN, 0) != code) {
                    // On both branches the reset and skip return the input to the candidate
                    // position before moving on.
                    input.asBinder();
                    input.asInterface((int) (position - input.getDefaultImpl()));
                } else {
                    // Fills up to 15 more bytes and records the total as the count read plus the 2
                    // code bytes.
                    buffer.e1(getAxisVelocity.asInterface(input, buffer.asInterface, 2, 15) + 2);
                    input.asBinder();
                    input.asInterface((int) (position - input.getDefaultImpl()));
                    // A validated header ends the scan with the input at the candidate start.
                    if (kineticEnergyToVelocity.asInterface(buffer, frameSource, code, holder)) {
                        break;
                    }
                }
                // Otherwise advance one byte and try the next candidate.
                input.asInterface(1);
            }
            // A match exists only if the loop broke early; the holder's value is then returned.
            if (input.onTransact() < input.e1() - 6L) {
                return this.resultHolder.asInterface;
            }
            // No match: skip to the end and report the source's AudioAttributesImplBaseParcelizer
            // value.
            input.asInterface((int) (input.e1() - input.onTransact()));
            return this.source.AudioAttributesImplBaseParcelizer;
        }

        FrameTimestampSeeker(VelocityTrackerCompatApi34Impl velocityTrackerCompatApi34Impl, int i, byte marker) {
            this(velocityTrackerCompatApi34Impl, i);
        }
    }

    /**
     * The duration is AudioAttributesImplBaseParcelizer times 1000000 divided by
     * RemoteActionCompatParcelizer; for example 88200 and 44100 give 2000000.
     */
    public FrameSearchSeeker(VelocityTrackerCompatApi34Impl velocityTrackerCompatApi34Impl, int i, long dataStart, long dataEnd) {
        // -9223372036854775807L marks an unset duration when the total is 0
        super(new isPaddingRelative(Objects.requireNonNull(velocityTrackerCompatApi34Impl)), new FrameTimestampSeeker(velocityTrackerCompatApi34Impl, i, (byte) 0), velocityTrackerCompatApi34Impl.AudioAttributesImplBaseParcelizer == 0L ? -9223372036854775807L : velocityTrackerCompatApi34Impl.AudioAttributesImplBaseParcelizer * 1000000L / velocityTrackerCompatApi34Impl.RemoteActionCompatParcelizer, velocityTrackerCompatApi34Impl.AudioAttributesImplBaseParcelizer, dataStart, dataEnd, velocityTrackerCompatApi34Impl.asBinder(), Math.max(6, velocityTrackerCompatApi34Impl.IconCompatParcelizer));
    }
}
