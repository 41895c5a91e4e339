/*
 * Defers a single call: invoke passes the stored argument to the stored block, ignores what the
 * block returns, and returns Unit.
 */
package o;

import kotlin.Unit;

public final class BlockInvocation implements BookListUiConfig {
  @Override
  public final Object invoke() {
    this.block.invoke(this.argument);
    return Unit.INSTANCE;
  }
  
  public final getOnPerformSearch block;
  
  public final Object argument;
  
  public BlockInvocation(getOnPerformSearch block, Object argument) {
    this.block = block;
    this.argument = argument;
  }
}
