/*
 * Decrypts and re-encrypts book content with the Conceal Crypto library, using key chains built
 * per book id by onNightModeChanged and key bytes produced from encoded char arrays. getInstance
 * stores a Context that the static helpers read through instance, so it must be called before
 * splitBook, createDecryptingStream, loadCipherKey or wrapCipherKey. Each decrypting path first
 * tries the decoded key, then on a NativeGCMCipherException swaps every adjacent pair of key bytes
 * and tries once more. splitBook streams a file through decryption and writes it out again as
 * separately encrypted 16 KiB blocks, while decode and decodeChars rebuild string constants at run
 * time from XOR keys set in the static initializer.
 */
package com.valnotra.android.reader.utils;

import android.content.Context;
import android.util.Base64;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.reader.epub.core.EpubCryptoProvider;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.interfaces.RSAPublicKey;

import o.inflateChildElements;
import o.onNightModeChanged;
import o.onSupportActionModeStarted;
import o.removeOnContextAvailableListener;

public class ValnoTraCrypto implements EpubCryptoProvider {

    /**
     * Second monitor taken inside the class monitor by wrapCipherKey, so only one key wrap runs at
     * a time.
     */
    private static final Object lock = new Object();
    /**
     * Created lazily by getInstance; the static helpers dereference instance.context and fail if
     * it is still null.
     */
    private static ValnoTraCrypto instance;
    /**
     * XOR key for decodeChars; both keys are assigned in initXorKeys before the static initializer
     * decodes charset.
     */
    private static long xorSeed;
    private static long xorMask;
    private Context context;
    /**
     * Read by decodeStream, which narrows it to int, so only its low 32 bits reach
     * createDecryptingStream.
     */
    private long bookNumber;
    /**
     * Encoding used to turn decoded key strings into bytes; it is resolved once, at class load.
     */
    private static final Charset charset;

    public interface OnBookSplitProgressChangeListener {

        void onBookSplitProgressChange(int progress);
    }

    // Entity whose bytes are supplied directly instead of derived from a name
    static final class KeyEntity extends Entity {
        /**
         * The array is kept as given, not copied, so swapping bytes in it later changes what
         * getBytes returns.
         */
        private byte[] key;

        public KeyEntity(byte[] key) {
            // getBytes is overridden to return the stored array, so this name plays no part in the
            // key bytes.
            super("");
            this.key = key;
        }

        @Override
        public final byte[] getBytes() {
            return key;
        }
    }

    /**
     * Wraps one Crypto whose key chain is built for a single book id, for decrypting whole byte
     * arrays.
     */
    public static final class Decryptor {

        private Crypto crypto = null;

        public Decryptor(Context context, int bookId) {
            crypto = new Crypto(new onNightModeChanged(context, bookId), new SystemNativeCryptoLibrary());
        }

        /**
         * Returns the plaintext from the first key that passes GCM authentication; a second
         * authentication failure is rethrown to the caller.
         */
        public final byte[] decrypt(byte[] encrypted) throws KeyChainException, IOException, CryptoInitializationException {
            byte[] key = decodeChars(new char[]{}).intern().getBytes(charset);
            for (int i = 0; i < 2; i++) {
                try {
                    return crypto.decrypt(encrypted, new KeyEntity(key));
                } catch (NativeGCMCipherException ex) {
                    // Retry once with the byte pairs of the key swapped
                    if (i == 0)
                        for (int j = 0; j < key.length; j += 2) {
                            byte a = key[j];
                            key[j] = key[j + 1];
                            key[j + 1] = a;
                        }
                    else
                        throw ex;
                }
            }
            return null;
        }
    }

    /**
     * Not synchronized; the first caller's Context is kept and contexts passed on later calls are
     * ignored.
     */
    public static ValnoTraCrypto getInstance(Context context) {
        if (instance == null) {
            instance = new ValnoTraCrypto();
            instance.context = context;
        }
        return instance;
    }

    @Override
    public void setBookNumber(long bookNumber) {
        this.bookNumber = bookNumber;
    }

    @Override
    public long getBookNumber() {
        return bookNumber;
    }

    @Override
    public InputStream decodeStream(InputStream is) {
        return createDecryptingStream(is, (int) bookNumber);
    }

