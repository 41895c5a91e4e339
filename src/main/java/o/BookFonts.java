/*
 * Defines the fixed catalogue of fonts bundled with the app, each a name plus a file extension,
 * and turns it into font families for the reader. Class initialization first builds the list, then
 * indexes it by name in list order, then sets the four styles every family offers. fontFamilies
 * maps each definition through buildFontEntry, which gives every style a font with the same name
 * and extension, so the families share one style set and differ only by name and extension.
 */
package o;

import com.valnotra.common.model.BookFontExtension;
import app.BookFontFamily;
import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.domain.model.book.BookFont;
import com.valnotra.reader.domain.model.book.BookFontType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class BookFonts {
  public static final BookFonts INSTANCE = new BookFonts();
  
  private static final Set<BookFontStyle> allStyles;
  
  public static final Map<String, FontDefinition> fontsByName;
  
  private static final List<FontDefinition> fonts = CollectionsKt.listOf(new FontDefinition[] { new FontDefinition("Audrey", BookFontExtension.OTF), new FontDefinition("Baskerville", BookFontExtension.TTF), new FontDefinition("Bookerly", BookFontExtension.TTF), new FontDefinition("FiraMono", BookFontExtension.OTF), new FontDefinition("Georgia", BookFontExtension.TTF), new FontDefinition("Lora", BookFontExtension.TTF), new FontDefinition("NoticiaText", BookFontExtension.TTF), new FontDefinition("NotoSerif", BookFontExtension.TTF), new FontDefinition("OpenDyslexic", BookFontExtension.OTF), new FontDefinition("OpenSans", BookFontExtension.TTF), new FontDefinition("Palatino", BookFontExtension.TTF), new FontDefinition("PTSans", BookFontExtension.TTF), new FontDefinition("PTSerif", BookFontExtension.TTF), new FontDefinition("SourceSansPro", BookFontExtension.OTF), new FontDefinition("Volkhov", BookFontExtension.TTF) });
  
  // Indexes every font definition by its name.
  static {
    // For the 15 fonts, mapCapacity(15) is 15 / 0.75 + 1 = 21, above the floor of 16, so the map
    // holds all entries without rehashing.
    int i = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(fonts, 10)), 16);
    Map<Object, Object> map = new LinkedHashMap<Object, Object>(i);
    // A repeated name would overwrite the earlier definition while keeping its first position; the
    // listed names are all distinct.
    for (FontDefinition font : fonts)
      map.put(font.name, font); 
    fontsByName = (Map)map;
  }
  
  private BookFonts() {}
  
  public static List<BookFontFamily> fontFamilies() {
    Iterable<FontDefinition> iterable = fonts;
    // Builds the list in catalogue order, one family per definition.
    Collection<BookFontFamily> collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator<FontDefinition> iterator = iterable.iterator();
    while (iterator.hasNext())
      collection.add(buildFontEntry(iterator.next())); 
    return (List<BookFontFamily>)collection;
  }
  
  public static final BookFontFamily buildFontEntry(FontDefinition paramFontDefinition) {
    String str = paramFontDefinition.name;
    Set<BookFontStyle> set = allStyles;
    Iterable<BookFontStyle> iterable = set;
    // With the four styles, mapCapacity(4) gives 6, which is raised to the floor of 16.
    int i = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
    Map<BookFontStyle, BookFont> map = (Map)new LinkedHashMap<Object, BookFont>(i);
    for (BookFontStyle bookFontStyle : iterable) {
      String str1 = paramFontDefinition.name;
      BookFontExtension bookFontExtension = paramFontDefinition.extension;
      // Only the style changes between entries; the name, extension and font type are the same for
      // every style of the family.
      map.put(bookFontStyle, new BookFont(0L, str1, null, bookFontExtension, bookFontStyle, BookFontType.APP));
    } 
    // The family holds the shared allStyles set itself, not a copy.
    return new BookFontFamily(str, set, map);
  }
  
  static {
    // Runs after the earlier static block, which does not read allStyles; only buildFontEntry
    // reads it, and class initialization never calls it.
    allStyles = SetsKt.setOf(new BookFontStyle[] { BookFontStyle.REGULAR, BookFontStyle.BOLD, BookFontStyle.ITALIC, BookFontStyle.BOLD_ITALIC });
  }
  
  public static final class FontDefinition {
    final String name;
    
    final BookFontExtension extension;
    
    public FontDefinition(String param1String, BookFontExtension param1BookFontExtension) {
      // Rejecting nulls here lets toString, equals and hashCode use both fields without null
      // checks.
      Intrinsics.checkNotNullParameter(param1String, "");
      Intrinsics.checkNotNullParameter(param1BookFontExtension, "");
      this.name = param1String;
      this.extension = param1BookFontExtension;
    }
    
    public final String toString() {
      String str = this.name;
      BookFontExtension bookFontExtension = this.extension;
      return "FontDefinition(name=" + str + ", extension=" + bookFontExtension + ")";
    }
    
    public final int hashCode() {
      // Combines the same two fields that equals compares, so equal definitions hash alike.
      return this.name.hashCode() * 31 + this.extension.hashCode();
    }
    
    public final boolean equals(Object param1Object) {
      if (this == param1Object)
        return true; 
      if (!(param1Object instanceof FontDefinition))
        return false; 
      FontDefinition other = (FontDefinition)param1Object;
      return !Intrinsics.areEqual(this.name, other.name) ? false : ((this.extension != other.extension) ? false : true);
    }
  }
}
