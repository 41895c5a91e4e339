/*
 * A function that puts a fixed prefix in front of each line that is not blank.
 */
package app;

public final class PrefixAppender implements UnaryFunction {
    private String prefix;

    public PrefixAppender(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Object invoke(Object item) {
        String prefix = this.prefix;
        String line = (String) item;
        Checks.checkParameter((Object) line, "");
        if (Texts.isBlank((CharSequence) line)) {
            // Blank lines are padded up to the prefix length only
            if (line.length() < prefix.length()) {
                // With prefix "> ", an empty line becomes "> ", and a blank line at least as long
                // as the prefix is returned unchanged.
                return prefix;
            }
            return line;
        }
        return new StringBuilder().append(prefix).append(line).toString();
    }
}
