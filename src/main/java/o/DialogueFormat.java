/*
 * Parses a header line that starts with "Format:" into the zero-based positions of the layer,
 * start, end, style and text columns, plus the total column count, so that later comma-separated
 * lines can be read by position. parse is the only way to build an instance. It throws on a line
 * without the prefix and returns null when the start, end or text column is absent.
 */
package o;

import android.text.TextUtils;

final class DialogueFormat {
    /**
     * Each index is the zero-based position of its name among the comma-separated columns;
     * layerIndex and styleIndex stay -1 when that column was not listed.
     */
    public final int endIndex;
    public final int formatCount;
    public final int layerIndex;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    private DialogueFormat(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int formatCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.formatCount = formatCount;
    }

    public static DialogueFormat parse(java.lang.String line) {
        int index;
        if (!line.startsWith("Format:")) {
            throw new java.lang.IllegalArgumentException();
        }
        int layerIndex = -1;
        // Skips the seven characters of "Format:" before splitting, so "Format: Layer, Start, End,
        // Style, Text" yields five names, still padded with spaces until they are trimmed below.
        java.lang.String[] columns = TextUtils.split(line.substring(7), ",");
        int styleIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int textIndex = -1;
        for (int column = 0; column < columns.length; column++) {
            // Matching ignores case and surrounding spaces; a name listed twice keeps its last
            // position.
            java.lang.String key = StringUtil.toLowerInvariant(columns[column].trim());
            // 65535 marks an unknown name, which hits no case in the second switch and is ignored,
            // though it still counts toward formatCount.
            char match = 65535;
            // Dispatches on the string hash first and then confirms with equals, so another name
            // that shares a hash falls through as unknown.
            switch (key.hashCode()) {
                case 100571:
                    if (key.equals("end")) {
                        match = 0;
                        break;
                    }
                    break;
                case 3556653:
                    if (key.equals("text")) {
                        match = 1;
                        break;
                    }
                    break;
                case 102749521:
                    if (key.equals("layer")) {
                        match = 2;
                        break;
                    }
                    break;
                case 109757538:
                    if (key.equals("start")) {
                        match = 3;
                        break;
                    }
                    break;
                case 109780401:
                    if (key.equals("style")) {
                        match = 4;
                        break;
                    }
                    break;
            }
            switch (match) {
                case 0:
                    endIndex = column;
                    break;
                case 1:
                    index = column;
                    textIndex = index;
                    break;
                case 2:
                    index = column;
                    layerIndex = index;
                    break;
                case 3:
                    index = column;
                    startIndex = index;
                    break;
                case 4:
                    styleIndex = column;
                    break;
            }
        }
        // Worked example: "Format: Start, End, Name, Text" gives start 0, end 1, text 3, layer and
        // style -1, and a count of 4; if any of start, end or text is missing, the caller gets
        // null rather than an exception.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new DialogueFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, columns.length);
    }
}
