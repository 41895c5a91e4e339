/*
 * A content container that takes composable content through two setters, each accepting a
 * composer-and-Integer function and returning a ContentHandle.
 */
package o;

import kotlin.Unit;

public interface ContentHost extends ContentContainer {
   ContentHandle setContent(BinaryFunction<? super ComposerScope, ? super Integer, Unit> content);

   ContentHandle setCompositionContent(BinaryFunction<? super ComposerScope, ? super Integer, Unit> content);
}
