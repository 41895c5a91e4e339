/*
 * Converts text to a Double and returns null, rather than throwing, when the text is not a number.
 * It trims characters up to ' ' from both ends, skips one sign, and then checks the rest by hand:
 * a decimal or hexadecimal significand, an exponent (required for hex), an optional final f or d,
 * or the words NaN and Infinity. Only text that passes reaches Double.parseDouble, which is given
 * the untrimmed string, and any NumberFormatException it throws also becomes null.
 */
package app;

public class DoubleParsing extends StringUtilsCore {
    public static final Double parseDoubleOrNull(String s) {
        Checks.checkParameter((Object) s, "");
        double parseDouble;
        try {
            // end is inclusive, and start and end move inward so that the checks below look only
            // at the trimmed text.
            int end = s.length() - 1;
            int start;
            // Leading and trailing characters up to ' ' are ignored, as Double.parseDouble does
            for (start = 0; start <= end && s.charAt(start) <= ' '; start++) {
            }
            // Empty or all-whitespace input gives null.
            if (start > end) {
                return null;
            }
            for (; end > start && s.charAt(end) <= ' '; end--) {
            }
            if (s.charAt(start) == '+' || s.charAt(start) == '-') {
                start++;
            }
            // A lone sign such as "-" gives null.
            if (start > end) {
                return null;
            }
            // Screens the text so that Double.parseDouble only sees a valid number
            validation: {
                boolean isHex;
                if (s.charAt(start) == '0') {
                    int next = start + 1;
                    if (next > end) {
                        // A bare "0" is a complete number, so it goes straight to parseDouble.
                        break validation;
                    }
                    // ORing with 0x20 folds ASCII upper case to lower case, so both 'x' and 'X'
                    // match.
                    if ((s.charAt(next) | 0x20) == 'x') {
                        start += 2;
                        int pos;
                        for (pos = start; pos <= end; pos++) {
                            char c = s.charAt(pos);
                            // The masked subtractions make values below the range wrap to large
                            // numbers, so one comparison tests both ends of a range. c is a hex
                            // digit when c - '0' is below 10 or folded c - 'a' is below 6; for 'G'
                            // the folded 'g' - 'a' is 6, so the loop stops there.
                            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        boolean hasIntegerDigits = start != pos;
                        if (pos <= end) {
                            boolean hasFractionDigits;
                            if (s.charAt(pos) == '.') {
                                pos++;
                                int fractionEnd;
                                for (fractionEnd = pos; fractionEnd <= end; fractionEnd++) {
                                    char c = s.charAt(fractionEnd);
                                    if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                        break;
                                    }
                                }
                                hasFractionDigits = pos != fractionEnd;
                                pos = fractionEnd;
                            } else {
                                hasFractionDigits = false;
                            }
                            // A digit is needed on at least one side of the point: "0x1.p1" and
                            // "0x.8p1" pass, and "0x.p1" is rejected.
                            if (hasIntegerDigits || hasFractionDigits) {
                                start = pos;
                            } else {
                                start = -1;
                            }
                        } else {
                            // A hexadecimal number needs a binary exponent
                            start = -1;
                        }
                        // Text that ends right after the point, such as "0x1.", also has no binary
                        // exponent and is rejected.
                        if (start == -1 || start > end) {
                            return null;
                        }
                        isHex = true;
                    } else {
                        isHex = false;
                    }
                } else {
                    isHex = false;
                }
                if (!isHex) {
                    int pos;
                    // Decimal significand: digits, then optionally a point and more digits. start
                    // ends on the first character after them.
                    for (pos = start; pos <= end && (s.charAt(pos) - '0' & 0xffff) < 10; pos++) {
                    }
                    boolean hasIntegerDigits = start != pos;
                    if (pos <= end) {
                        boolean hasFractionDigits;
                        if (s.charAt(pos) == '.') {
                            pos++;
                            for (start = pos; start <= end && (s.charAt(start) - '0' & 0xffff) < 10; start++) {
                            }
                            hasFractionDigits = pos != start;
                        } else {
                            start = pos;
                            hasFractionDigits = false;
                        }
                        // With no digits at all, the rest must be exactly NaN (3 characters, so
                        // end == start + 2) or Infinity (8 characters) and must match at start.
                        // For "-Infinity", start is 1 and end is 8.
                        if (!hasIntegerDigits && !hasFractionDigits) {
                            String special;
                            if (end == start + 2) {
                                special = "NaN";
                            } else if (end == start + 7) {
                                special = "Infinity";
                            } else {
                                special = null;
                            }
                            if (special == null
                                    || Texts.indexOf((CharSequence) s, special, start, false) != start) {
                                start = -1;
                            } else {
                                // A matched word uses up the rest of the text, so the start > end
                                // check below ends validation.
                                start = end + 1;
                            }
                        }
                    } else {
                        start = pos;
                    }
                    if (start == -1) {
                        return null;
                    }
                    if (start > end) {
                        // Nothing follows the significand, as in "12.5", so the text goes straight
                        // to parseDouble.
                        break validation;
                    }
                }
                int next = start + 1;
                // The character after the significand is folded to lower case and compared with
                // the exponent letter: e for decimal, p for hex.
                int marker = s.charAt(start) | 0x20;
                if (marker != (isHex ? 'p' : 'e')) {
                    // Without an exponent only a final float or double suffix may follow
                    if (isHex || marker != 'f' && marker != 'd' || next <= end) {
                        return null;
                    }
                } else {
                    if (next > end) {
                        return null;
                    }
                    // An exponent sign must be followed by at least one more character, so "1e+"
                    // gives null.
                    if (s.charAt(next) == '+' || s.charAt(next) == '-') {
                        next = start + 2;
                        if (next > end) {
                            return null;
                        }
                    }
                    for (; next <= end && (s.charAt(next) - '0' & 0xffff) < 10; next++) {
                    }
                    // After the exponent digits, at most one final f or d may remain, as in
                    // "2e10d".
                    if (next <= end) {
                        if (next != end) {
                            return null;
                        }
                        int suffix = s.charAt(next) | 0x20;
                        if (suffix != 'f' && suffix != 'd') {
                            return null;
                        }
                    }
                }
            }
            // Text that gets past the checks but is still invalid, such as "1ef" with no exponent
            // digits, makes parseDouble throw, and the catch turns that into null.
            parseDouble = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
        return parseDouble;
    }
}
