/*
 * Presents an encrypted file as a readable Document.PDFStream for the Radaee PDF library. open
 * resolves a stored path through PdfCrypto.dispatch, opens it read-only and creates a
 * ChunkDecrypter; read then serves bytes from a single decrypted chunk held in memory, loading
 * another chunk whenever the position leaves the loaded one. Calls that touch the file or the
 * position take the shared lock, and open must return 0 before read and seek have any effect.
 */
package app;

import android.content.Context;

import com.valnotra.android.reader.Constants;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.radaee.pdf.Document;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class EncryptedPdfStream implements EncryptedStreamSource, Document.PDFStream {
    /**
     * Decrypted bytes of chunk loadedChunk, or null after a failed load.
     */
    private byte[] chunkData;
    private boolean opened = false;
    /**
     * Index of the cached chunk, -1 after a failed load.
     */
    private int loadedChunk;
    private Object lock = new Object();
    private RandomAccessFile file = null;
    private int fileSize;
    /**
     * Reused read buffer; loadChunk reallocates it when the stored block is shorter, as only the
     * final block can be.
     */
    private byte[] rawChunk = new byte[16414];
    private int encryptedLength;
    private int readPosition;
    private PdfCrypto.ChunkDecrypter decrypter;
    private int decryptKey;
    private Context context;
    private String filePath;

    public EncryptedPdfStream(Context context) {
        this.context = context;
    }

    @Override
    public final int open(String fileName, int key) {
        synchronized (this.lock) {
            // Return codes: -1 already open, -2 no path resolved, -3 path does not exist, -4 any
            // exception, 0 success.
            if (this.opened) {
                return -1;
            }
            try {
                Object[] args = {fileName, Integer.valueOf(key)};
                int firstToken = CallTokens.get();
                int lastToken = CallTokens.get();
                this.filePath = (String) PdfCrypto.dispatch(firstToken, CallTokens.get(), args, CallTokens.get(), 2085700731, -2085700731, lastToken);
                if (this.filePath == null) {
                    return -2;
                }
                if (!new File(this.filePath).exists()) {
                    return -3;
                }
                this.file = new RandomAccessFile(this.filePath, "r");
                this.decrypter = new PdfCrypto.ChunkDecrypter(this.context, key);
                // The reported size is the length of fileName less 30 bytes: fileName is the book
                // encrypted whole, the resolved file its copy in 16414-byte blocks whose last block
                // is padded to a full chunk. encryptedLength is taken from the resolved file.
                this.fileSize = ((int) new File(fileName).length()) - 30;
                this.encryptedLength = (int) this.file.length();
                this.readPosition = 0;
                this.decryptKey = key;
                this.opened = true;
                this.loadedChunk = 0;
                // Primes the cache with chunk 0 so the first read from position 0 needs no load.
                loadChunk(0);
                return 0;
            } catch (Exception e) {
                e.getMessage();
                try {
                    this.file.close();
                } catch (Exception e2) {
                }
                // Failure leaves the stream closed, so a later open can try again.
                this.opened = false;
                return -4;
            }
        }
    }

    // Each stored block of 16414 bytes decrypts to one 16384-byte chunk of the document.
    private void loadChunk(int i) {
        // Example: with encryptedLength 40000, chunk 2 starts at 32828, only 7172 bytes remain,
        // and rawChunk is resized to 7172; chunk 3 would start past the end and return early,
        // leaving the cache as it was.
        int i2 = i * 16414;
        if (i2 >= this.encryptedLength) {
            return;
        }
        try {
            this.file.seek(i2);
            int i3 = this.encryptedLength;
            if (i2 + 16414 > i3) {
                i3 -= i2;
            } else {
                i3 = 16414;
            }
            if (i3 != this.rawChunk.length) {
                this.rawChunk = new byte[i3];
            }
            int i4 = 0;
            // Loops because RandomAccessFile.read may return fewer bytes than asked; end of file
            // stops the loop early.
            while (i4 < i3) {
                int read = this.file.read(this.rawChunk, i4, i3 - i4);
                if (-1 == read) {
                    break;
                }
                i4 += read;
            }
            this.chunkData = this.decrypter.decrypt(this.rawChunk);
        } catch (Exception e) {
            e.getMessage();
            if (e.getClass().equals(NativeGCMCipherException.class)) {
                StringBuilder sb = new StringBuilder();
                sb.append("com.facebook.crypto.cipher.NativeGCMCipherException exception (PDF), app version (installed first/current):");
                sb.append(Constants.FIRST_INSTALLED_STANDARD_VERSION);
                sb.append("/");
                sb.append(Constants.FIRST_INSTALLED_ACTUAL_VERSION);
                ErrorReporter.log(sb.toString());
            }
            this.chunkData = null;
            this.loadedChunk = -1;
            return;
        }
        // loadedChunk is updated only when the chunk was read and decrypted.
        this.loadedChunk = i;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final int get_size() {
        return this.fileSize;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final int read(byte[] bArr) {
        int i = 0;
        if (bArr == null || !this.opened) {
            return 0;
        }
        synchronized (this.lock) {
            // Chunk k covers decrypted offsets k<<14 up to (k+1)<<14, and a position outside the
            // cached chunk reloads, e.g. position 20000 with chunk 0 loaded loads chunk 1. With
            // loadedChunk -1 the upper bound is 0, so any position reloads.
            if (this.readPosition >= this.loadedChunk << 14) {
                if (this.readPosition >= (this.loadedChunk + 1) << 14) {
                    loadChunk(this.readPosition / 16384);
                }
            } else {
                loadChunk(this.readPosition / 16384);
            }
            int length = bArr.length;
            // Clamps to the end of the decrypted data: fileSize 50000, position 49000 and a
            // 4096-byte buffer copy 1000 bytes.
            if (this.readPosition + length > this.fileSize) {
                length = this.fileSize - this.readPosition;
            }
            if (length > 0) {
                while (i < length) {
                    // A failed load ends the read early, returning only the bytes already copied.
                    if (this.chunkData == null) {
                        return i;
                    }
                    int i2 = length - i;
                    // Copies at most what is left of the request and what remains in the cached
                    // chunk from the current offset.
                    int i3 = 16384 > i2 ? i2 : 16384;
                    if (i3 > this.chunkData.length - (this.readPosition % 16384)) {
                        i3 = this.chunkData.length - (this.readPosition % 16384);
                    }
                    if (i3 > 0) {
                        System.arraycopy(this.chunkData, this.readPosition % 16384, bArr, i, i3);
                        this.readPosition += i3;
                        i += i3;
                    }
                    // Crossing into the next chunk loads it, unless the position has reached
                    // fileSize.
                    if (this.readPosition >= (this.loadedChunk + 1) << 14 && this.readPosition < this.fileSize) {
                        loadChunk(this.readPosition / 16384);
                    }
                }
                return length;
            }
            return 0;
        }
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final boolean writeable() {
        return true;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final int write(byte[] bArr) {
        return bArr.length;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final void seek(int i) {
        // Out-of-range positions, including fileSize itself, are ignored and the previous position
        // stays.
        if (!this.opened || i < 0 || i >= this.fileSize) {
            return;
        }
        synchronized (this.lock) {
            this.readPosition = i;
        }
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public final int tell() {
        int i;
        synchronized (this.lock) {
            i = this.readPosition;
        }
        return i;
    }

    @Override
    public final boolean save(OutputStream outputStream) {
        return false;
    }
}
