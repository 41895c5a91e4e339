/*
 * One method that returns the font configurations a provider supplies.
 */
package com.valnotra.reader.epub.core.font;

import com.valnotra.reader.epub.core.EpubFontConfiguration;

import java.util.List;

public interface EpubBookFontConfigurationProvider {
    List<EpubFontConfiguration> configurations();
}
