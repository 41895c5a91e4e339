/*
 * Adapts an encrypted PDF to the Document.PDFStream interface and decrypts it one chunk at a time.
 * open asks ValnoTraCrypto.splitBook for a file path, opens that file for random access with a
 * Decryptor for the book number, and decrypts chunk 0. read maps the plain position to a chunk
 * with pos >> 14 and calls loadChunk only when the position leaves the current chunk. position,
 * chunk and chunkIndex are shared state guarded by lock in open, read, seek and tell, so read and
 * seek do nothing until open has succeeded.
 */
package com.valnotra.android.reader.utils;

import android.content.Context;

import com.valnotra.android.reader.Constants;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.radaee.pdf.Document;

import java.io.File;
import java.io.RandomAccessFile;

import o.removeOnContextAvailableListener;

// Serves a decrypted view of an encrypted PDF: the file is stored in chunks of
// 16414 encrypted bytes, each of which decrypts to 16384 plain bytes.
public class ValnotraPDFAESStream implements Document.PDFStream {
    /**
     * Holds one encrypted chunk as read from disk; loadChunk swaps in a shorter array for a short
     * final chunk and a full-size one again afterwards.
     */
    private byte[] buffer;
    private ValnoTraCrypto.Decryptor decryptor;
    /**
     * Path returned by splitBook; this is the file that is opened and read in encrypted chunks.
     */
    public String decryptedPath;
    /**
     * Byte length of that file, used by loadChunk to bound chunk offsets.
     */
    private int encryptedSize;
    public RandomAccessFile file;
    private Context mContext;
    public Object lock = new Object();
    public boolean opened = false;
    /**
     * Plain length reported by get_size; read never copies past it and seek rejects offsets at or
     * beyond it.
     */
    private int size = 0;
    /**
     * Offset into the plain bytes; the bits from 14 up pick the chunk and the low 14 bits the
     * offset inside it.
     */
    public int position = 0;
    /**
     * Index last passed to loadChunk, and below it that chunk's decrypted bytes, which are null
     * until a decrypt succeeds or after one fails.
     */
    private int chunkIndex = 0;
    private byte[] chunk = null;

    public ValnotraPDFAESStream(Context context) {
        this.buffer = new byte[16414];
        this.mContext = context;
    }

    /**
     * Returns 0 once open, -1 if already open, -2 when ValnoTraCrypto.splitBook gives no path, -3
     * when that path does not exist, and -4 on any exception.
     */
    public final int open(String encryptedPath, int bookNumber, ValnoTraCrypto.OnBookSplitProgressChangeListener onBookSplitProgressChangeListener) {
        synchronized (this.lock) {
            if (this.opened) {
                return -1;
            }
            try {
                String path = ValnoTraCrypto.splitBook(encryptedPath, bookNumber, onBookSplitProgressChangeListener);
                this.decryptedPath = path;
                if (path == null) {
                    return -2;
                }
                if (!new File(this.decryptedPath).exists()) {
                    return -3;
                }
                this.file = new RandomAccessFile(this.decryptedPath, "r");
                this.decryptor = new ValnoTraCrypto.Decryptor(this.mContext, bookNumber);
                // Plain size of the document: the source file minus its 30-byte overhead.
                this.size = ((int) new File(encryptedPath).length()) - 30;
                this.encryptedSize = (int) this.file.length();
                this.position = 0;
                this.opened = true;
                this.chunkIndex = 0;
                // loadChunk catches its own errors, so a failed first decrypt still returns 0 with
                // chunk left null, and read then retries the load.
                loadChunk(0);
                return 0;
            } catch (Exception e) {
                e.getMessage();
                // Closing can itself fail, for example when the exception came before the file was
                // opened, so that error is dropped as well.
                try {
                    this.file.close();
                } catch (Exception ignored) {
                }
                this.opened = false;
                return -4;
            }
        }
    }

