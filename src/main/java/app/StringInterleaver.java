package app;

public final class StringInterleaver {
    // Alternates the characters of both strings; the first may be at most one character longer.
    static String interleave(String str, String str2) {
        // For example, "ace" and "bd" give "abcde", while "ab" with "abc" throws.
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // Skips the second string once it runs out, which happens at the last index when the
            // first is longer.
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
