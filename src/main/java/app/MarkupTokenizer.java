/*
 * Holds a markup tokenizer's state: the current state, reusable token objects, a one-token pending
 * slot and buffered character text. It also turns character references in the input into code
 * points. emit accepts one token at a time, records each start tag's name and flags end tags that
 * carry attributes. Text stays a single string until a second chunk arrives, after which both go
 * into charsBuilder. Every error method records a ParseError at the reader's absolute offset, but
 * only while the list is below its maxSize.
 */
package app;

import java.util.Arrays;

final class MarkupTokenizer {
    /**
     * Tab, line feed, carriage return, form feed, space, '<' and '&': an '&' followed by one of
     * these is not a reference.
     */
    private static final char[] SPECIAL_CHARS = {9, 10, 13, 12, ' ', '<', '&'};
    /**
     * Thirty-two replacement code points, indexed by a numeric reference minus 128.
     */
    private static int[] WINDOWS_1252 = {8364, 129, 8218, 402, 8222, 8230, 8224, 8225, 710, 8240, 352, 8249, 338, 141, 381, 143, 144, 8216, 8217, 8220, 8221, 8226, 8211, 8212, 732, 8482, 353, 8250, 339, 157, 382, 376};
    /**
     * Updated by emit on every start tag.
     */
    String lastStartTagName;
    TokenizerState state = TokenizerState.Data;
    /**
     * The tag being built; emitPendingTag emits this object itself, not a copy.
     */
    Token.Tag pendingTag;
    final InputReader reader;
    /**
     * These token objects are reused, so an emitted token is the same instance that later input
     * refills.
     */
    Token.StartTag startTag = new Token.StartTag();
    Token.EndTag endTag = new Token.EndTag();
    Token.Characters characterToken = new Token.Characters();
    Token.Doctype doctypeToken = new Token.Doctype();
    Token.Comment commentToken = new Token.Comment();
    private final ErrorList errors;
    /**
     * emit throws while hasPendingToken is true, so the flag must be cleared before the next token
     * is emitted.
     */
    Token pendingToken;
    boolean hasPendingToken = false;
    /**
     * Holds the first text chunk alone; charsBuilder takes over once a second chunk arrives.
     */
    String pendingChars = null;
    StringBuilder charsBuilder = new StringBuilder(1024);
    StringBuilder dataBuilder = new StringBuilder(1024);
    /**
     * Both holders are returned to callers and overwritten on the next reference, so a result must
     * be copied before the next call.
     */
    private final int[] codePointHolder = new int[1];
    private final int[] multiCodePointHolder = new int[2];

    static {
        // Sorted once at class load for matchesAnySorted.
        Arrays.sort(SPECIAL_CHARS);
    }

    MarkupTokenizer(InputReader reader, ErrorList errors) {
        this.reader = reader;
        this.errors = errors;
    }

    final void emit(Token token) {
        if (this.hasPendingToken) {
            throw new IllegalArgumentException("Must be false");
        }
        this.pendingToken = token;
        this.hasPendingToken = true;
        if (token.type == Token.Type.StartTag) {
            this.lastStartTagName = ((Token.StartTag) token).tagName;
        } else if (token.type == Token.Type.EndTag && ((Token.EndTag) token).attributes != null) {
            error("Attributes incorrectly present on end tag");
        }
    }

    final void emit(String chars) {
        if (this.pendingChars == null) {
            this.pendingChars = chars;
            return;
        }
        // The first chunk is copied in only while the builder is empty: chunks "a", "b", "c" leave
        // "abc" in the builder while pendingChars still holds "a".
        if (this.charsBuilder.length() == 0) {
            StringBuilder sb = this.charsBuilder;
            sb.append(this.pendingChars);
        }
        this.charsBuilder.append(chars);
    }

