/*
 * Parses a whitespace-separated style value into a mark shape, a mark fill and a position. parse
 * normalizes and splits the text, then checks the words against fixed word lists through
 * GothamFontButton$2 in a set order. Position comes first, then auto or none, which ends parsing,
 * then fill and shape words. A null input, or one that normalizes to empty, gives null.
 */
package o;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

final class createProxyListener {
    /**
     * A run of several whitespace characters counts as one separator.
     */
    private static final Pattern WHITESPACE = Pattern.compile("\\s+");
    private static final isExternalStorageWritable<String> AUTO_NONE = isExternalStorageWritable.getDefaultImpl("auto", "none");
    private static final isExternalStorageWritable<String> DOT_SESAME_CIRCLE = isExternalStorageWritable.e1("dot", "sesame", "circle");
    private static final isExternalStorageWritable<String> FILLED_OPEN = isExternalStorageWritable.getDefaultImpl("filled", "open");
    private static final isExternalStorageWritable<String> POSITION_WORDS = isExternalStorageWritable.e1("after", "before", "outside");
    /**
     * -1 comes from auto or from having neither a fill nor a shape word, 0 from none, and 1, 2 and
     * 3 from circle, dot and sesame.
     */
    public final int markShape;
    /**
     * 0 when auto or none was given, or when no fill or shape word was given; otherwise 1 for
     * filled and 2 for open.
     */
    public final int markFill;
    /**
     * 2 for after, -2 for outside, and 1 for any other word.
     */
    public final int position;

    private createProxyListener(int markShape, int markFill, int position) {
        this.markShape = markShape;
        this.markFill = markFill;
        this.position = position;
    }

    public static createProxyListener parse(String str) {
        if (str == null) {
            return null;
        }
        // The input is trimmed and passed through getCurrentUserFullName.asInterface; an empty
        // result ends parsing with null, as a null input does.
        String normalized = getCurrentUserFullName.asInterface(str.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        isExternalStorageWritable words = isExternalStorageWritable.onTransact(TextUtils.split(normalized, WHITESPACE));
        isExternalStorageWritable<String> positionWords = POSITION_WORDS;
        // With no position word present the default outside applies, so position becomes -2.
        String positionWord = "outside";
        if (positionWords == null) {
            throw new NullPointerException("set1");
        } else if (words == null) {
            throw new NullPointerException("set2");
        } else {
            // Only the first element the iterator yields is used.
            Iterator it = new GothamFontButton$2(positionWords, words).iterator();
            if (it.hasNext()) {
                positionWord = (String) it.next();
            }
            int shape = 1;
            int position = 1;
            int hashCode = positionWord.hashCode();
            // The hash narrows the candidate and equals confirms it; a word that matches neither
            // after nor outside keeps position 1.
            if (hashCode != -1392885889) {
                if (hashCode != -1106037339) {
                    if (hashCode == 92734940 && positionWord.equals("after")) {
                        position = 2;
                    }
                } else if (positionWord.equals("outside")) {
                    position = -2;
                }
            }
            isExternalStorageWritable<String> autoNone = AUTO_NONE;
            if (autoNone == null) {
                throw new NullPointerException("set1");
            } else if (words == null) {
                throw new NullPointerException("set2");
            } else {
                Set autoOrNone = new GothamFontButton$2(autoNone, words);
                // An auto or none word wins over any fill or shape words: parsing stops here with
                // fill 0, and shape 0 for none or -1 for auto.
                if (!autoOrNone.isEmpty()) {
                    String word = (String) autoOrNone.iterator().next();
                    int hashCode2 = word.hashCode();
                    int autoShape = -1;
                    if (hashCode2 != 3005871) {
                        if (hashCode2 == 3387192 && word.equals("none")) {
                            autoShape = 0;
                        }
                    }
                    return new createProxyListener(autoShape, 0, position);
                }
                isExternalStorageWritable<String> filledOpen = FILLED_OPEN;
                if (filledOpen == null) {
                    throw new NullPointerException("set1");
                } else if (words == null) {
                    throw new NullPointerException("set2");
                } else {
                    GothamFontButton$2 fillWords = new GothamFontButton$2(filledOpen, words);
                    isExternalStorageWritable<String> shapeNames = DOT_SESAME_CIRCLE;
                    if (shapeNames == null) {
                        throw new NullPointerException("set1");
                    } else if (words == null) {
                        throw new NullPointerException("set2");
                    } else {
                        GothamFontButton$2 shapeWords = new GothamFontButton$2(shapeNames, words);
                        // With neither fill nor shape words, the result is shape -1 and fill 0, as
                        // with auto, and the position is kept.
                        if (fillWords.isEmpty() && shapeWords.isEmpty()) {
                            return new createProxyListener(-1, 0, position);
                        }
                        Iterator it2 = fillWords.iterator();
                        // A shape word alone implies filled, so fill defaults to 1.
                        String fillWord = "filled";
                        if (it2.hasNext()) {
                            fillWord = (String) it2.next();
                        }
                        int hashCode3 = fillWord.hashCode();
                        int fill = 1;
                        if (hashCode3 != -1274499742) {
                            if (hashCode3 == 3417674 && fillWord.equals("open")) {
                                fill = 2;
                            }
                        }
                        Iterator it3 = shapeWords.iterator();
                        // A fill word alone implies circle; for example "open after" gives shape
                        // 1, fill 2, position 2.
                        String shapeWord = "circle";
                        if (it3.hasNext()) {
                            shapeWord = (String) it3.next();
                        }
                        int hashCode4 = shapeWord.hashCode();
                        if (hashCode4 != -1360216880) {
                            if (hashCode4 != -905816648) {
                                if (hashCode4 == 99657 && shapeWord.equals("dot")) {
                                    shape = 2;
                                }
                            } else if (shapeWord.equals("sesame")) {
                                shape = 3;
                            }
                        }
                        // Example: "dot open before" yields shape 2, fill 2 and position 1.
                        return new createProxyListener(shape, fill, position);
                    }
                }
            }
        }
    }
}
