/*
 * Singleton outline that reads two float bit patterns from the long. It returns a rectangle built
 * from 0, minus the stroke width, the high-half float, and the low-half float plus the stroke
 * width.
 */
package o;

final class FlowPathFactory implements OutlineShape {
  public static final FlowPathFactory INSTANCE = new FlowPathFactory();

  private FlowPathFactory() {}

  @Override
  public final ShapeOutline createOutline(long shortestEdgeLength, Direction direction, Flow flow) {
    float strokeWidth = flow.toPx(DefaultDimensions.strokeWidth());
    return (ShapeOutline) new ShapeOutline.Rectangle(new ForwardingListener(0.0f, -strokeWidth, Float.intBitsToFloat((int) (shortestEdgeLength >> 32)), Float.intBitsToFloat((int) shortestEdgeLength) + strokeWidth));
  }
}
