package app;

/** Tokens that PdfCrypto.dispatch takes beside its arguments; they carry no data. */
final class CallTokens {
    private CallTokens() {
    }

    static int get() {
        return 0;
    }
}
