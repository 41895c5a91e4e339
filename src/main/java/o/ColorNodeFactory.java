/*
 * Produces color nodes, each built from the same context, flow, long token and listener given to
 * the factory. Two factories are equal when all four values match, with the token compared through
 * the color helpers rather than as a plain long, and the hash code mixes the same four values.
 */
package o;

import android.content.Context;

final class ColorNodeFactory implements NodeFactory {
  private final Context context;
  private final Flow flow;
  private final long token;
  private final NodeListener listener;

  private ColorNodeFactory(Context paramContext, Flow paramFlow, long paramLong, NodeListener paramNodeListener) {
    this.context = paramContext;
    this.flow = paramFlow;
    this.token = paramLong;
    this.listener = paramNodeListener;
  }

  // The trailing byte only gives this public constructor its own signature.
  public ColorNodeFactory(Context paramContext, Flow paramFlow, long paramLong, NodeListener paramNodeListener, byte paramByte) {
    this(paramContext, paramFlow, paramLong, paramNodeListener);
  }

  @Override
  public final Node createNode() {
    // Each call builds a new node rather than reusing one.
    return (Node)new ColorNode(this.context, this.flow, this.token, this.listener, (byte) 0);
  }

  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    // Requires exactly the same runtime class, so null or any other type is unequal.
    if (!Checks.areEqual(getClass(), (paramObject != null) ? paramObject.getClass() : null))
      return false;
    // Reached only when the classes matched, so the argument is non-null here.
    Checks.checkNotNull(paramObject, "");
    ColorNodeFactory other = (ColorNodeFactory)paramObject;
    return (!Checks.areEqual(this.context, other.context) || !Checks.areEqual(this.flow, other.flow) || !ColorValue.colorsEqual(this.token, other.token)) ? false : (!Checks.areEqual(this.listener, other.listener)) ? false : true;
  }

  public final int hashCode() {
    // Uses the color hash for the token to stay consistent with the colorsEqual check in equals.
    return (((this.context.hashCode() * 31 + this.flow.hashCode()) * 31 + ColorValue.colorHashCode(this.token)) * 31 + this.listener.hashCode());
  }
}