    /**
     * Returns the path of the re-encrypted file, or null when the source is missing, the output
     * cannot be created, or any step fails.
     */
    public static String splitBook(String src, int bookId, OnBookSplitProgressChangeListener listener) {
        final File source = new File(src);
        if (!source.exists()) {
            // Logs the missing path before giving up.
            removeOnContextAvailableListener.RemoteActionCompatParcelizer.read(decodeChars(new char[]{}).intern() + src);
            return null;
        }
        // The size is used only to turn bytes read into a percentage.
        int length = (int) source.length();
        final File dest = new File(source.getParent() + decode(new char[]{}).intern());
        // Removes any earlier output so each run starts from an empty file.
        if (dest.exists()) {
            dest.delete();
        }
        try {
            dest.createNewFile();
        } catch (Exception ex) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Throwable ignore) {
                ignore.getMessage();
            }
            return null;
        }
        byte[] buffer = new byte[16 * 1024];
        // crypto1 decrypts the source stream, and crypto2 encrypts each output block under a named
        // Entity.
        final Crypto crypto1 = new Crypto(new onNightModeChanged(instance.context, bookId), new SystemNativeCryptoLibrary());
        final Crypto crypto2 = new Crypto(new onNightModeChanged(instance.context, bookId), new SystemNativeCryptoLibrary());
        byte[] cipherKey = decodeChars(new char[]{}).intern().getBytes(charset);
        InputStream cryptoInputStream = null;
        InputStream sourceFileInputStream = null;
        OutputStream destinationFileOutputStream = null;
        try {
            // The second pass reopens both files so decryption restarts from the beginning with
            // the swapped key.
            for (int i = 0; i < 2; i++) {
                try {
                    sourceFileInputStream = new FileInputStream(source);
                    destinationFileOutputStream = new FileOutputStream(dest);
                    cryptoInputStream = crypto1.getCipherInputStream(sourceFileInputStream, new KeyEntity(cipherKey));
                    if (listener != null) {
                        listener.onBookSplitProgressChange(0);
                    }
                    int total = 0;
                    int progress = 0;
                    int lenRead = 1;
                    // Re-encrypt the source in whole buffer-sized blocks
                    while (lenRead > 0) {
                        int chunkStart = 0;
                        // Keeps reading until the buffer is full or the stream ends, so every
                        // block except the last holds 16 KiB.
                        while (lenRead > 0 && chunkStart < buffer.length) {
                            lenRead = cryptoInputStream.read(buffer, chunkStart, buffer.length - chunkStart);
                            if (lenRead >= 0) {
                                total += lenRead;
                                chunkStart += lenRead;
                                // Progress is reported only when it crosses a multiple of ten; for
                                // a 1,000,000 byte source at 300,000 bytes read, ii is 30, 20/10 <
                                // 30/10 holds, and 30 is sent.
                                int ii = (int) (total * 100.0 / length);
                                if (ii > 100) {
                                    ii = 100;
                                }
                                if (progress / 10 < ii / 10) {
                                    progress = (int) (ii / 10.0) * 10;
                                    if (listener != null) {
                                        listener.onBookSplitProgressChange(progress);
                                    }
                                }
                            }
                        }
                        // Each block is encrypted separately and written straight away, giving a
                        // file made of independent ciphertexts.
                        destinationFileOutputStream.write(crypto2.encrypt(buffer, new Entity(decodeChars(new char[]{}).intern())));
                        destinationFileOutputStream.flush();
                    }
                    // Success on the first pass skips the key swap and the retry.
                    break;
                } catch (NativeGCMCipherException ex) {
                    // Retry once with the byte pairs of the key swapped
                    if (i != 0) {
                        throw ex;
                    }
                    for (int j = 0; j < cipherKey.length; j += 2) {
                        byte a = cipherKey[j];
                        cipherKey[j] = cipherKey[j + 1];
                        cipherKey[j + 1] = a;
                    }
                }
            }
            if (listener != null) {
                listener.onBookSplitProgressChange(100);
            }
            return dest.getPath();
        } catch (Exception ex) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Throwable ignore) {
                ignore.getMessage();
            }
            return null;
        } finally {
            // Each close is guarded on its own, so a null or failing stream does not keep the
            // others open.
            try {
                cryptoInputStream.close();
            } catch (Exception ignore) {
            }
            try {
                sourceFileInputStream.close();
            } catch (Exception ignore) {
            }
            try {
                destinationFileOutputStream.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Buffers the whole input and the whole plaintext in memory, returning the plaintext as a
     * ByteArrayInputStream, or null on failure.
     */
    public static InputStream createDecryptingStream(InputStream is, int bookId) {
        final Crypto crypto = new Crypto(new onNightModeChanged(instance.context, bookId), new SystemNativeCryptoLibrary());
        byte[] cipherKey = decodeChars(new char[]{}).intern().getBytes(charset);
        try {
            // Holding the ciphertext in a ByteArrayInputStream lets reset() rewind it to the start
            // for the retry.
            InputStream inputStream = readAll(is);
            int i = 0;
            while (i < 2) {
                try {
                    return readAll(crypto.getCipherInputStream(inputStream, new KeyEntity(cipherKey)));
                } catch (Exception ex) {
                    // The class must match exactly, so subclasses of NativeGCMCipherException take
                    // the reporting branch instead of the retry.
                    if (ex.getClass().equals(NativeGCMCipherException.class)) {
                        if (i == 0) {
                            // Retry once with the byte pairs of the key swapped
                            for (int j = 0; j < cipherKey.length; j += 2) {
                                byte a = cipherKey[j];
                                cipherKey[j] = cipherKey[j + 1];
                                cipherKey[j + 1] = a;
                            }
                            // Rewinds to offset 0, the default mark, so the second attempt
                            // decrypts from the first byte.
                            inputStream.reset();
                        } else {
                            // Logs a message built from decoded text and two constants when both
                            // keys fail.
                            removeOnContextAvailableListener.RemoteActionCompatParcelizer.read(decode(new char[]{}).intern() + Constants.MediaBrowserCompat$MediaItem + decode(new char[]{}).intern() + Constants.write);
                            return null;
                        }
                    } else {
                        try {
                            FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        } catch (Throwable ignore) {
                            ignore.getMessage();
                        }
                        return null;
                    }
                }
                ++i;
            }
        } catch (IOException ex) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Throwable ignore) {
                ignore.getMessage();
            }
        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte reads and closes it only when it reaches end of stream; an
     * IOException leaves it open.
     */
    private static ByteArrayInputStream readAll(InputStream is) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[2 * 512];
        while (true) {
            int len = is.read(buffer);
            if (len == -1) {
                is.close();
                return new ByteArrayInputStream(output.toByteArray());
            } else {
                output.write(buffer, 0, len);
            }
        }
    }

    /**
     * Prefixes two bytes with value 1 to the entity's bytes and Base64-encodes them with flag 2,
     * NO_WRAP, so the result holds no line breaks; an empty string means failure.
     */
    public static String getEncodedEntityName() {
        try {
            final Entity entity = new Entity(decodeChars(new char[]{}).intern());
            final byte[] keyBytes = entity.getBytes();
            final byte[] fakeBytes = new byte[keyBytes.length + 2];
            fakeBytes[0] = (byte) 1;
            fakeBytes[1] = (byte) 1;
            System.arraycopy(keyBytes, 0, fakeBytes, 2, keyBytes.length);
            return Base64.encodeToString(fakeBytes, 2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A KeyChainException yields null rather than an exception.
     */
    private static byte[] loadCipherKey(BookshelfEntity book, boolean isDownloading) {
        try {
            return new onNightModeChanged(instance.context, book, isDownloading).getCipherKey();
        } catch (KeyChainException e) {
            return null;
        }
    }

    /**
     * Encrypts the book's cipher key with an RSA public key parsed from decoded text, returning an
     * empty string on any exception.
     */
    public static String wrapCipherKey(BookshelfEntity book, boolean isDownloading) {
        synchronized (ValnoTraCrypto.class) {
            synchronized (lock) {
                try {
                    final RSAPublicKey key = onSupportActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(decode(new char[]{}).intern());
                    return onSupportActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(loadCipherKey(book, isDownloading), key);
                } catch (Exception e) {
                    return "";
                }
            }
        }
    }

    /**
     * Decodes text whose first four chars, after the first XOR step, serve as a fixed repeating
     * key for the rest.
     */
    private static String decode(char[] data) {
        char[] xored = inflateChildElements.write(xorMask, data);
        // The first four chars act as a repeating key for the rest
        for (int off1 = 4; off1 < xored.length; off1++) {
            // off1 % 4 is always 0 to 3, so the key chars are never changed; the char at index 5
            // is XORed with the one at index 1 and with 1 * xorMask, and the cast keeps only the
            // low 16 bits.
            xored[off1] = (char) (xored[off1] ^ xored[off1 % 4] ^ (off1 - 4) * xorMask);
        }
        // The four key chars are dropped from the returned string.
        return new String(xored, 4, xored.length - 4);
    }

    /**
     * The first char is a per-string key; every later char at index j is XORed with j times that
     * key and with xorSeed, keeping the low 16 bits.
     */
    private static String decodeChars(char[] data) {
        char cipher = data[0];
        char[] source = new char[data.length - 1];
        int j = 1;
        while (j < data.length) {
            source[j - 1] = (char) (data[j] ^ j * cipher ^ xorSeed);
            j++;
        }
        return new String(source);
    }

    /**
     * Must run before any call to decode or decodeChars, since both read these fields.
     */
    static void initXorKeys() {
        xorMask = -2159190606674995472L;
        xorSeed = 4558611578743047706L;
    }

    static {
        // Runs first, because decoding the charset name below already needs xorMask.
        initXorKeys();
        charset = Charset.forName(decode(new char[]{}).intern());
    }
}
