/*
 * Groups a transcript Mode with title and message text in package-visible fields.
 */
package app;

public final class TranscriptConfig {
    Mode mode;
    String title;
    String message;

    public enum Mode {
        TRANSCRIPT_PROMPT,
        TRANSCRIPT_EMAIL
    }
}
