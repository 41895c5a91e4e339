package app;

import java.io.OutputStream;

/**
 * A stream over a book file that is stored encrypted: opened with the file's path and the book's
 * number, which selects its key.
 */
public interface EncryptedStreamSource {
    int open(String fileName, int key);

    boolean save(OutputStream outputStream);
}