    /**
     * Returns null when nothing is consumed. Otherwise returns a holder with one code point, or
     * the two-element holder for a two-point entity, so the array length gives the count.
     */
    final int[] consumeCharacterReference(Character allowedCharacter, boolean inAttribute) {
        if (this.reader.isEmpty()) {
            return null;
        }
        // When the current character equals allowedCharacter, the '&' is left as plain text.
        if (allowedCharacter != null && allowedCharacter.charValue() == this.reader.current()) {
            return null;
        }
        if (this.reader.matchesAnySorted(SPECIAL_CHARS)) {
            return null;
        }
        int[] result = this.codePointHolder;
        InputReader input = this.reader;
        // Keep enough buffered input so the reader can rewind to the mark
        if (input.bufferLength - input.position < 1024) {
            input.splitPoint = 0;
        }
        input.fillBuffer();
        // The starting position is marked so that each failed path can resetToMark. The mark is
        // cleared to -1 once a reference is committed.
        input.mark = input.position;
        boolean inWindowsRange = true;
        int codePoint = -1;
        if (this.reader.consumeIfMatches("#")) {
            // An 'x' or 'X' after '#' selects hexadecimal: "#x41;" reads "41" in base 16, giving
            // 65.
            int radix = this.reader.consumeIgnoreCase("X") ? 16 : 10;
            InputReader numberInput = this.reader;
            String digits = radix != 16 ? numberInput.consumeDigits() : numberInput.consumeHexDigits();
            if (digits.length() == 0) {
                errorCharacterReference("numeric reference with no numerals");
                this.reader.resetToMark();
                return null;
            }
            this.reader.mark = -1;
            if (!this.reader.consumeIfMatches(";")) {
                errorCharacterReference("missing semicolon");
            }
            // Digit strings too large for an int, such as "99999999999", throw here; codePoint
            // stays -1 and falls into the range error below.
            try {
                codePoint = Integer.valueOf(digits, radix).intValue();
            } catch (NumberFormatException ignored) {
            }
            // Surrogates 55296 to 57343 and values above 1114111 become 65533, the Unicode
            // replacement character.
            if (codePoint == -1 || ((codePoint >= 55296 && codePoint <= 57343) || codePoint > 1114111)) {
                errorCharacterReference("character outside of valid range");
                result[0] = 65533;
                return result;
            }
            // Only 128 to 159 are remapped. For example, &#150; takes WINDOWS_1252[22].
            if (codePoint < 128 || codePoint >= WINDOWS_1252.length + 128) {
                inWindowsRange = false;
            }
            if (inWindowsRange) {
                // The error is still recorded even though a replacement value is returned.
                errorCharacterReference("character is not a valid unicode code point");
                codePoint = WINDOWS_1252[codePoint - 128];
            }
            result[0] = codePoint;
            return result;
        }
        // The semicolon is only peeked at here; it is consumed after the name is accepted.
        String name = this.reader.consumeLetterThenDigits();
        boolean followedBySemicolon = true;
        if (this.reader.isEmpty() || this.reader.buffer[this.reader.position] != ';') {
            followedBySemicolon = false;
        }
        // Base entities are accepted without a trailing ';'; other known names need one.
        if (EntityTable.isBaseEntity(name) || (EntityTable.isEntity(name) && followedBySemicolon)) {
            // These checks only fire when no ';' follows, since a ';' passes all three. A name
            // directly followed by a letter, digit, '=', '-' or '_' is rewound and left as text.
            if (inAttribute) {
                if (this.reader.matchesLetter()) {
                    this.reader.resetToMark();
                    return null;
                }
                if (!this.reader.isEmpty()) {
                    char next = this.reader.buffer[this.reader.position];
                    if (next >= '0' && next <= '9') {
                        this.reader.resetToMark();
                        return null;
                    }
                }
                if (this.reader.matchesAny('=', '-', '_')) {
                    this.reader.resetToMark();
                    return null;
                }
            }
            this.reader.mark = -1;
            if (!this.reader.consumeIfMatches(";")) {
                errorCharacterReference("missing semicolon");
            }
            // codePointsFor fills multiCodePointHolder and returns how many points it wrote; any
            // count other than 1 or 2 throws.
            int count = EntityTable.codePointsFor(name, this.multiCodePointHolder);
            if (count == 1) {
                result[0] = this.multiCodePointHolder[0];
                return result;
            } else if (count == 2) {
                return this.multiCodePointHolder;
            } else {
                StringBuilder sb = new StringBuilder("Unexpected characters returned for ");
                sb.append(name);
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            // Unknown names always rewind, but are reported only when a ';' follows: "&foo bar"
            // stays silent text while "&foo;" records an error.
            this.reader.resetToMark();
            if (followedBySemicolon) {
                errorCharacterReference("invalid named reference");
            }
            return null;
        }
    }

    /**
     * The attribute still being built is committed first so it is part of the emitted tag.
     */
    final void emitPendingTag() {
        if (this.pendingTag.pendingAttribute != null) {
            this.pendingTag.commitPendingAttribute();
        }
        emit(this.pendingTag);
    }

    final void emitComment() {
        emit(this.commentToken);
    }

    final void emitDoctype() {
        emit(this.doctypeToken);
    }

    /**
     * Reports the current character and the state it appeared in.
     */
    final void unexpectedCharacterError(TokenizerState inState) {
        ErrorList errorList = this.errors;
        if (errorList.size() < errorList.maxSize) {
            this.errors.add(new ParseError(this.reader.bufferOffset + this.reader.position, "Unexpected character '%s' in input state [%s]", new Object[]{this.reader.current(), inState}));
        }
    }

    final void eofError(TokenizerState inState) {
        ErrorList errorList = this.errors;
        if (errorList.size() < errorList.maxSize) {
            this.errors.add(new ParseError(this.reader.bufferOffset + this.reader.position, "Unexpectedly reached end of file (EOF) in input state [%s]", new Object[]{inState}));
        }
    }

    private void errorCharacterReference(String message) {
        ErrorList errorList = this.errors;
        if (errorList.size() < errorList.maxSize) {
            this.errors.add(new ParseError(this.reader.bufferOffset + this.reader.position, "Invalid character reference: %s", new Object[]{message}));
        }
    }

    final void error(String message) {
        ErrorList errorList = this.errors;
        if (errorList.size() < errorList.maxSize) {
            ErrorList target = this.errors;
            InputReader input = this.reader;
            target.add(new ParseError(input.bufferOffset + input.position, message));
        }
    }
}
