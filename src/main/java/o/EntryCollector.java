/*
 * Single-method contract that fills a list of ParsedEntry results using an EntryParser.
 */
package o;

import java.util.List;

public interface EntryCollector {
    void apply(EntryParser parser, List<ParsedEntry> result);
}
