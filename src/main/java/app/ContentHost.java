/*
 * Declares setContent, which receives a ContentFunction over ContentScope and Integer.
 */
package app;

import kotlin.Unit;

public interface ContentHost
{
    void setContent(final ContentFunction<? super ContentScope, ? super Integer, Unit> content);
}
