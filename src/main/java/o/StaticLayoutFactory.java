/*
 * Contract for building a StaticLayout from a TextLayoutSpec and testing a layout against a flag.
 */
package o;

import android.text.StaticLayout;

interface StaticLayoutFactory
{
    StaticLayout createLayout(final TextLayoutSpec spec);
    
    boolean supportsLayout(final StaticLayout layout, final boolean enabled);
}
