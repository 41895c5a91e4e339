/*
 * Content source that resolves arguments and a screen into a list of pages.
 */
package o;

import java.util.List;

import kotlin.Unit;

public interface PageResolver extends ContentSource {
    List<Page> resolve(Object args, PageContent<? super PageScope, ? super Integer, Unit> screen);
}
