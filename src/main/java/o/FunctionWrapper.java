/*
 * Wraps a callback that takes setShowDividers, for use with getVirtualChildAt nodes. asBinder
 * creates a node that holds the callback. getDefaultImpl installs the callback on an existing node
 * and then calls the node's write. Equality is reference identity of the callback.
 */
package o;

import kotlin.Unit;

final class FunctionWrapper extends addChildrenForExpandedActionView {
  private final getOnPerformSearch<setShowDividers, Unit> function;
  
  public FunctionWrapper(getOnPerformSearch<? super setShowDividers, Unit> function) {
    // An unchecked cast narrows the wildcard parameter type to the field's exact type.
    this.function = (getOnPerformSearch<setShowDividers, Unit>)function;
  }
  
  @Override
  public final setTextMetricsParamsCompat.e1 asBinder() {
    return (setTextMetricsParamsCompat.e1) createHolder();
  }
  
  @Override
  public final void getDefaultImpl(setTextMetricsParamsCompat.e1 node) {
    populate((getVirtualChildAt) node);
  }
  
  private getVirtualChildAt createHolder() {
    return new getVirtualChildAt(this.function);
  }
  
  private void populate(getVirtualChildAt node) {
    node.getDefaultImpl(this.function);
    node.write();
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof FunctionWrapper))
      return false; 
    return (this.function == ((FunctionWrapper)object).function);
  }
  
  @Override
  public final int hashCode() { return this.function.hashCode(); }
}
