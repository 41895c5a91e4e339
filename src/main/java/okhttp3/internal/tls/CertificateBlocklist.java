/*
 * Decides whether a TLS handshake should be rejected. It hashes each peer certificate with
 * CertificatePinner's SHA-256 function and looks the hash up in a fixed set that a static
 * initializer builds once. Any single match anywhere in the chain is enough.
 */
package okhttp3.internal.tls;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;

import okio.ByteString;

public final class CertificateBlocklist {
    public static final CertificateBlocklist INSTANCE = new CertificateBlocklist();
    private static final Set<ByteString> blockedCertificateSha256s;

    // SHA-256 hashes of blocked certificates
    static {
        ByteString[] hashes = {ByteString.Companion.decodeHex("43bffa19d6ef651451f6841e019931e96f6f2eaeff28ab4b6f1ce4576de2717b"), ByteString.Companion.decodeHex("49dd353dc2b919a3770645117d0e60c16115e7d1bc259eefe734b00ea434fe5f"), ByteString.Companion.decodeHex("5c0660a2b164910d8ff589c18e14552e9e0ec237dcefe2cb736d41a4811f81a0"), ByteString.Companion.decodeHex("63ecefee431d49523bc1136c4e72d0206a477086caf606cd5cf025686c109cf8"), ByteString.Companion.decodeHex("92c063d67e8f14db71d288e11266ffdaf69cbf115f7bab14f3bc2f68d25e0e30"), ByteString.Companion.decodeHex("e0254c7fcdc265e2f0f8a428dabb75ab4ae039b4872d62f5ee57f0877d5a8a41"), ByteString.Companion.decodeHex("ebed6475c2c2d80fcb199f3fe8dd6e6b3ce60b77eb15d4e42c3dec0c6f5b5105"), ByteString.Companion.decodeHex("ec4ffa1ad0ac88081314b7aaffef6a91f97cd57291bb5ba686c5415f5eb4f6b6")};
        Intrinsics.checkNotNullExpressionValue(hashes, "");
        // ByteString equality is by content, so hashes computed at runtime match these decoded
        // constants.
        blockedCertificateSha256s = SetsKt.setOf(hashes);
    }

    private CertificateBlocklist() {}

    /**
     * Throws on a null handshake and returns false when there are no peer certificates.
     */
    public final boolean isBlocklisted(Handshake handshake) {
        Intrinsics.checkNotNullParameter(handshake, "");
        Iterable<Certificate> certificates = (Iterable) handshake.peerCertificates();
        if (certificates instanceof Collection && ((Collection) certificates).isEmpty()) {
            return false;
        }
        // Returns on the first blocked certificate, so the order of the chain does not change the
        // result.
        for (Certificate certificate : certificates) {
            Intrinsics.checkNotNull(certificate, "");
            // The cast assumes X.509 certificates, and any other certificate type would throw
            // ClassCastException here.
            ByteString hash = CertificatePinner.Companion.sha256Hash((X509Certificate) certificate);
            if (blockedCertificateSha256s.contains(hash)) {
                return true;
            }
        }
        return false;
    }
}
