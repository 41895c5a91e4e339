/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text. The key and IV are fixed 16-byte UTF-8 strings, so equal inputs always give equal outputs.
 * Any failure is rethrown unchanged through sneakyThrow.
 */
package o;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringEncryptor {
    public static final StringEncryptor INSTANCE = new StringEncryptor();

    private StringEncryptor() {
    }

    public static String encrypt(String str) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) str, "");
            byte[] bytes = "REPLACE_WITH_IV_".getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "");
            // The 16 bytes fill one AES block, which is the IV length CBC requires.
            IvParameterSpec ivSpec = new IvParameterSpec(bytes);
            byte[] bytes2 = "REPLACE_WITH_KEY".getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes2, "");
            // A 16-byte key selects AES-128.
            SecretKeySpec keySpec = new SecretKeySpec(bytes2, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, keySpec, ivSpec);
            byte[] bytes3 = str.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes3, "");
            // Flag 0 is Base64.DEFAULT, which wraps long output into lines and ends it with a
            // newline.
            byte[] encode = Base64.encode(instance.doFinal(bytes3), 0);
            kotlin.jvm.internal.Intrinsics.checkNotNull(encode);
            return new String(encode, kotlin.text.Charsets.UTF_8);
        } catch (Throwable thrown) {
            // Checked exceptions from the cipher calls, such as NoSuchAlgorithmException, reach
            // the caller as they are, even though the method has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
