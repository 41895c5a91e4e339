package com.valnotra.reader.epub.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * Utility for font de-obfuscation and obfuscation (XOR cipher)
 *
 * The first OBFUSCATED_BYTES_COUNT * BYTES_IN_KEY bytes of the font are XORed
 * with a SHA-1 key derived from the identifier.
 */
public final class FontObfuscator {

    public static final FontObfuscator INSTANCE = new FontObfuscator();

    private static final int OBFUSCATED_BYTES_COUNT = 52;
    private static final int BYTES_IN_KEY = 20;

    private FontObfuscator() {}

    /**
     * De-obfuscate font data using the provided identifier
     *
     * @param fontData Encrypted font data
     * @param identifier Key for de-obfuscation; an empty identifier returns the data unchanged
     * @return De-obfuscated font data
     */
    public final InputStream deobfuscate(InputStream fontData, String identifier) {
        try {
            if (identifier.isEmpty()) return fontData;

            byte[] key = generateKey(identifier);
            ByteArrayOutputStream deObfuscatedData = new ByteArrayOutputStream();
            // The whole font is read into memory and the input stream is consumed.
            byte[] obfuscatedData = ByteStreamsKt.readBytes(fontData);

            int index = 0;
            // 52 rounds of the 20-byte key XOR the first 1040 bytes, restarting the key every 20
            // bytes. Shorter data is XORed up to its length, and the rest is copied unchanged.
            for (int i = 0; i < OBFUSCATED_BYTES_COUNT && index < obfuscatedData.length; i++) {
                for (int j = 0; j < BYTES_IN_KEY && index < obfuscatedData.length; j++, index++) {
                    deObfuscatedData.write(obfuscatedData[index] ^ key[j]);
                }
            }

            if (index < obfuscatedData.length) {
                deObfuscatedData.write(obfuscatedData, index, obfuscatedData.length - index);
            }

            return new ByteArrayInputStream(deObfuscatedData.toByteArray());
        } catch (Throwable error) {
            // Any failure, including checked ones from reading or hashing, propagates unchanged
            // despite the missing throws clause.
            throw sneakyThrow(error);
        }
    }

    /**
     * Obfuscate font data using the provided identifier
     *
     * @param fontData Font data to obfuscate
     * @param identifier Key for obfuscation
     * @return Obfuscated font data
     */
    public final InputStream obfuscate(InputStream fontData, String identifier)
            throws IOException, NoSuchAlgorithmException {
        byte[] key = generateKey(identifier);
        ByteArrayOutputStream obfuscatedData = new ByteArrayOutputStream();
        byte[] rawData = ByteStreamsKt.readBytes(fontData);

        int index = 0;
        for (int i = 0; i < OBFUSCATED_BYTES_COUNT && index < rawData.length; i++) {
            for (int j = 0; j < BYTES_IN_KEY && index < rawData.length; j++, index++) {
                obfuscatedData.write(rawData[index] ^ key[j]);
            }
        }

        if (index < rawData.length) {
            obfuscatedData.write(rawData, index, rawData.length - index);
        }

        return new ByteArrayInputStream(obfuscatedData.toByteArray());
    }

    /**
     * Generate obfuscation key from identifier using SHA-1 hash
     */
    private byte[] generateKey(String identifier) throws NoSuchAlgorithmException {
        // A SHA-1 digest is always 20 bytes, which is what BYTES_IN_KEY relies on. Another
        // algorithm would need that constant to match.
        return MessageDigest.getInstance("SHA-1").digest(identifier.getBytes(StandardCharsets.UTF_8));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable escape as is. The return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
