package app;

import android.content.Context;

/**
 * The product's own PDF decryption (DRM): dispatch resolves the decrypted copy of a protected book,
 * and ChunkDecrypter decrypts its blocks with the book's key. The key material and the call it
 * dispatches to stand in the older ValnoTraCrypto, whose key chain is in no file of this tree, so
 * neither is available here: both refuse, and a protected book does not open.
 */
final class PdfCrypto {
    private PdfCrypto() {
    }

    static Object dispatch(int firstToken, int secondToken, Object[] args, int thirdToken, int check, int negatedCheck, int lastToken) {
        throw new UnsupportedOperationException("The book's decryption is not available");
    }

    static final class ChunkDecrypter {
        ChunkDecrypter(Context context, int key) {
            throw new UnsupportedOperationException("The book's decryption is not available");
        }

        byte[] decrypt(byte[] data) {
            throw new UnsupportedOperationException("The book's decryption is not available");
        }
    }
}