    /**
     * Reads chunk index from byte index * 16414 and decrypts it into chunk; an index past the end
     * returns early and leaves chunk and chunkIndex unchanged. Example: in a 40000-byte file,
     * index 2 starts at 32828 and reads only 7172 bytes.
     */
    private void loadChunk(int index) {
        int offset = index * 16414;
        if (offset >= this.encryptedSize) {
            return;
        }
        try {
            this.file.seek(offset);
            int total = this.encryptedSize;
            int length = 16414;
            if (offset + 16414 > total) {
                length = total - offset;
            }
            if (length != this.buffer.length) {
                this.buffer = new byte[length];
            }
            int done = 0;
            // RandomAccessFile.read may return fewer bytes than asked, so reading continues until
            // the chunk is full or the file ends.
            while (done < length) {
                int count = this.file.read(this.buffer, done, length - done);
                if (-1 == count) {
                    break;
                }
                done += count;
            }
            this.chunk = this.decryptor.decrypt(this.buffer);
        } catch (Exception e) {
            e.getMessage();
            // The class must match exactly, so subclasses are not passed on; the message also
            // carries two Constants values.
            if (e.getClass().equals(NativeGCMCipherException.class)) {
                removeOnContextAvailableListener.RemoteActionCompatParcelizer.read("com.facebook.crypto.cipher.NativeGCMCipherException exception (PDF), app version (installed first/current):" + Constants.MediaBrowserCompat$MediaItem + "/" + Constants.write);
            }
            // chunk is cleared while chunkIndex still moves to index, so the next read loads this
            // chunk again.
            this.chunk = null;
        }
        this.chunkIndex = index;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public int get_size() {
        return this.size;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public boolean writeable() {
        return true;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public int write(byte[] data) {
        return data.length;
    }

    /**
     * Copies up to dest.length plain bytes from position, advancing it, and returns the count; it
     * gives 0 for a null dest or a stream that is not open, and a short count when a chunk failed
     * to decrypt.
     */
    @Override // com.radaee.pdf.Document.PDFStream
    public int read(byte[] dest) {
        int copied = 0;
        if (dest != null && this.opened) {
            synchronized (this.lock) {
                int pos = this.position;
                int index = this.chunkIndex;
                // The current chunk is kept only if position lies inside it; a null chunk or a
                // position before or after it triggers a load. Example: position 40000 needs chunk
                // 40000 >> 14 = 2, which covers 32768 to 49151.
                if (this.chunk != null && pos >= index << 14) {
                    int next = index + 1;
                    if (pos >= next << 14) {
                        loadChunk(pos >> 14);
                    }
                } else {
                    loadChunk(pos >> 14);
                }
                int length = dest.length;
                int start = this.position;
                int total = this.size;
                // Clip to the plain size; at or past the end this gives 0 or less and nothing is
                // copied.
                if (start + length > total) {
                    length = total - start;
                }
                if (length > 0) {
                    while (copied < length) {
                        int remaining = length - copied;
                        int step = 16384;
                        if (16384 > remaining) {
                            step = remaining;
                        }
                        byte[] data = this.chunk;
                        if (data == null) {
                            return copied;
                        }
                        int dataLength = data.length;
                        int current = this.position;
                        // Never copy past the decrypted chunk; current & 16383 is the offset
                        // inside it, 7232 for position 40000.
                        if (step > dataLength - (current & 16383)) {
                            step = data.length - (current & 16383);
                        }
                        if (step > 0) {
                            System.arraycopy(data, current & 16383, dest, copied, step);
                            this.position += step;
                            copied += step;
                        }
                        int nextStart = this.chunkIndex + 1 << 14;
                        int moved = this.position;
                        // Move to the next chunk once position crosses its start, but not at the
                        // end of the data. Example: size 20000, position 16000 and a 1000-byte
                        // dest give 384 bytes from chunk 0, a load of chunk 1, then 616 more.
                        if (moved >= nextStart && moved < this.size) {
                            loadChunk(moved >> 14);
                        }
                    }
                    copied = length;
                }
            }
            return copied;
        }
        return 0;
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public void seek(int offset) {
        // Out-of-range offsets, including size itself, are ignored without error; the matching
        // chunk is loaded by the next read.
        if (!this.opened || offset < 0 || offset >= this.size) {
            return;
        }
        synchronized (this.lock) {
            this.position = offset;
        }
    }

    @Override // com.radaee.pdf.Document.PDFStream
    public int tell() {
        int current;
        // Reading under lock keeps this in step with the position that read and seek write.
        synchronized (this.lock) {
            current = this.position;
        }
        return current;
    }
}
